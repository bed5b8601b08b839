package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.text;
import static backend.OrganizationEndpoints.empty;
import static backend.OrganizationEndpoints.format;
import static backend.OrganizationEndpoints.parseDay;

/**
 * The doctors' schedule of each organisation: per day three slots (wtime "0" morning, "1"
 * afternoon, "2" evening), each a list of doctors. A day's schedule is the one set for that day,
 * otherwise the weekly one of its weekday ("apply to every week"), otherwise empty. The manager
 * of an organisation adds and removes doctors on a day (which fixes that day's schedule) and
 * makes a day's schedule the weekly one; a doctor sees where he sits in an organisation.
 */
public final class ScheduleEndpoints {

    private static final String[] SLOTS = {"上午", "下午", "晚上"};
    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private final Backend b;
    private final Store store;
    private final OrganizationEndpoints organizations;
    /** o_id -> day -> the three slots' doctor uids. */
    private final Map<String, TreeMap<LocalDate, List<List<String>>>> days = new HashMap<>();
    /** o_id -> weekday (1 Monday .. 7 Sunday) -> the three slots' doctor uids. */
    private final Map<String, TreeMap<Integer, List<List<String>>>> weeks = new HashMap<>();

    ScheduleEndpoints(Backend b, OrganizationEndpoints organizations) {
        this.b = b;
        this.store = b.store;
        this.organizations = organizations;
    }

    ScheduleEndpoints register() {
        b.post("doctorDaySchedulingInfo", this::doctorDaySchedulingInfo);
        b.post("doctorMonSchedulStatistics", this::doctorMonSchedulStatistics);
        b.post("addDoctorScheduling", this::addDoctorScheduling);
        b.post("delDoctorWeekScheduling", this::delDoctorWeekScheduling);
        b.post("addDoctorWeekScheduling", this::addDoctorWeekScheduling);
        b.post("myInOrgScheduling", this::myInOrgScheduling);
        return this;
    }

    /** The uids in the three slots of the organisation's day (a copy). */
    public List<List<String>> scheduleOf(String oid, LocalDate day) {
        synchronized (store) {
            return copy(effective(oid, day));
        }
    }

    /** {o_id, day}: the three slots of the day (the doctor's own organisation without o_id). */
    private Object doctorDaySchedulingInfo(Call call) {
        String oid = organisation(call);
        List<List<JsonObject>> data = new ArrayList<>();
        for (List<String> slot : effective(oid, parseDay(call.str("day")))) {
            List<JsonObject> doctors = new ArrayList<>();
            for (String uid : slot) {
                JsonObject info = store.accountsByUid.get(uid).info;
                JsonObject doctor = new JsonObject();
                doctor.addProperty("uid", uid);
                doctor.addProperty("name", text(info, "name"));
                doctor.addProperty("ulevel", text(info, "ulevel"));
                doctors.add(doctor);
            }
            data.add(doctors);
        }
        return data;
    }

