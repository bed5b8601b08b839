package backend;

import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The address book: each doctor's contacts (Store.addressBooks), fetched by version, and the
 * doctors of the organisation the doctor runs (the staff list and the search that invites one).
 * <p>
 * A doctor's contacts are the patients bound to the doctor and the doctors of the organisations
 * the doctor belongs to (the one the doctor runs, the ones whose invitation the doctor accepted).
 * Every row carries a version ("ver") from one sequence, so a client that holds the rows up to
 * version N asks for the newer ones only. The server spells each name in pinyin for the client's
 * sorting and search.
 */
public final class AddressBookEndpoints {

    static final String PATIENT = "1";
    static final String DOCTOR = "2";
    /** The server's own switches of the patient screen's entries (getOnorOffEmkf). */
    static final int EM_KAI_FANG = 1;
    static final int EM_PRESCRIPTION = 1;
    static final int EM_ZUO_ZHEN = 1;

    private static final HanyuPinyinOutputFormat PINYIN = new HanyuPinyinOutputFormat();

    static {
        PINYIN.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        PINYIN.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        PINYIN.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private final Backend b;
    private final Store store;

    AddressBookEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    AddressBookEndpoints register() {
        b.post("getAddressList", this::getAddressList);
        b.post("organizationDoctorLists", this::organizationDoctorLists);
        b.post("searchDoctor", this::searchDoctor);
        b.post("inviteJoinOrganization", this::inviteJoinOrganization);
        b.post("getOnorOffEmkf", this::getOnorOffEmkf);
        return this;
    }

    /**
     * The patient app's side, which this app has no call for: a patient opens the doctor's QR-code
     * page (the link PersonalDetailsActivity shares, PatientQrcode?uid=DOCTOR) and registers in
     * the patient app with name, sex ("男"/"女"), age and phone. The server keeps the patient and
     * binds them to that doctor, whose address book gets them. Returns the patient.
     */
    public JsonObject patientRegisters(String doctorTel, String name, String sex, String age, String tel) {
        synchronized (store) {
            Account doctor = store.accountsByTel.get(doctorTel);
            JsonObject patient = new JsonObject();
            patient.addProperty("uid", String.valueOf(store.nextId("uid")));
            patient.addProperty("name", name);
            patient.addProperty("tel", tel);
            patient.addProperty("sexName", sex);
            patient.addProperty("age", age);
            patient.addProperty("faceimg", "");
            store.patients.put(patient.get("uid").getAsString(), patient);
            addContact(store, doctor.uid, patient, PATIENT);
            return patient;
        }
    }

    /** The doctor's address book, contact uid -> row (empty when the doctor has none). */
    public Map<String, JsonObject> addressBook(String doctorUid) {
        synchronized (store) {
            return store.addressBooks.computeIfAbsent(doctorUid, k -> new LinkedHashMap<>());
        }
    }

    /**
     * Puts the person (uid, name, tel, sexName, age, faceimg) into the doctor's address book as a
     * patient (type "1") or a doctor ("2") with a new version, or gives the row they have there
     * a new version with the person's present data.
     */
    static JsonObject addContact(Store store, String doctorUid, JsonObject person, String type) {
        Map<String, JsonObject> book = store.addressBooks.computeIfAbsent(doctorUid, k -> new LinkedHashMap<>());
        String uid = person.get("uid").getAsString();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject row = book.get(uid);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("aid", String.valueOf(store.nextId("aid")));
            row.addProperty("uid", uid);
            row.addProperty("d_uid", doctorUid);
            row.addProperty("isdel", "0");
            row.addProperty("createtime", now);
            book.put(uid, row);
        }
        String name = Backend.text(person, "name");
        row.addProperty("name", name);
        row.addProperty("tel", Backend.text(person, "tel"));
        row.addProperty("sexName", Backend.text(person, "sexName"));
        row.addProperty("age", Backend.text(person, "age"));
        row.addProperty("faceimg", Backend.text(person, "faceimg"));
        row.addProperty("type", type);
        row.addProperty("typeName", PATIENT.equals(type) ? "患者" : "医生");
        row.addProperty("pinyin", pinyin(name));
        row.addProperty("updatetime", now);
        row.addProperty("ver", (int) store.nextId("addressVer"));
        return row;
    }

