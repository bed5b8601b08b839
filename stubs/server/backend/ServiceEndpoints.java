package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.text;

/**
 * A doctor's service settings: the most consultations the doctor takes, the share the doctor
 * adds to (or takes off) the price of prescriptions, and whether new-standard herb amounts are
 * converted. They are kept in the doctor's profile (max_consultation, doctor_increase_ratio,
 * is_convert).
 */
public final class ServiceEndpoints {

    /**
     * Seed data, the server's own: the notice on the service settings screen (getServiceSetcon)
     * and whether it offers the new-standard conversion ("1") at all.
     */
    static final String NOTICE = "处方加价或减价后，患者端显示的药价随之变动";
    static final String NEW_STANDARD_OFFERED = "1";

    private final Backend b;

    ServiceEndpoints(Backend b) {
        this.b = b;
    }

    ServiceEndpoints register() {
        b.post("getServiceSetcon", this::getServiceSetcon);
        b.post("getUserRatio", this::getUserRatio);
        b.post("setConsultation", this::setConsultation);
        b.post("getConvertType", this::getConvertType);
        b.post("setConvertType", this::setConvertType);
        return this;
    }

    private Object getServiceSetcon(Call call) {
        b.requireDoctor(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isShow", 1);
        data.put("title", NOTICE);
        return data;
    }

    /** -> {doctor_increase_ratio, max_consultation} as numbers. */
    private Object getUserRatio(Call call) {
        JsonObject info = b.requireDoctor(call).info;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("doctor_increase_ratio", Double.parseDouble(text(info, "doctor_increase_ratio").isEmpty()
                ? "0" : text(info, "doctor_increase_ratio")));
        data.put("max_consultation", Integer.parseInt(text(info, "max_consultation").isEmpty()
                ? "0" : text(info, "max_consultation")));
        return data;
    }

    /** {consultation, doctor_increase_ratio ("+0.15", "-0.1")}. */
    private Object setConsultation(Call call) {
        JsonObject info = b.requireDoctor(call).info;
        String consultation = call.str("consultation");
        if (consultation == null || !consultation.trim().matches("\\d{1,6}")) {
            throw Backend.fail(1, "问诊数格式不正确");
        }
        double ratio;
        try {
            ratio = Double.parseDouble(call.str("doctor_increase_ratio"));
        } catch (RuntimeException e) {
            throw Backend.fail(1, "比例格式不正确");
        }
        info.addProperty("max_consultation", String.valueOf(Integer.parseInt(consultation.trim())));
        info.addProperty("doctor_increase_ratio", String.valueOf(ratio));
        return Backend.ok(0, "设置成功", null);
    }

    /** -> {is_convert, is_qyxbhs}. */
    private Object getConvertType(Call call) {
        JsonObject info = b.requireDoctor(call).info;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("is_convert", text(info, "is_convert").isEmpty() ? "0" : text(info, "is_convert"));
        data.put("is_qyxbhs", NEW_STANDARD_OFFERED);
        return data;
    }

    /** {is_convert "0"/"1"}. */
    private Object setConvertType(Call call) {
        JsonObject info = b.requireDoctor(call).info;
        String isConvert = call.str("is_convert");
        if (!"0".equals(isConvert) && !"1".equals(isConvert)) {
            throw Backend.fail(1, "参数错误");
        }
        info.addProperty("is_convert", isConvert);
        return Backend.ok(0, "1".equals(isConvert) ? "已开启新标换算" : "已关闭新标换算", null);
    }
}
