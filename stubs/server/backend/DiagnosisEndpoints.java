package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Diagnoses: the server's catalogue of causes, eating habits and non-drug therapies
 * (getDiacrisisConfig), adding, editing and reading a diagnosis, and the doctor's one draft
 * (is_temp "1") that a new one may take up again or delete.
 */
public final class DiagnosisEndpoints {

    /** Seed data, the server's own catalogue: {id, title} of each cause (病因). */
    private static final String[][] INCENTIVES = {{"1", "外感六淫"}, {"2", "七情内伤"}, {"3", "饮食失宜"},
            {"4", "劳逸失度"}};
    /** Seed data, the server's own catalogue: eating habits (饮食习惯). */
    private static final String[][] FOOD_HABITS = {{"1", "嗜食辛辣"}, {"2", "嗜食生冷"}, {"3", "嗜食肥甘"},
            {"4", "饮酒"}};
    /** Seed data, the server's own catalogue: non-drug therapies (非药物治疗). */
    private static final String[][] NON_DRUG = {{"1", "针灸"}, {"2", "推拿"}, {"3", "拔罐"}, {"4", "艾灸"}};

    /** A diagnosis's text fields, each given ("" when unset) as the server's table row has it. */
    private static final String[] FIELDS = {"name", "sex", "tel", "age", "discomfort_degree", "present_history",
            "previous_medical_history", "allergic_history", "ishas_family_history", "family_history_info",
            "marriage_bearing", "marriage_bearing_info", "local_symptom", "general_symptom", "look_listen",
            "look_listen_img", "chinese_diagnosis", "western_medicine", "main_suit", "constitution", "dialectical",
            "therapy", "therapy_info", "recuperate", "birthday"};

    private final Backend b;
    private final Store store;
    /** Diagnoses by d_id ({@link Store#diagnoses}). */
    private final Map<String, JsonObject> diagnoses;
    /** The catalogue's lists (incentive, food_habits, nonmedicine_therapy) getDiacrisisConfig leaves out. */
    public final Set<String> leftOut = new HashSet<>();

    DiagnosisEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
        this.diagnoses = b.store.diagnoses;
    }

    DiagnosisEndpoints register() {
        b.post("getDiacrisisConfig", this::getDiacrisisConfig);
        b.post("addAndEditDiacrisis", this::addAndEditDiacrisis);
        b.post("diacrisisInfo", this::diacrisisInfo);
        b.post("tempDiacrisisId", this::tempDiacrisisId);
        b.post("deletTempDiacrisis", this::deletTempDiacrisis);
        return this;
    }

    private Object getDiacrisisConfig(Call call) {
        b.requireDoctor(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("incentive", catalogue(INCENTIVES, "di_id"));
        data.put("food_habits", catalogue(FOOD_HABITS, "dfh_id"));
        data.put("nonmedicine_therapy", catalogue(NON_DRUG, "dnt_id"));
        data.keySet().removeAll(leftOut);
        return data;
    }

    /**
     * AddDiagnosisReqVO (new; is_temp "1" a draft, which replaces the doctor's earlier draft) or
     * EditDiagnosisReqVO (d_id: changes that diagnosis) -> {d_id, diacrisisTitle}.
     */
    private Object addAndEditDiacrisis(Call call) {
        Account me = b.requireDoctor(call);
        String id = call.str("d_id");
        JsonObject d;
        if (id != null && !id.isEmpty()) {
            d = mine(me, id);
        } else {
            if ("1".equals(call.str("is_temp"))) {
                diagnoses.values().removeIf(x -> me.uid.equals(x.get("uid").getAsString()) && isDraft(x));
            }
            d = new JsonObject();
            d.addProperty("d_id", String.valueOf(store.nextId("diagnosis")));
            d.addProperty("uid", me.uid);
            diagnoses.put(d.get("d_id").getAsString(), d);
        }
        for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
            if (!e.getKey().equals("d_id") && !e.getKey().equals("uid")) {
                d.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        d.addProperty("is_temp", "1".equals(call.str("is_temp")) ? "1" : "0");
        d.addProperty("treat_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("d_id", d.get("d_id").getAsString());
        data.put("diacrisisTitle", title(d));
        return data;
    }

    /**
     * {d_id} -> the diagnosis (an unset birthday reads "0000-00-00") with the titles of its
     * choices, the patient's visit count (the diagnoses of the same name and phone up to this one)
     * and the general symptom of the visit before.
     */
    private Object diacrisisInfo(Call call) {
        Account me = b.requireDoctor(call);
        JsonObject d = mine(me, call.str("d_id"));
        JsonObject v = d.deepCopy();
        for (String f : FIELDS) {
            v.addProperty(f, Backend.text(d, f));
        }
        if (v.get("birthday").getAsString().isEmpty()) {
            v.addProperty("birthday", "0000-00-00");
        }
        String family = Backend.text(d, "ishas_family_history");
        v.addProperty("ishas_family_history_title", "1".equals(family) ? "有" : "2".equals(family) ? "无" : "");
        String marriage = Backend.text(d, "marriage_bearing");
        v.addProperty("marriage_bearing_title", "1".equals(marriage) ? "已婚已育" : "2".equals(marriage) ? "未婚未育" : "");
        int visits = 0;
        String before = "";
        for (JsonObject x : diagnoses.values()) {
            if (me.uid.equals(x.get("uid").getAsString()) && !isDraft(x) && samePatient(x, d)) {
                visits++;
                if (x == d) {
                    break;
                }
                before = Backend.text(x, "general_symptom");
            }
        }
        v.addProperty("treat_num", String.valueOf(Math.max(visits, 1)));
        v.addProperty("pre_general_symptom", before);
        return v;
    }

    /** {} -> {d_id}: the doctor's draft, "" when there is none. */
    private Object tempDiacrisisId(Call call) {
        Account me = b.requireDoctor(call);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("d_id", "");
        for (JsonObject d : diagnoses.values()) {
            if (me.uid.equals(d.get("uid").getAsString()) && isDraft(d)) {
                data.put("d_id", d.get("d_id").getAsString());
            }
        }
        return data;
    }

    private Object deletTempDiacrisis(Call call) {
        Account me = b.requireDoctor(call);
        diagnoses.values().removeIf(d -> me.uid.equals(d.get("uid").getAsString()) && isDraft(d));
        return Backend.ok(0, "删除成功", null);
    }

    private JsonObject mine(Account me, String id) {
        JsonObject d = id == null ? null : diagnoses.get(id.trim());
        if (d == null || !me.uid.equals(d.get("uid").getAsString())) {
            throw Backend.fail(1, "诊断不存在");
        }
        return d;
    }

    private static boolean isDraft(JsonObject d) {
        return "1".equals(Backend.text(d, "is_temp"));
    }

    private static boolean samePatient(JsonObject a, JsonObject b) {
        return Backend.text(a, "name").equals(Backend.text(b, "name"))
                && Backend.text(a, "tel").equals(Backend.text(b, "tel"));
    }

    /** The Chinese-medicine diagnosis, else the chief complaint, else the patient's name. */
    private static String title(JsonObject d) {
        for (String f : new String[]{"chinese_diagnosis", "main_suit", "name"}) {
            if (!Backend.text(d, f).isEmpty()) {
                return Backend.text(d, f);
            }
        }
        return "诊断" + d.get("d_id").getAsString();
    }

    private static Object catalogue(String[][] items, String idName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] item : items) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(idName, item[0]);
            m.put("title", item[1]);
            m.put("des", "");
            m.put("ischecked", false);
            list.add(m);
        }
        return list;
    }
}
