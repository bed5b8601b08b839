package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's shared in-memory state: accounts, login tokens, issued SMS codes, the clients'
 * secret keys, uploaded files, medical cases, patients' addresses, diagnoses, organisations and
 * their invitations, doctors' messages and id sequences. Request handling holds this object's lock.
 */
public class Store {

    /** Doctor accounts by phone number and by uid. */
    public final Map<String, Account> accountsByTel = new LinkedHashMap<>();
    public final Map<String, Account> accountsByUid = new HashMap<>();
    /** Login token -> uid; one token per account, a new login replaces the old one. */
    public final Map<String, String> tokens = new HashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, Sms> smsCodes = new HashMap<>();
    /** The 3DES key issued to each client, by its DeviceIdentifier header. */
    public final Map<String, String> secretKeys = new HashMap<>();
    /** Uploaded files by path under /Public/Uploads/, e.g. "zhengshu/12.jpg". */
    public final Map<String, byte[]> files = new HashMap<>();
    /**
     * Medical cases (one per prescription written) by mid, in creation order, each under the JSON
     * names of the app's YiAnDetailEntity (mid, d_uid, statu, statuName, oprice, patient_name,
     * mcruded_json, ...) plus "group": the mid of the first case of the same submission.
     */
    public final Map<String, JsonObject> cases = new LinkedHashMap<>();
    /**
     * Patients' delivery addresses by pid, under the JSON names of the app's PatientInfoEntity
     * (pid, d_uid, pname, ptel, paddress, code_p, code_c, code_a, ...); a case's pat_id names one,
     * which the case shows as its patInfo.
     */
    public final Map<String, JsonObject> patientAddresses = new LinkedHashMap<>();
    /**
     * Diagnoses by d_id, under the JSON names of the app's DiagnosisDetailEntity (d_id, uid: the
     * doctor, name, tel, main_suit, chinese_diagnosis, incentive, ..., is_temp "1" for the doctor's
     * one draft); a case's d_id names one.
     */
    public final Map<String, JsonObject> diagnoses = new LinkedHashMap<>();
    /**
     * Patients, the users of the patient app (which registers them, not this app; see
     * AddressBookEndpoints.patientRegisters), by uid: uid, name, tel, sexName, age, faceimg.
     */
    public final Map<String, JsonObject> patients = new LinkedHashMap<>();
    /**
     * Each doctor's address book: doctor uid -> contact uid -> the row under the JSON names of the
     * app's Addressbean (aid, uid, d_uid, type "1" patient or "2" doctor, ver, pinyin, ...).
     */
    public final Map<String, Map<String, JsonObject>> addressBooks = new HashMap<>();
    /**
     * Organisations by o_id, under the JSON names of the app's PerfectorgtionEntity (o_id, o_name,
     * o_tel, o_img, address, office_hours, office_hours_remark, brief_introduction, ...) plus
     * "uid": the doctor who runs it.
     */
    public final Map<String, JsonObject> organisations = new LinkedHashMap<>();
    /**
     * Organisations' invitations to doctors by oid_id, under the JSON names of the app's
     * InviteRecordEntity (oid_id, o_id, uid: the invited doctor, invite_uid: the doctor who
     * invited, statu "1" waiting / "2" accepted / "3" refused, create_time, update_time); an
     * accepted invitation makes the doctor a member of the organisation. See inviteToOrganisation.
     */
    public final Map<String, JsonObject> orgInvites = new LinkedHashMap<>();
    /**
     * Messages to doctors by m_id, in the order sent, under the JSON names of the app's
     * MessageListEntity (m_id, uid, type "1" my message / "2" organisation message, m_type,
     * m_title, m_content, m_createtime, yw_id); see sendMessage.
     */
    public final Map<String, JsonObject> messages = new LinkedHashMap<>();
    /**
     * Patients' bookings at organisations by oor_id, in booking order, under the JSON names of the
     * app's MedicalTreatmentEntity (oor_id, o_id, org_name, d_uid, doctor_name, p_uid, name,
     * oor_tel, day, time_quantum, statu, ...). Patients book on their side, not in this app; see
     * OrganizationEndpoints.book.
     */
    public final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();

    /** The next number of the named sequence, from 1. */
    public long nextId(String sequence) {
        long next = sequences.getOrDefault(sequence, 0L) + 1;
        sequences.put(sequence, next);
        return next;
    }

    /** Adds an account and indexes it. */
    public void addAccount(Account account) {
        accountsByTel.put(account.tel, account);
        accountsByUid.put(account.uid, account);
    }

    /** Issues a new login token for the account, ending its earlier one. */
    public String issueToken(Account account) {
        tokens.values().remove(account.uid);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        return token;
    }

    /**
     * Keeps an uploaded part in FOLDER ("zhengshu" for PIC_URL, "chufang" for CHUFANG_PIC_URL)
     * and returns the stored file's name, which GET /Public/Uploads/FOLDER/NAME serves.
     */
    public String saveFile(String folder, Call.Part part) {
        String original = part.fileName == null ? "" : part.fileName;
        int dot = original.lastIndexOf('.');
        String name = nextId("file") + (dot >= 0 ? original.substring(dot) : "");
        files.put(folder + "/" + name, part.bytes);
        return name;
    }

    /**
     * Sends the doctor a message: type "1" (my messages) or "2" (organisation messages, whose
     * m_type "1" is an invitation and yw_id its oid_id). Returns the stored message.
     */
    public JsonObject sendMessage(String uid, String type, String mType, String title, String content, String ywId) {
        JsonObject m = new JsonObject();
        String id = String.valueOf(nextId("message"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        m.addProperty("m_id", id);
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("m_type", mType);
        m.addProperty("m_title", title);
        m.addProperty("m_content", content);
        m.addProperty("m_createtime", now);
        m.addProperty("m_updatetime", now);
        m.addProperty("yw_id", ywId);
        messages.put(id, m);
        return m;
    }

    /**
     * Records the organisation's invitation to the doctor uid, waiting for an answer (statu "1"),
     * and sends the doctor the organisation message that opens it. Returns the invitation.
     */
    public JsonObject inviteToOrganisation(String oId, String inviterUid, String uid) {
        JsonObject org = organisations.get(oId);
        JsonObject invite = new JsonObject();
        String id = String.valueOf(nextId("orgInvite"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        invite.addProperty("oid_id", id);
        invite.addProperty("o_id", oId);
        invite.addProperty("uid", uid);
        invite.addProperty("invite_uid", inviterUid);
        invite.addProperty("statu", "1");
        invite.addProperty("create_time", now);
        invite.addProperty("update_time", now);
        orgInvites.put(id, invite);
        String name = org.get("o_name").getAsString();
        sendMessage(uid, "2", "1", name + "邀请您入驻", name + "邀请您加入本机构，请查看机构信息后选择同意或拒绝。", id);
        return invite;
    }

    /** An SMS code as sent: the code and its purpose (1 register, 2 reset password, 4 withdrawal). */
    public static class Sms {
        public final String code;
        public final int type;

        public Sms(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }
}