    /** {o_id, dateStr "2024-1"}: the days of that month that have doctors scheduled. */
    private Object doctorMonSchedulStatistics(Call call) {
        String oid = organisation(call);
        LocalDate first = parseDay(call.str("dateStr") + "-1");
        List<String> list = new ArrayList<>();
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            for (List<String> slot : effective(oid, day)) {
                if (!slot.isEmpty()) {
                    list.add(format(day));
                    break;
                }
            }
        }
        return list;
    }

    /** {day, uid, wtime}: the doctor of one's organisation sits in that slot of the day. */
    private Object addDoctorScheduling(Call call) {
        JsonObject org = organizations.requireOwned(b.requireDoctor(call));
        String uid = call.str("uid");
        if (!organizations.doctorsOf(org).contains(uid)) {
            throw Backend.fail(1, "该医生不是本机构医生");
        }
        List<String> slot = fixedDay(text(org, "o_id"), parseDay(call.str("day"))).get(slot(call.str("wtime")));
        if (slot.contains(uid)) {
            throw Backend.fail(1, "该医生已在此时段坐诊");
        }
        slot.add(uid);
        return Backend.ok(0, "添加成功", null);
    }

    /** {day, wtime, dUid}: the doctor no longer sits in that slot of the day. */
    private Object delDoctorWeekScheduling(Call call) {
        JsonObject org = organizations.requireOwned(b.requireDoctor(call));
        List<String> slot = fixedDay(text(org, "o_id"), parseDay(call.str("day"))).get(slot(call.str("wtime")));
        if (!slot.remove(call.str("dUid"))) {
            throw Backend.fail(1, "该排班不存在");
        }
        return Backend.ok(0, "删除成功", null);
    }

    /**
     * {day, week_json: three lists of uids}: the schedule of every week on the day's weekday;
     * the later days of that weekday set one by one follow it again.
     */
    private Object addDoctorWeekScheduling(Call call) {
        JsonObject org = organizations.requireOwned(b.requireDoctor(call));
        String oid = text(org, "o_id");
        LocalDate day = parseDay(call.str("day"));
        JsonObject body = call.body;
        if (!body.has("week_json") || !body.get("week_json").isJsonArray() || body.getAsJsonArray("week_json").size() != 3) {
            throw Backend.fail(1, "参数错误");
        }
        List<List<String>> week = new ArrayList<>();
        body.getAsJsonArray("week_json").forEach(slot -> {
            List<String> uids = new ArrayList<>();
            slot.getAsJsonArray().forEach(uid -> uids.add(uid.getAsString()));
            week.add(uids);
        });
        List<String> doctors = organizations.doctorsOf(org);
        for (List<String> slot : week) {
            if (!doctors.containsAll(slot)) {
                throw Backend.fail(1, "该医生不是本机构医生");
            }
        }
        weeks.computeIfAbsent(oid, k -> new TreeMap<>()).put(day.getDayOfWeek().getValue(), week);
        TreeMap<LocalDate, List<List<String>>> fixed = days.computeIfAbsent(oid, k -> new TreeMap<>());
        fixed.keySet().removeIf(d -> d.isAfter(day) && d.getDayOfWeek() == day.getDayOfWeek());
        fixed.put(day, copy(week));
        return Backend.ok(0, "设置成功", null);
    }

    /**
     * {o_id, lastId, pageSize}: where the doctor sits in the organisation (SeatDetailsEntity):
     * the weekly slots ("每周一 上午"), then the days set one by one ("2024-1-15 上午").
     */
    private Object myInOrgScheduling(Call call) {
        Account me = b.requireDoctor(call);
        String oid = call.str("o_id");
        JsonObject org = store.organisations.get(oid == null ? "" : oid);
        if (org == null) {
            throw Backend.fail(1, "机构不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        weeks.getOrDefault(oid, new TreeMap<>()).forEach((weekday, slots) ->
                addSeats(list, org, "w" + weekday, "每周" + WEEKDAYS[weekday - 1], slots, me.uid));
        days.getOrDefault(oid, new TreeMap<>()).forEach((day, slots) ->
                addSeats(list, org, "d" + format(day), format(day), slots, me.uid));
        return OrganizationEndpoints.page(list, "odd_id", call);
    }

    private static void addSeats(List<JsonObject> list, JsonObject org, String id, String when,
                                 List<List<String>> slots, String uid) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).contains(uid)) {
                JsonObject seat = new JsonObject();
                seat.addProperty("odd_id", id + "-" + i);
                seat.addProperty("o_name", text(org, "o_name"));
                seat.addProperty("address", text(org, "address"));
                seat.addProperty("schedulingTime", when + " " + SLOTS[i]);
                list.add(seat);
            }
        }
    }

    /** The organisation a call names by o_id, or the caller's own. */
    private String organisation(Call call) {
        Account me = b.requireDoctor(call);
        String oid = call.str("o_id");
        if (empty(oid)) {
            return text(organizations.requireOwned(me), "o_id");
        }
        if (!store.organisations.containsKey(oid)) {
            throw Backend.fail(1, "机构不存在");
        }
        return oid;
    }

    private List<List<String>> effective(String oid, LocalDate day) {
        List<List<String>> fixed = days.getOrDefault(oid, new TreeMap<>()).get(day);
        if (fixed != null) {
            return fixed;
        }
        List<List<String>> week = weeks.getOrDefault(oid, new TreeMap<>()).get(day.getDayOfWeek().getValue());
        return week != null ? week : copy(null);
    }

    /** The day's own schedule, made from its current one when it follows the weekly one. */
    private List<List<String>> fixedDay(String oid, LocalDate day) {
        List<List<String>> slots = copy(effective(oid, day));
        return days.computeIfAbsent(oid, k -> new TreeMap<>()).computeIfAbsent(day, d -> slots);
    }

    private static int slot(String wtime) {
        if (!"0".equals(wtime) && !"1".equals(wtime) && !"2".equals(wtime)) {
            throw Backend.fail(1, "参数错误");
        }
        return Integer.parseInt(wtime);
    }

    private static List<List<String>> copy(List<List<String>> slots) {
        List<List<String>> copy = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            copy.add(slots == null ? new ArrayList<>() : new ArrayList<>(slots.get(i)));
        }
        return copy;
    }
}
