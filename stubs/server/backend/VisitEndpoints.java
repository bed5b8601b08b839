package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.text;
import static backend.OrganizationEndpoints.empty;

/**
 * A doctor's own visits ("我的坐诊"): the places where the doctor sees patients (name, address,
 * phone, hours) and which of them the doctor is at in each slot of the week (vdate "1" Monday ..
 * "7" Sunday, vtime "0" morning, "1" afternoon, "2" evening).
 */
public final class VisitEndpoints {

    private final Backend b;
    private final Store store;
    /** The places by vid, under the JSON names of VisiteAddressEntity (vid, uid, vname, vaddress, vtel, timeslot). */
    public final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    /** The week's slots taken, by id: {id, uid, vdate, vtime, v_addre_id}. */
    public final Map<String, JsonObject> visits = new LinkedHashMap<>();

    VisitEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    VisitEndpoints register() {
        b.post("getVisitAddressByUid", this::getVisitAddressByUid);
        b.post("addVisitAddressByUid", this::addVisitAddressByUid);
        b.post("devisit", this::devisit);
        b.post("getVisitByUid", this::getVisitByUid);
        b.post("addVisitByUid", this::addVisitByUid);
        return this;
    }

    private Object getVisitAddressByUid(Call call) {
        Account me = b.requireDoctor(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : addresses.values()) {
            if (me.uid.equals(text(address, "uid"))) {
                list.add(address);
            }
        }
        return list;
    }

    /** {vid, vname, vaddress, vtel, timeslot}: a new place without vid, otherwise changes to that one. */
    private Object addVisitAddressByUid(Call call) {
        Account me = b.requireDoctor(call);
        String vid = call.str("vid");
        JsonObject address;
        if (empty(vid)) {
            address = new JsonObject();
            address.addProperty("vid", String.valueOf(store.nextId("visitAddress")));
            address.addProperty("uid", me.uid);
            addresses.put(text(address, "vid"), address);
        } else {
            address = own(me, vid);
        }
        for (String field : new String[]{"vname", "vaddress", "vtel", "timeslot"}) {
            if (empty(call.str(field))) {
                throw Backend.fail(1, "请填写完整信息");
            }
            address.addProperty(field, call.str(field).trim());
        }
        return Backend.ok(0, "保存成功", null);
    }

    /** {vid}: the place is removed, and with it the slots the doctor was there. */
    private Object devisit(Call call) {
        Account me = b.requireDoctor(call);
        String vid = call.str("vid");
        addresses.remove(text(own(me, vid), "vid"));
        visits.values().removeIf(v -> vid.equals(text(v, "v_addre_id")));
        return Backend.ok(0, "删除成功", null);
    }

    /** The slots taken (VisiteEntity), each with its place: vid is the place's. */
    private Object getVisitByUid(Call call) {
        Account me = b.requireDoctor(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject visit : visits.values()) {
            if (me.uid.equals(text(visit, "uid"))) {
                JsonObject data = visit.deepCopy();
                JsonObject address = addresses.get(text(visit, "v_addre_id"));
                for (String field : new String[]{"vname", "vaddress", "vtel", "timeslot"}) {
                    data.add(field, address.get(field));
                }
                data.addProperty("vid", Integer.parseInt(text(address, "vid")));
                list.add(data);
            }
        }
        return list;
    }

    /** {v_addre_id, vdate, vtime}: the doctor is at that place in the slot; no place frees it. */
    private Object addVisitByUid(Call call) {
        Account me = b.requireDoctor(call);
        String vdate = call.str("vdate");
        String vtime = call.str("vtime");
        if (vdate == null || !vdate.matches("[1-7]") || vtime == null || !vtime.matches("[0-2]")) {
            throw Backend.fail(1, "参数错误");
        }
        String vid = call.str("v_addre_id");
        if (!empty(vid)) {
            own(me, vid);
        }
        visits.values().removeIf(v -> me.uid.equals(text(v, "uid"))
                && vdate.equals(text(v, "vdate")) && vtime.equals(text(v, "vtime")));
        if (!empty(vid)) {
            JsonObject visit = new JsonObject();
            visit.addProperty("id", String.valueOf(store.nextId("visit")));
            visit.addProperty("uid", me.uid);
            visit.addProperty("vdate", vdate);
            visit.addProperty("vtime", vtime);
            visit.addProperty("v_addre_id", vid);
            visits.put(text(visit, "id"), visit);
        }
        return Backend.ok(0, "保存成功", null);
    }

    private JsonObject own(Account me, String vid) {
        JsonObject address = vid == null ? null : addresses.get(vid);
        if (address == null || !me.uid.equals(text(address, "uid"))) {
            throw Backend.fail(1, "地址不存在");
        }
        return address;
    }
}
