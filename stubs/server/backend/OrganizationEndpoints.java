package backend;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Organisations (clinics) and their patients' bookings. A doctor registers one in the app
 * (addOrgInfo: its details, then its three qualification images) and, once the platform has
 * reviewed it ({@link #approve}), manages it: its booking settings (orgConfig), its doctors and
 * their schedule ({@link ScheduleEndpoints}), its bookings. Doctors also join other organisations
 * through invitations ({@link Store#orgInvites}). State: {@link Store#organisations} (the doctor
 * who registered one is its "uid"; "fans" its followers' count), {@link Store#bookings}.
 * <p>
 * statu of an organisation: "0" details given, "1" qualification images given and awaiting the
 * platform's review, "2" approved (the app then opens its management screens).
 */
public final class OrganizationEndpoints {

    /** Seed data, the server's own: its catalogue of departments (getTechnicalOffices), to_id -> to_name. */
    static final Map<String, String> DEPARTMENTS = new LinkedHashMap<>();

    static {
        DEPARTMENTS.put("1", "中医内科");
        DEPARTMENTS.put("2", "中医外科");
        DEPARTMENTS.put("3", "中医妇科");
        DEPARTMENTS.put("4", "中医儿科");
        DEPARTMENTS.put("5", "针灸科");
        DEPARTMENTS.put("6", "推拿科");
    }

    /** The fields of addOrgInfo (PerfectorSubmitReqVO) that the organisation keeps as sent. */
    private static final String[] FIELDS = {"o_name", "license_name", "license_registration_mark",
            "corporation_name", "o_tel", "office_hours", "office_hours_remark", "subject", "code_p", "code_c",
            "code_a", "address", "brief_introduction"};
    private static final String[] IMAGES = {"o_img", "reserved_copy_img", "copy_img", "annual_surrey_img"};

    private final Backend b;
    private final Store store;

    OrganizationEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    OrganizationEndpoints register() {
        b.post("uploadPic", this::uploadPic);
        b.post("getTechnicalOffices", this::getTechnicalOffices);
        b.post("organizationInfo", this::organizationInfo);
        b.post("addOrgInfo", this::addOrgInfo);
        b.post("orgPatStatistics", this::orgPatStatistics);
        b.post("myJionOrg", this::myJionOrg);
        b.post("orgConfigInfo", this::orgConfigInfo);
        b.post("orgConfig", this::orgConfig);
        b.post("orgWeekOrderStatistics", this::orgWeekOrderStatistics);
        b.post("orgDayOrderRecord", this::orgDayOrderRecord);
        return this;
    }

    // ---- The server's side: what no call of the app does ----

    /** The platform's review passes the organisation: statu "2". */
    public void approve(String oid) {
        synchronized (store) {
            JsonObject org = store.organisations.get(oid);
            org.addProperty("statu", "2");
            org.addProperty("aut_time", Backend.now());
        }
    }

    /**
     * An approved organisation as registering one in the app leaves it (PerfectorgtionActivity,
     * QualificationVerifyActivity) for the doctor runnerUid; null gives one of the server's own.
     */
    public JsonObject addOrganization(String runnerUid, String name, String address, String tel) {
        synchronized (store) {
            JsonObject org = newOrganization(runnerUid);
            org.addProperty("o_name", name);
            org.addProperty("address", address);
            org.addProperty("o_tel", tel);
            org.addProperty("statu", "2");
            return org;
        }
    }

    /** The doctor joins the organisation: its invitation (Store.inviteToOrganisation), accepted. */
    public void join(String oid, String uid) {
        synchronized (store) {
            store.inviteToOrganisation(oid, Backend.text(store.organisations.get(oid), "uid"), uid).addProperty("statu", "2");
        }
    }

    /** A patient's booking with the doctor at the organisation, on day ("2024-1-5") in a time range. */
    public JsonObject book(String oid, String doctorUid, String day, String timeQuantum, String patient, String tel) {
        synchronized (store) {
            JsonObject org = store.organisations.get(oid);
            JsonObject booking = new JsonObject();
            booking.addProperty("oor_id", String.valueOf(store.nextId("booking")));
            booking.addProperty("o_id", oid);
            booking.addProperty("org_name", Backend.text(org, "o_name"));
            booking.addProperty("d_uid", doctorUid);
            booking.addProperty("doctor_name", Backend.text(store.accountsByUid.get(doctorUid).info, "name"));
            booking.addProperty("p_uid", "p" + tel);
            booking.addProperty("name", patient);
            booking.addProperty("oor_tel", tel);
            booking.addProperty("day", format(parseDay(day)));
            booking.addProperty("time_quantum", timeQuantum);
            booking.addProperty("price_increase_ratio", Backend.text(org, "price_increase_ratio"));
            booking.addProperty("statu", "0");
            booking.addProperty("statuName", "待就诊");
            booking.addProperty("create_time", Backend.now());
            store.bookings.put(booking.get("oor_id").getAsString(), booking);
            return booking;
        }
    }

    /** The organisation the doctor registered in the app, or null. */
    public JsonObject ownedBy(String uid) {
        synchronized (store) {
            for (JsonObject org : store.organisations.values()) {
                if (uid.equals(Backend.text(org, "uid"))) {
                    return org;
                }
            }
            return null;
        }
    }

    /** The uids of the organisation's doctors: the one who runs it, then those who accepted its invitation. */
    List<String> doctorsOf(JsonObject org) {
        List<String> uids = new ArrayList<>();
        if (!Backend.text(org, "uid").isEmpty()) {
            uids.add(Backend.text(org, "uid"));
        }
        for (JsonObject invite : store.orgInvites.values()) {
            if (Backend.text(org, "o_id").equals(Backend.text(invite, "o_id")) && "2".equals(Backend.text(invite, "statu"))
                    && !uids.contains(Backend.text(invite, "uid"))) {
                uids.add(Backend.text(invite, "uid"));
            }
        }
        return uids;
    }

    /** The organisation the doctor manages; fails when the doctor has registered none. */
    JsonObject requireOwned(Account me) {
        JsonObject org = ownedBy(me.uid);
        if (org == null) {
            throw Backend.fail(1, "您还没有机构");
        }
        return org;
    }

    // ---- Endpoints ----

    /**
     * The app's picture upload (the organisation's photo and qualification images, the doctor's
     * own pictures): part "uploadedfile", kept under PIC_URL ("zhengshu"). -> {fileName}: its path
     * under the base URL ("Public/Uploads/zhengshu/12.jpg"), which the screens load and send back.
     */
    private Object uploadPic(Call call) {
        b.requireDoctor(call);
        Call.Part file = call.parts.get("uploadedfile");
        if (file == null || file.bytes.length == 0) {
            throw Backend.fail(1, "请选择图片");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("fileName", uploadPath(store.saveFile("zhengshu", file)));
        return data;
    }

    private Object getTechnicalOffices(Call call) {
        b.requireDoctor(call);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : DEPARTMENTS.entrySet()) {
            Map<String, String> d = new LinkedHashMap<>();
            d.put("to_id", e.getKey());
            d.put("to_name", e.getValue());
            list.add(d);
        }
        return list;
    }

    /** {o_id}: that organisation; without o_id the doctor's own, or no data when there is none. */
    private Object organizationInfo(Call call) {
        Account me = b.requireDoctor(call);
        String oid = call.str("o_id");
        JsonObject org = empty(oid) ? ownedBy(me.uid) : store.organisations.get(oid);
        if (org == null && !empty(oid)) {
            throw Backend.fail(1, "机构不存在");
        }
        return org == null ? null : view(org);
    }

    /**
     * PerfectorSubmitReqVO: a new organisation of the doctor's (without o_id) or changes to the
     * doctor's own; the fields sent replace the kept ones. Once all three qualification images
     * are there it awaits the platform's review. -> {o_id}
     */
    private Object addOrgInfo(Call call) {
        Account me = b.requireDoctor(call);
        String oid = call.str("o_id");
        JsonObject org = empty(oid) ? ownedBy(me.uid) : store.organisations.get(oid);
        if (org == null && empty(oid)) {
            org = newOrganization(me.uid);
        } else if (org == null || !me.uid.equals(Backend.text(org, "uid"))) {
            throw Backend.fail(1, "机构不存在");
        }
        for (String field : FIELDS) {
            if (call.str(field) != null) {
                org.addProperty(field, call.str(field).trim());
            }
        }
        for (String field : IMAGES) {
            if (!empty(call.str(field))) {
                org.addProperty(field, uploadPath(call.str(field)));
            }
        }
        List<String> names = new ArrayList<>();
        for (String id : Backend.text(org, "subject").split(",")) {
            if (DEPARTMENTS.containsKey(id.trim())) {
                names.add(DEPARTMENTS.get(id.trim()));
            }
        }
        org.addProperty("technicalOffices", String.join(",", names));
        org.addProperty("ucountry", b.shippingAddresses.regionText(Backend.text(org, "code_p"), Backend.text(org, "code_c"), Backend.text(org, "code_a")));
        if (!"2".equals(Backend.text(org, "statu")) && !empty(Backend.text(org, "reserved_copy_img"))
                && !empty(Backend.text(org, "copy_img")) && !empty(Backend.text(org, "annual_surrey_img"))) {
            org.addProperty("statu", "1");
        }
        org.addProperty("update_time", Backend.now());
        Map<String, String> data = new LinkedHashMap<>();
        data.put("o_id", Backend.text(org, "o_id"));
        return data;
    }

    /** The doctor's organisation: its followers and the patients who booked there. */
    private Object orgPatStatistics(Call call) {
        JsonObject org = requireOwned(b.requireDoctor(call));
        Set<String> patients = new HashSet<>();
        for (JsonObject booking : store.bookings.values()) {
            if (Backend.text(org, "o_id").equals(Backend.text(booking, "o_id"))) {
                patients.add(Backend.text(booking, "p_uid"));
            }
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("fansCount", Backend.text(org, "fans").isEmpty() ? "0" : Backend.text(org, "fans"));
        data.put("patCount", String.valueOf(patients.size()));
        return data;
    }

    /** The organisations the doctor joined (OrganizationEntity). */
    private Object myJionOrg(Call call) {
        Account me = b.requireDoctor(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject org : store.organisations.values()) {
            if (!me.uid.equals(Backend.text(org, "uid")) && doctorsOf(org).contains(me.uid)) {
                list.add(view(org));
            }
        }
        return list;
    }

    /** The booking settings of the doctor's organisation (PerferorderDetailEntity). */
    private Object orgConfigInfo(Call call) {
        JsonObject org = requireOwned(b.requireDoctor(call));
        JsonObject data = new JsonObject();
        for (String field : new String[]{"is_open", "num", "price_increase_ratio"}) {
            data.add(field, org.get(field));
        }
        return data;
    }

    /** {is_open, num, price_increase_ratio}: the settings sent replace the kept ones. */
    private Object orgConfig(Call call) {
        JsonObject org = requireOwned(b.requireDoctor(call));
        String isOpen = call.str("is_open");
        String num = call.str("num");
        String ratio = call.str("price_increase_ratio");
        if (isOpen != null && !isOpen.equals("0") && !isOpen.equals("1")) {
            throw Backend.fail(1, "参数错误");
        }
        if (num != null && !num.trim().matches("\\d{1,6}")) {
            throw Backend.fail(1, "预约人数格式不正确");
        }
        if (ratio != null) {
            try {
                Double.parseDouble(ratio);
            } catch (NumberFormatException e) {
                throw Backend.fail(1, "加价比例格式不正确");
            }
            org.addProperty("price_increase_ratio", ratio.trim());
        }
        if (isOpen != null) {
            org.addProperty("is_open", isOpen);
        }
        if (num != null) {
            org.addProperty("num", String.valueOf(Integer.parseInt(num.trim())));
        }
        return Backend.ok(0, "保存成功", null);
    }

    /** {weekKey}: the bookings of each day, Monday first, of this week (0), the next (1), ... */
    private Object orgWeekOrderStatistics(Call call) {
        JsonObject org = requireOwned(b.requireDoctor(call));
        int weekKey = call.integer("weekKey", 0);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(weekKey);
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String day = format(monday.plusDays(i));
            int num = 0;
            for (JsonObject booking : store.bookings.values()) {
                num += Backend.text(org, "o_id").equals(Backend.text(booking, "o_id")) && day.equals(Backend.text(booking, "day")) ? 1 : 0;
            }
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("day", day);
            entry.put("num", String.valueOf(num));
            list.add(entry);
        }
        return list;
    }

    /** {day, lastId, pageSize}: the bookings at the doctor's organisation on that day. */
    private Object orgDayOrderRecord(Call call) {
        JsonObject org = requireOwned(b.requireDoctor(call));
        String day = format(parseDay(call.str("day")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject booking : store.bookings.values()) {
            if (Backend.text(org, "o_id").equals(Backend.text(booking, "o_id")) && day.equals(Backend.text(booking, "day"))) {
                list.add(booking);
            }
        }
        return page(list, "oor_id", call);
    }

    // ---- Helpers ----

    private JsonObject newOrganization(String ownerUid) {
        JsonObject org = new JsonObject();
        org.addProperty("o_id", String.valueOf(store.nextId("organisation")));
        if (ownerUid != null) {
            org.addProperty("uid", ownerUid);
        }
        org.addProperty("statu", "0");
        org.addProperty("is_open", "0");
        org.addProperty("num", "0");
        org.addProperty("price_increase_ratio", "0");
        org.addProperty("create_time", Backend.now());
        store.organisations.put(org.get("o_id").getAsString(), org);
        return org;
    }

    /** The organisation as the app reads it: o_img as a full address, without the server's own fields. */
    private JsonObject view(JsonObject org) {
        JsonObject data = org.deepCopy();
        data.remove("uid");
        data.remove("fans");
        if (!empty(Backend.text(org, "o_img"))) {
            data.addProperty("o_img", b.baseUrl() + Backend.text(org, "o_img"));
        }
        return data;
    }

    /**
     * An image as kept: a path under the base URL. The app sends an uploaded file's name or a
     * path it read from here (with a leading "/" for o_img).
     */
    private static String uploadPath(String value) {
        String path = value.trim().replaceFirst("^/+", "");
        return path.contains("/") ? path : Backend.UPLOADS_PATH.substring(1) + "zhengshu/" + path;
    }

    /** A page of the list: the items after the one whose idField is lastId, at most pageSize. */
    static Reply page(List<JsonObject> list, String idField, Call call) {
        String lastId = call.str("lastId");
        int pageSize = call.integer("pageSize", 15);
        int start = 0;
        for (int i = 0; i < list.size() && !empty(lastId); i++) {
            if (lastId.equals(Backend.text(list.get(i), idField))) {
                start = i + 1;
            }
        }
        int end = Math.min(list.size(), start + Math.max(pageSize, 1));
        return Backend.ok(new ArrayList<>(list.subList(start, end))).hasNext(end < list.size());
    }

    /** A day as the app writes it, "2024-1-5" (leading zeros allowed); fails when it is no date. */
    static LocalDate parseDay(String text) {
        try {
            String[] parts = text.trim().split("-");
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw Backend.fail(1, "日期格式不正确");
        }
    }

    /** A day the way the app writes it: "2024-1-5". */
    static String format(LocalDate day) {
        return day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
    }


    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

}
