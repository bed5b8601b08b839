package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The doctor's invitations (InvitationActivity, InvitationDetailsActivity) and the invitations the
 * organisation the doctor runs has sent (InviteRecordActivity).
 * <p>
 * Whom a doctor has invited follows from what the invited did: a doctor who registered with the
 * doctor's invitation code (Account.invitedBy) and a patient who registered in the patient app
 * through the doctor's QR-code page ({@link AddressBookEndpoints#patientRegisters}, which puts
 * the patient into the doctor's address book as type "1"). Each is a row under the JSON names of
 * InviateFriendBean: id and uid the invited person's uid (uids grow in registration order, so the
 * newest has the highest id), iuid the inviting doctor, name, tel, type "1" 医生 / "2" 患者,
 * statu "1" 已注册 / "2" 已认证 (a doctor whose certification passed), createtime.
 */
public final class InvitationEndpoints {

    /** How many of the newest invited people inviteWeb lists; the rest are on the details screen. */
    static final int NEWEST = 10;

    private final Backend b;
    private final Store store;

    InvitationEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    InvitationEndpoints register() {
        b.post("inviteWeb", this::inviteWeb);
        b.post("inviteList", this::inviteList);
        b.post("invitePatientQrcode", this::invitePatientQrcode);
        b.post("orgInviteDocList", this::orgInviteDocList);
        return this;
    }

    /** -> {imgUrl, doctorNum, patientNum, newList: the newest NEWEST invited}. */
    private Object inviteWeb(Call call) {
        List<JsonObject> invited = invited(b.requireDoctor(call));
        int doctors = 0;
        for (JsonObject row : invited) {
            doctors += "1".equals(row.get("type").getAsString()) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("imgUrl", "");
        o.addProperty("doctorNum", String.valueOf(doctors));
        o.addProperty("patientNum", String.valueOf(invited.size() - doctors));
        o.add("newList", b.gson.toJsonTree(invited.subList(0, Math.min(NEWEST, invited.size()))));
        return o;
    }

    /**
     * {startTime, endTime ("yyyy-MM-dd", both or neither), lastId, pageSize} -> the invited whose
     * createtime falls within those days, newest first, the page after the row with id lastId.
     */
    private Object inviteList(Call call) {
        String start = call.str("startTime");
        String end = call.str("endTime");
        long lastId = call.integer("lastId", Integer.MAX_VALUE);
        int pageSize = call.integer("pageSize", 15);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject row : invited(b.requireDoctor(call))) {
            String day = row.get("createtime").getAsString().substring(0, 10);
            boolean inRange = start == null || start.isEmpty() || end == null || end.isEmpty()
                    || (day.compareTo(start) >= 0 && day.compareTo(end) <= 0);
            if (inRange && Long.parseLong(row.get("id").getAsString()) < lastId && page.size() < pageSize) {
                page.add(row);
            }
        }
        return page;
    }

    /**
     * -> {qrUrl}: a QR-code image (served under /Public/Uploads/qrcode/) of the doctor's page
     * where patients register, the link InvitationActivity shares for patients.
     */
    private Object invitePatientQrcode(Call call) {
        Account me = b.requireDoctor(call);
        String file = "qrcode/invite_" + me.uid + ".png";
        store.files.put(file, Backend.qrPng(b.baseUrl() + "index.php/weixin/Index/PatientQrcode?uid=" + me.uid));
        JsonObject o = new JsonObject();
        o.addProperty("qrUrl", b.baseUrl() + Backend.UPLOADS_PATH.substring(1) + file);
        return o;
    }

    /**
     * {lastId, pageSize} -> the invitations of the organisation the doctor runs, newest first, the
     * page after the one whose oid_id is lastId; each as InviteRecordEntity with the invited
     * doctor's doc_name, faceimg and ulevel. No organisation: an empty list.
     */
    private Object orgInviteDocList(Call call) {
        Account me = b.requireDoctor(call);
        JsonObject org = b.organizations.ownedBy(me.uid);
        long lastId = call.integer("lastId", Integer.MAX_VALUE);
        int pageSize = call.integer("pageSize", 15);
        List<JsonObject> invites = new ArrayList<>(store.orgInvites.values());
        List<JsonObject> page = new ArrayList<>();
        for (int i = invites.size() - 1; i >= 0 && org != null && page.size() < pageSize; i--) {
            JsonObject invite = invites.get(i);
            if (Backend.text(org, "o_id").equals(Backend.text(invite, "o_id")) && Long.parseLong(Backend.text(invite, "oid_id")) < lastId) {
                Account doctor = store.accountsByUid.get(Backend.text(invite, "uid"));
                JsonObject row = invite.deepCopy();
                row.addProperty("doc_name", Backend.text(doctor.info, "name"));
                row.addProperty("faceimg", Backend.text(doctor.info, "faceimg"));
                row.addProperty("ulevel", Backend.text(doctor.info, "ulevel"));
                String statu = Backend.text(invite, "statu");
                row.addProperty("statuName", "2".equals(statu) ? "已同意" : "3".equals(statu) ? "已拒绝" : "待处理");
                page.add(row);
            }
        }
        return page;
    }

    /** The people the doctor has invited, newest first. */
    private List<JsonObject> invited(Account me) {
        List<JsonObject> rows = new ArrayList<>();
        for (Account a : store.accountsByUid.values()) {
            if (me.uid.equals(a.invitedBy)) {
                boolean certified = "2".equals(Backend.text(a.info, "state"));
                String name = Backend.text(a.info, "name");
                rows.add(row(me, a.uid, name.isEmpty() ? a.tel : name, a.tel, "1", "医生",
                        certified ? "2" : "1", certified ? "已认证" : "已注册", Backend.text(a.info, "registerTime")));
            }
        }
        Map<String, JsonObject> book = store.addressBooks.get(me.uid);
        for (JsonObject contact : book == null ? new ArrayList<JsonObject>() : book.values()) {
            if (AddressBookEndpoints.PATIENT.equals(Backend.text(contact, "type"))) {
                rows.add(row(me, Backend.text(contact, "uid"), Backend.text(contact, "name"), Backend.text(contact, "tel"), "2", "患者",
                        "1", "已注册", Backend.text(contact, "createtime")));
            }
        }
        rows.sort((x, y) -> Long.compare(Long.parseLong(Backend.text(y, "id")), Long.parseLong(Backend.text(x, "id"))));
        return rows;
    }

    private static JsonObject row(Account me, String uid, String name, String tel, String type, String typeName,
                                  String statu, String statuName, String createtime) {
        JsonObject row = new JsonObject();
        row.addProperty("id", uid);
        row.addProperty("uid", uid);
        row.addProperty("iuid", me.uid);
        row.addProperty("name", name);
        row.addProperty("tel", tel);
        row.addProperty("type", type);
        row.addProperty("typeName", typeName);
        row.addProperty("statu", statu);
        row.addProperty("statuName", statuName);
        row.addProperty("createtime", createtime);
        row.addProperty("updatetime", createtime);
        return row;
    }

}
