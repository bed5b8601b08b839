package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Appointments: the bookings patients made with the doctor ({@link Store#bookings}, made in the
 * patient app; see OrganizationEndpoints.book), listed by status (0 待就诊, 1 已取消, 2 已就诊,
 * 3 未就诊) or by organisation (o_id) and searched by the patient's name or phone. A booking whose
 * patient the doctor writes a prescription for (its oor_id) is 已就诊 (see MedicalCaseEndpoints).
 */
final class AppointmentEndpoints {

    static final String[] STATUS_NAMES = {"待就诊", "已取消", "已就诊", "未就诊"};

    private final Backend b;
    private final Store store;

    AppointmentEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    void register() {
        b.post("doctorOrgOrderRecord", this::doctorOrgOrderRecord);
    }

    /**
     * {statu, keyWord, lastId, pageSize} or {o_id, lastId, pageSize} -> the doctor's bookings in
     * that status or organisation, newest first, the page after the booking lastId.
     */
    private Object doctorOrgOrderRecord(Call call) {
        Account me = b.requireDoctor(call);
        String statu = call.str("statu");
        String orgId = call.str("o_id");
        String key = call.str("keyWord") == null ? "" : call.str("keyWord").trim();
        long lastId = call.integer("lastId", 0);
        int pageSize = Math.max(1, call.integer("pageSize", 15));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.bookings.values()) {
            if (me.uid.equals(Backend.text(o, "d_uid"))
                    && (statu == null || statu.isEmpty() || statu.equals(Backend.text(o, "statu")))
                    && (orgId == null || orgId.isEmpty() || orgId.equals(Backend.text(o, "o_id")))
                    && (key.isEmpty() || Backend.text(o, "name").contains(key)
                    || Backend.text(o, "oor_tel").contains(key))
                    && (lastId <= 0 || Long.parseLong(o.get("oor_id").getAsString()) < lastId)) {
                JsonObject row = o.deepCopy();
                row.addProperty("statuName", STATUS_NAMES[Integer.parseInt(Backend.text(o, "statu"))]);
                for (String f : new String[]{"sex", "page_y", "page_m"}) {
                    row.addProperty(f, Backend.text(o, f));
                }
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return Backend.ok(new ArrayList<>(rows.subList(0, Math.min(pageSize, rows.size()))))
                .hasNext(rows.size() > pageSize);
    }
}
