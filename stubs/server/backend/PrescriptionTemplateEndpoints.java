package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Prescriptions kept for reuse: the classical ones ({@link HerbCatalogue}, categories and library
 * increments) and each doctor's own, the "commonly used" prescriptions (type 2), saved as
 * templates or, when a written prescription was marked pre_is_commonly "1", from its case in
 * {@link Store#cases} (taken over the next time the doctor's own prescriptions are used); both
 * are priced at the pharmacy asked for. Also the doctor's pharmacy-note templates and advice
 * templates, with the advice chips' configuration.
 */
public final class PrescriptionTemplateEndpoints {

    /** Seed: the chips of the advice screen, taboos (fyqjjArr) and when to take it (fysjArr). */
    private static final String[] TABOOS = {"忌辛辣", "忌生冷", "忌油腻", "忌烟酒"};
    private static final String[] TIMES = {"饭前服", "饭后服", "睡前服", "空腹服"};

    private final Backend b;
    private final Store store;
    private final HerbCatalogue catalogue;
    /** The doctors' own prescriptions by pid: pid, uid, pname, pctx, ptime (seconds), cruded_json. */
    private final Map<String, JsonObject> own = new LinkedHashMap<>();
    /** mids of the cases whose prescription has been taken over as a commonly used one. */
    private final Set<String> takenOver = new HashSet<>();
    /** Pharmacy-note templates by pnt_id: pnt_id, uid, content, create_time. */
    private final Map<String, JsonObject> pharNotes = new LinkedHashMap<>();
    /** Advice templates by mot_id: mot_id, uid, tmpcontent, create_time, update_time. */
    private final Map<String, JsonObject> advices = new LinkedHashMap<>();

    PrescriptionTemplateEndpoints(Backend b, HerbCatalogue catalogue) {
        this.b = b;
        this.store = b.store;
        this.catalogue = catalogue;
    }

    PrescriptionTemplateEndpoints register() {
        b.post("getPreClassList", this::getPreClassList);
        b.post("getIncrementPre", this::getIncrementPre);
        b.post("getPrescriptions_v2", this::getPrescriptions);
        b.post("getPrescriptionsInfo_v2", this::getPrescriptionsInfo);
        b.post("addPrescription_v2", this::addPrescription);
        b.post("delPreTemplate", this::delPreTemplate);
        b.post("getpharNotetemplate", this::getpharNotetemplate);
        b.post("addOreditpNotetemplate", this::addOreditpNotetemplate);
        b.post("delpharNotetemplate", this::delpharNotetemplate);
        b.post("getyzConfig", this::getyzConfig);
        b.post("getyzTmplist", this::getyzTmplist);
        b.post("addOreditYztmp", this::addOreditYztmp);
        b.post("deleteYztmp", this::deleteYztmp);
        return this;
    }

    /** The doctor's own (commonly used) prescriptions, oldest first, as stored. */
    public List<JsonObject> prescriptionsOf(String uid) {
        synchronized (store) {
            return mine(uid, own);
        }
    }

    /** The doctor's pharmacy-note templates, oldest first. */
    public List<JsonObject> pharNotesOf(String uid) {
        synchronized (store) {
            return mine(uid, pharNotes);
        }
    }

    /** The doctor's advice templates, oldest first. */
    public List<JsonObject> advicesOf(String uid) {
        synchronized (store) {
            return mine(uid, advices);
        }
    }

    private static List<JsonObject> mine(String uid, Map<String, JsonObject> map) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : map.values()) {
            if (uid.equals(o.get("uid").getAsString())) {
                list.add(o);
            }
        }
        return list;
    }

    private Object getPreClassList(Call call) {
        b.requireDoctor(call);
        JsonArray list = new JsonArray();
        for (int i = 0; i < HerbCatalogue.CLASS_NAMES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("pc_id", String.valueOf(i + 1));
            o.addProperty("pc_name", HerbCatalogue.CLASS_NAMES[i]);
            o.addProperty("isdel", "0");
            list.add(o);
        }
        return list;
    }

    /** {ver} -> the classical prescriptions newer than ver, as prescription.db rows. */
    private Object getIncrementPre(Call call) {
        b.requireDoctor(call);
        JsonArray list = new JsonArray();
        if (call.integer("ver", 0) < HerbCatalogue.VER) {
            for (String pid : catalogue.classics.keySet()) {
                String[] c = catalogue.classics.get(pid);
                JsonObject o = new JsonObject();
                o.addProperty("pid", pid);
                o.addProperty("pname", c[0]);
                o.addProperty("pc_id", c[1]);
                o.addProperty("pctx", "");
                o.addProperty("uid", "0");
                o.addProperty("type", "1");
                o.addProperty("isdel", "0");
                o.addProperty("isforkeli", "0");
                o.addProperty("pre_is_commonly", "0");
                o.addProperty("is_new_run", "0");
                o.addProperty("ver", String.valueOf(HerbCatalogue.VER));
                o.addProperty("cruded_json", catalogue.price(catalogue.classicRows(pid), null, false, null)
                        .getAsJsonArray("mcruded_json").toString());
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("maxVer", String.valueOf(HerbCatalogue.VER));
        o.add("list", list);
        return o;
    }

    /**
     * {pname, lastId, pageSize} -> the doctor's own prescriptions whose name holds pname, newest
     * first, the page after pid lastId.
     */
    private Object getPrescriptions(Call call) {
        Account me = b.requireDoctor(call);
        takeOverFromCases(me);
        String pname = call.str("pname") == null ? "" : call.str("pname").trim();
        long lastId = call.integer("lastId", 0);
        int pageSize = Math.max(1, call.integer("pageSize", 10));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine(me.uid, own)) {
            if (p.get("pname").getAsString().contains(pname) && (lastId <= 0 || Long.parseLong(p.get("pid").getAsString()) < lastId)) {
                JsonObject row = p.deepCopy();
                row.add("cruded_json", catalogue.price(p.getAsJsonArray("cruded_json"), null, false, null).get("mcruded_json"));
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return Backend.ok(new ArrayList<>(rows.subList(0, Math.min(pageSize, rows.size())))).hasNext(rows.size() > pageSize);
    }

    /**
     * {pid, py_id, isKe, brand_id} -> {preData, lacksData}: a classical or the doctor's own
     * prescription, its herbs priced at the pharmacy (granule prices when isKe is "1") and those
     * the pharmacy lacks.
     */
    private Object getPrescriptionsInfo(Call call) {
        Account me = b.requireDoctor(call);
        takeOverFromCases(me);
        String pid = call.str("pid");
        JsonObject pre = new JsonObject();
        JsonArray rows;
        if (pid != null && catalogue.classics.containsKey(pid)) {
            String[] c = catalogue.classics.get(pid);
            pre.addProperty("pid", pid);
            pre.addProperty("pname", c[0]);
            pre.addProperty("pc_id", c[1]);
            pre.addProperty("type", "1");
            rows = catalogue.classicRows(pid);
        } else {
            JsonObject p = pid == null ? null : own.get(pid);
            if (p == null || !me.uid.equals(p.get("uid").getAsString())) {
                throw Backend.fail(1, "处方不存在");
            }
            pre = p.deepCopy();
            pre.addProperty("type", "2");
            pre.addProperty("pre_is_commonly", "1");
            rows = p.getAsJsonArray("cruded_json");
        }
        JsonObject priced = catalogue.price(rows, call.str("py_id"), "1".equals(call.str("isKe")), call.str("brand_id"));
        pre.add("cruded_json", priced.get("mcruded_json"));
        JsonObject lacks = new JsonObject();
        lacks.add("lacksIdArr", priced.get("lacksIdArr"));
        lacks.add("lacksNameArr", priced.get("lacksNameArr"));
        JsonObject o = new JsonObject();
        o.add("preData", pre);
        o.add("lacksData", lacks);
        return o;
    }

    /** CreatePrescriptionReqVO -> pid: saves a new prescription, or the doctor's own one with pid. */
    private Object addPrescription(Call call) {
        Account me = b.requireDoctor(call);
        takeOverFromCases(me);
        String pid = call.str("pid");
        if (pid != null && !pid.isEmpty()) {
            JsonObject p = own.get(pid);
            if (p == null || !me.uid.equals(p.get("uid").getAsString())) {
                throw Backend.fail(1, "处方不存在");
            }
        }
        // a case's prescription saved as commonly used (pre_is_commonly "1") names it commonly_preName
        String name = "1".equals(call.str("pre_is_commonly")) ? call.str("commonly_preName") : call.str("pname");
        String pname = name == null ? "" : name.trim();
        if (pname.isEmpty()) {
            throw Backend.fail(1, "请填写处方名称");
        }
        JsonElement rows = call.body.get("cruded_json");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            throw Backend.fail(1, "请选择药材");
        }
        return save(me, pid, pname, call.str("pctx"), rows.getAsJsonArray());
    }

    /** Stores the doctor's prescription (a new pid when pid is null) with the known herbs' rows. */
    private String save(Account me, String pid, String pname, String pctx, JsonArray rows) {
        JsonArray herbs = new JsonArray();
        for (JsonObject row : HerbCatalogue.objects(rows)) {
            HerbCatalogue.Herb h = catalogue.herbOf(row);
            if (h != null) {
                JsonObject herb = new JsonObject();
                herb.addProperty("no", h.no);
                herb.addProperty("weight", HerbCatalogue.str(row, "weight"));
                herb.addProperty("tisanes_type", nonNull(HerbCatalogue.str(row, "tisanes_type")));
                herb.addProperty("tisanes_time", nonNull(HerbCatalogue.str(row, "tisanes_time")));
                herbs.add(herb);
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("pid", pid == null || pid.isEmpty()
                ? String.valueOf(catalogue.classics.size() + store.nextId("prescription")) : pid);
        p.addProperty("uid", me.uid);
        p.addProperty("pname", pname);
        p.addProperty("pctx", nonNull(pctx));
        p.addProperty("ptime", String.valueOf(System.currentTimeMillis() / 1000));
        p.add("cruded_json", herbs);
        own.put(p.get("pid").getAsString(), p);
        return p.get("pid").getAsString();
    }

    /** Saves, once, the prescriptions of the doctor's cases that were marked as commonly used. */
    private void takeOverFromCases(Account me) {
        for (JsonObject c : store.cases.values()) {
            String mid = HerbCatalogue.str(c, "mid");
            if (me.uid.equals(HerbCatalogue.str(c, "d_uid")) && "1".equals(HerbCatalogue.str(c, "pre_is_commonly"))
                    && c.has("mcruded_json") && c.get("mcruded_json").isJsonArray() && takenOver.add(mid)) {
                String name = HerbCatalogue.str(c, "commonly_preName");
                save(me, null, name == null || name.isEmpty() ? HerbCatalogue.str(c, "patient_name") : name, "",
                        c.getAsJsonArray("mcruded_json"));
            }
        }
    }

    /** {pid}: deletes the doctor's own prescription. */
    private Object delPreTemplate(Call call) {
        Account me = b.requireDoctor(call);
        takeOverFromCases(me);
        JsonObject p = own.get(call.str("pid"));
        if (p == null || !me.uid.equals(p.get("uid").getAsString())) {
            throw Backend.fail(1, "处方不存在");
        }
        own.remove(call.str("pid"));
        return Backend.ok(0, "删除成功", null);
    }

    /** -> the doctor's pharmacy-note templates, newest first. */
    private Object getpharNotetemplate(Call call) {
        Account me = b.requireDoctor(call);
        List<JsonObject> list = mine(me.uid, pharNotes);
        Collections.reverse(list);
        return list;
    }

    /** {pnt_id?, content}: adds a pharmacy-note template or changes the doctor's own one. */
    private Object addOreditpNotetemplate(Call call) {
        return addOrEdit(call, pharNotes, "pnt_id", "content", "药房备注不能为空");
    }

    private Object delpharNotetemplate(Call call) {
        return delete(call, pharNotes, "pnt_id");
    }

    private Object getyzConfig(Call call) {
        b.requireDoctor(call);
        JsonObject o = new JsonObject();
        o.add("fyqjjArr", b.gson.toJsonTree(TABOOS));
        o.add("fysjArr", b.gson.toJsonTree(TIMES));
        return o;
    }

    /** -> the doctor's advice templates, newest first. */
    private Object getyzTmplist(Call call) {
        Account me = b.requireDoctor(call);
        List<JsonObject> list = mine(me.uid, advices);
        Collections.reverse(list);
        return list;
    }

    /** {mot_id?, tmpcontent}: adds an advice template or changes the doctor's own one. */
    private Object addOreditYztmp(Call call) {
        return addOrEdit(call, advices, "mot_id", "tmpcontent", "医嘱内容不能为空");
    }

    private Object deleteYztmp(Call call) {
        return delete(call, advices, "mot_id");
    }

    private Object addOrEdit(Call call, Map<String, JsonObject> map, String idField, String textField, String emptyMessage) {
        Account me = b.requireDoctor(call);
        String text = call.str(textField) == null ? "" : call.str(textField).trim();
        if (text.isEmpty()) {
            throw Backend.fail(1, emptyMessage);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        String id = call.str(idField);
        JsonObject o;
        if (id == null || id.isEmpty()) {
            id = String.valueOf(store.nextId(idField));
            o = new JsonObject();
            o.addProperty(idField, id);
            o.addProperty("uid", me.uid);
            o.addProperty("create_time", now);
            map.put(id, o);
        } else {
            o = map.get(id);
            if (o == null || !me.uid.equals(o.get("uid").getAsString())) {
                throw Backend.fail(1, "模板不存在");
            }
        }
        o.addProperty(textField, text);
        o.addProperty("update_time", now);
        return Backend.ok(0, "保存成功", id);
    }

    private Object delete(Call call, Map<String, JsonObject> map, String idField) {
        Account me = b.requireDoctor(call);
        JsonObject o = map.get(call.str(idField));
        if (o == null || !me.uid.equals(o.get("uid").getAsString())) {
            throw Backend.fail(1, "模板不存在");
        }
        map.remove(call.str(idField));
        return Backend.ok(0, "删除成功", null);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