    /**
     * {type (0 all, 1 patients), ver} -> {maxVer, list}: the doctor's contacts of that type whose
     * version is above ver, oldest version first; maxVer is the highest version in the book.
     */
    private Object getAddressList(Call call) {
        Account me = b.requireDoctor(call);
        syncColleagues(me);
        int ver = call.integer("ver", 0);
        String type = String.valueOf(call.integer("type", 0));
        List<JsonObject> list = new ArrayList<>();
        int maxVer = 0;
        for (JsonObject row : addressBook(me.uid).values()) {
            int v = row.get("ver").getAsInt();
            maxVer = Math.max(maxVer, v);
            if (v > ver && ("0".equals(type) || type.equals(row.get("type").getAsString()))) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparingInt(r -> r.get("ver").getAsInt()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("maxVer", maxVer);
        data.put("list", list);
        return data;
    }

    /**
     * Gives the doctor's address book each doctor of the doctor's organisations that it lacks,
     * and a new version to each whose name, sex, age or photo changed.
     */
    private void syncColleagues(Account me) {
        Map<String, JsonObject> book = addressBook(me.uid);
        for (String oId : organisationsOf(me.uid)) {
            for (String uid : b.organizations.doctorsOf(store.organisations.get(oId))) {
                Account doctor = store.accountsByUid.get(uid);
                if (doctor == null || uid.equals(me.uid)) {
                    continue;
                }
                JsonObject person = doctorPerson(doctor);
                JsonObject row = book.get(uid);
                if (row == null || !same(row, person)) {
                    addContact(store, me.uid, person, DOCTOR);
                }
            }
        }
    }

    /**
     * {} -> the doctors who joined the organisation the doctor runs (accepted its invitation),
     * under DocInfoEntity's names, in pinyin order (the app indexes but does not sort them); empty
     * when the doctor runs none.
     */
    private Object organizationDoctorLists(Call call) {
        Account me = b.requireDoctor(call);
        List<JsonObject> list = new ArrayList<>();
        JsonObject org = b.organizations.ownedBy(me.uid);
        if (org != null) {
            for (String uid : b.organizations.doctorsOf(org)) {
                if (!uid.equals(me.uid) && store.accountsByUid.containsKey(uid)) {
                    list.add(docInfo(store.accountsByUid.get(uid)));
                }
            }
        }
        list.sort(Comparator.comparing(d -> d.get("pinyin").getAsString()));
        return list;
    }

    /**
     * {keyWord: a phone number} -> {statu, doctorInfo}: for the organisation the doctor runs,
     * statu "2" when the doctor with that phone is already one of its doctors, "3" with the
     * doctor's card when a doctor has that phone, "0" when no doctor has it (to invite by a link).
     */
    private Object searchDoctor(Call call) {
        Account me = b.requireDoctor(call);
        String tel = call.str("keyWord") == null ? "" : call.str("keyWord").trim();
        if (!tel.matches(AccountEndpoints.TEL_REGULAR)) {
            throw Backend.fail(1, "请输入正确的手机号");
        }
        JsonObject org = myOrganisation(me);
        Account doctor = store.accountsByTel.get(tel);
        Map<String, Object> data = new LinkedHashMap<>();
        if (doctor == null) {
            data.put("statu", "0");
        } else if (b.organizations.doctorsOf(org).contains(doctor.uid)) {
            data.put("statu", "2");
        } else {
            data.put("statu", "3");
            JsonObject info = docInfo(doctor);
            info.addProperty("state", Backend.text(doctor.info, "state"));
            data.put("doctorInfo", info);
        }
        return data;
    }

    /** {} -> {isEmKaiFang, isEmprescription, isEmzuozhen}: the server's switches. */
    private Object getOnorOffEmkf(Call call) {
        b.requireDoctor(call);
        Map<String, Integer> data = new LinkedHashMap<>();
        data.put("isEmKaiFang", EM_KAI_FANG);
        data.put("isEmprescription", EM_PRESCRIPTION);
        data.put("isEmzuozhen", EM_ZUO_ZHEN);
        return data;
    }

    /**
     * {uid}: the organisation the doctor runs invites that doctor (Store.inviteToOrganisation); the
     * invitation waits for the doctor's answer.
     */
    private Object inviteJoinOrganization(Call call) {
        Account me = b.requireDoctor(call);
        JsonObject org = myOrganisation(me);
        Account doctor = store.accountsByUid.get(call.str("uid"));
        if (doctor == null) {
            throw Backend.fail(1, "医生不存在");
        }
        if (b.organizations.doctorsOf(org).contains(doctor.uid)) {
            throw Backend.fail(1, "该医生已是机构员工");
        }
        for (JsonObject invite : store.orgInvites.values()) {
            if (Backend.text(org, "o_id").equals(Backend.text(invite, "o_id")) && doctor.uid.equals(Backend.text(invite, "uid"))
                    && "1".equals(Backend.text(invite, "statu"))) {
                throw Backend.fail(1, "已邀请该医生，请等待医生同意");
            }
        }
        store.inviteToOrganisation(Backend.text(org, "o_id"), me.uid, doctor.uid);
        return Backend.ok(0, "邀请成功", new JsonObject());
    }

    /** The organisation the doctor runs; fails when there is none. */
    private JsonObject myOrganisation(Account me) {
        JsonObject org = b.organizations.ownedBy(me.uid);
        if (org == null) {
            throw Backend.fail(1, "您还没有机构，请先完善机构信息");
        }
        return org;
    }

    /** The organisations the doctor runs or joined. */
    private List<String> organisationsOf(String uid) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : store.organisations.entrySet()) {
            if (b.organizations.doctorsOf(e.getValue()).contains(uid)) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    /** A doctor as DocInfoEntity: name, uage, ulevel, usex, sexName, faceimg, uid, age, pinyin. */
    private static JsonObject docInfo(Account doctor) {
        JsonObject d = new JsonObject();
        String name = Backend.text(doctor.info, "name");
        d.addProperty("uid", doctor.uid);
        d.addProperty("name", name);
        d.addProperty("uage", Backend.text(doctor.info, "uage"));
        d.addProperty("age", Backend.text(doctor.info, "uage"));
        d.addProperty("ulevel", Backend.text(doctor.info, "ulevel"));
        d.addProperty("usex", Backend.text(doctor.info, "usex"));
        d.addProperty("sexName", sexName(Backend.text(doctor.info, "usex")));
        d.addProperty("faceimg", Backend.text(doctor.info, "faceimg"));
        d.addProperty("pinyin", pinyin(name));
        return d;
    }

    /** A doctor as an address-book person. */
    private static JsonObject doctorPerson(Account doctor) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", doctor.uid);
        p.addProperty("name", Backend.text(doctor.info, "name"));
        p.addProperty("tel", doctor.tel);
        p.addProperty("sexName", sexName(Backend.text(doctor.info, "usex")));
        p.addProperty("age", Backend.text(doctor.info, "uage"));
        p.addProperty("faceimg", Backend.text(doctor.info, "faceimg"));
        return p;
    }

    private static boolean same(JsonObject row, JsonObject person) {
        for (String f : new String[]{"name", "tel", "sexName", "age", "faceimg"}) {
            if (!Backend.text(row, f).equals(Backend.text(person, f))) {
                return false;
            }
        }
        return true;
    }

    /** usex "1" 男, "2" 女 (DoctorInformationActivity's codes). */
    private static String sexName(String usex) {
        return "1".equals(usex) ? "男" : "2".equals(usex) ? "女" : "";
    }

    /** The name in toneless lowercase pinyin ("张伟" -> "zhangwei"); letters and digits as they are. */
    static String pinyin(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, PINYIN);
                if (readings != null && readings.length > 0) {
                    sb.append(readings[0]);
                } else if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toLowerCase(c));
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

}
