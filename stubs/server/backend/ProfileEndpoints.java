package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's own profile and certification: the profile form and the avatar, the password
 * change (all three through newUpdateUserById), the four certificate photos and their submission
 * for review, and another doctor's profile.
 * <p>
 * state of a doctor (Account.info "state"): "0" registered, "1" certificates submitted and
 * awaiting the platform's review, "2" approved ({@link #approve}).
 */
public final class ProfileEndpoints {

    /** The profile fields of DoctorInfoReqVO, kept under the same names as sent. */
    private static final String[] FIELDS = {"name", "usex", "uage", "ulevel", "ugoodatid", "ucountry",
            "code_p", "code_c", "code_a", "uaddress", "uctx", "faceimg"};
    /** The certificate photos of DoctorInfoNextReqVO (file names under PIC_URL). */
    private static final String[] CERTIFICATES = {"identity_card_frist", "identity_card_two",
            "doctor_certificate_frist", "doctor_certificate_two"};
    /** The server's page for looking up a doctor's licence (getZsSeachUrl). */
    private static final String LICENCE_LOOKUP_PAGE = "index.php/web/SinglePage/zsSeach.html";

    private final Backend b;
    private final Store store;

    ProfileEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    ProfileEndpoints register() {
        b.post("newUpdateUserById", this::newUpdateUserById);
        b.post("getFacepic", this::getFacepic);
        b.post("newsgetRenZhengpic", this::newsgetRenZhengpic);
        b.post("certification", this::certification);
        b.post("getZsSeachUrl", this::getZsSeachUrl);
        b.post("getDoctorInfo", this::getDoctorInfo);
        b.page(LICENCE_LOOKUP_PAGE, "医师执业注册信息查询");
        return this;
    }

    /** A new account's profile: every field there, empty, as the server's row holds it. */
    static void blankProfile(JsonObject info) {
        for (String field : FIELDS) {
            info.addProperty(field, "");
        }
        for (String field : CERTIFICATES) {
            info.addProperty(field, "");
        }
        info.addProperty("ugoodat", "");
    }

    /** The platform's review passes the doctor's certification: state "2". */
    public void approve(String tel) {
        synchronized (store) {
            Account account = store.accountsByTel.get(tel);
            account.info.addProperty("state", "2");
            account.info.addProperty("auth_time", Backend.now());
        }
    }

    /**
     * ModifyPwdReqVO {tel, oldPass, pass}: a new password once the old one matches; otherwise
     * DoctorInfoReqVO or ModifyHeapicReqVO: the profile fields sent replace the kept ones (ugoodat
     * becomes the names of the departments ugoodatid lists).
     */
    private Object newUpdateUserById(Call call) {
        Account me = b.requireDoctor(call);
        if (call.str("oldPass") != null || call.str("pass") != null) {
            if (!me.pass.equals(call.str("oldPass"))) {
                throw Backend.fail(1, "原密码错误");
            }
            me.pass = AccountEndpoints.checkedPassword(call.str("pass"));
            return Backend.ok(0, "修改成功", null);
        }
        for (String field : FIELDS) {
            String value = call.str(field);
            if (value != null) {
                me.info.addProperty(field, value.trim());
            }
        }
        if (call.str("ugoodatid") != null) {
            List<String> names = new ArrayList<>();
            for (String id : call.str("ugoodatid").split(",")) {
                String name = OrganizationEndpoints.DEPARTMENTS.get(id.trim());
                if (name != null) {
                    names.add(name);
                }
            }
            me.info.addProperty("ugoodat", String.join(",", names));
        }
        return Backend.ok(0, "修改成功", null);
    }

    /** The avatar (part "uploadedfile") -> {fileName}: the address of the stored picture. */
    private Object getFacepic(Call call) {
        b.requireDoctor(call);
        String name = store.saveFile("touxiang", requireFile(call));
        return fileName(b.baseUrl() + Backend.UPLOADS_PATH.substring(1) + "touxiang/" + name);
    }

    /** A certificate photo (part "uploadedfile") -> {fileName}: its name under PIC_URL. */
    private Object newsgetRenZhengpic(Call call) {
        b.requireDoctor(call);
        return fileName(store.saveFile("zhengshu", requireFile(call)));
    }

    /** DoctorInfoNextReqVO: the four certificate photos; the doctor then awaits review (state "1"). */
    private Object certification(Call call) {
        Account me = b.requireDoctor(call);
        for (String field : CERTIFICATES) {
            String value = call.str(field);
            if (value == null || value.trim().isEmpty() || !store.files.containsKey("zhengshu/" + value.trim())) {
                throw Backend.fail(1, "请上传完整的认证证件");
            }
        }
        for (String field : CERTIFICATES) {
            me.info.addProperty(field, call.str(field).trim());
        }
        if (!"2".equals(me.info.has("state") ? me.info.get("state").getAsString() : "")) {
            me.info.addProperty("state", "1");
        }
        return Backend.ok(0, "提交成功", null);
    }

    /** -> the address of the licence lookup page. */
    private Object getZsSeachUrl(Call call) {
        return b.baseUrl() + LICENCE_LOOKUP_PAGE;
    }

    /** {uid} -> that doctor's profile (DocDetailEntity). */
    private Object getDoctorInfo(Call call) {
        b.requireDoctor(call);
        Account doctor = store.accountsByUid.get(call.str("uid"));
        if (doctor == null) {
            throw Backend.fail(1, "医生不存在");
        }
        JsonObject data = doctor.info.deepCopy();
        data.addProperty("registertime", doctor.info.has("registerTime") ? doctor.info.get("registerTime").getAsString() : "");
        return data;
    }

    private static Call.Part requireFile(Call call) {
        Call.Part part = call.parts.get("uploadedfile");
        if (part == null || part.bytes.length == 0) {
            throw Backend.fail(1, "请选择图片");
        }
        return part;
    }

    private static JsonObject fileName(String name) {
        JsonObject data = new JsonObject();
        data.addProperty("fileName", name);
        return data;
    }

}
