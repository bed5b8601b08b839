package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message centre: the system announcements and the selected activities the server's
 * operators publish ({@link #announce}, {@link #addActivity}), each doctor's own messages and
 * organisation messages ({@link Store#messages}), and answering an organisation's invitation
 * ({@link Store#orgInvites}). Lists run newest first and page by the id of the last item held.
 */
public final class MessageEndpoints {

    static final int DEFAULT_PAGE = 15;
    static final String ACTIVITY_PAGE = "index.php/Home/web/activity";

    private final Backend b;
    private final Store store;
    private final List<JsonObject> announcements = new ArrayList<>();
    private final List<JsonObject> activities = new ArrayList<>();

    MessageEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    MessageEndpoints register() {
        b.post("messageCenterList", this::messageCenterList);
        b.post("getAnnouncementList", this::getAnnouncementList);
        b.post("getMessageList", this::getMessageList);
        b.post("getActivityList", this::getActivityList);
        b.post("orgInviteInfo", this::orgInviteInfo);
        b.post("handleOrgInvite", this::handleOrgInvite);
        b.page(ACTIVITY_PAGE, "a_id", this::activityPage);
        return this;
    }

    /** Publishes a system announcement to every doctor, as the server's operators do. */
    public void announce(String title, String content) {
        synchronized (store) {
            JsonObject m = new JsonObject();
            m.addProperty("m_id", String.valueOf(store.nextId("announcement")));
            m.addProperty("m_title", title);
            m.addProperty("m_content", content);
            m.addProperty("m_createtime", Backend.now());
            announcements.add(m);
        }
    }

    /** Publishes a selected activity, its page (name and instruction) served under {@value #ACTIVITY_PAGE}. */
    public void addActivity(String name, String instruction) {
        synchronized (store) {
            JsonObject a = new JsonObject();
            String id = String.valueOf(store.nextId("activity"));
            long seconds = System.currentTimeMillis() / 1000;
            a.addProperty("a_id", id);
            a.addProperty("name", name);
            a.addProperty("instruction", instruction);
            a.addProperty("img", b.baseUrl() + "Public/Uploads/activity/" + id + ".jpg");
            a.addProperty("url", b.baseUrl() + ACTIVITY_PAGE + "?a_id=" + id);
            a.addProperty("start_time", String.valueOf(seconds));
            a.addProperty("end_time", String.valueOf(seconds + 30L * 24 * 3600));
            a.addProperty("creat_time", Backend.now());
            activities.add(a);
        }
    }

    /** The activity's {name, instruction}; null when there is no activity aId. */
    private String[] activityPage(String aId) {
        for (JsonObject a : activities) {
            if (a.get("a_id").getAsString().equals(aId)) {
                return new String[]{a.get("name").getAsString(), a.get("instruction").getAsString()};
            }
        }
        return null;
    }

    /** -> the newest item of each kind as {content, dateTime}; a kind with none is left out. */
    private Object messageCenterList(Call call) {
        Account me = b.requireDoctor(call);
        JsonObject data = new JsonObject();
        if (!activities.isEmpty()) {
            JsonObject a = activities.get(activities.size() - 1);
            data.add("activity", latest(a.get("name"), a.get("creat_time")));
        }
        if (!announcements.isEmpty()) {
            JsonObject m = announcements.get(announcements.size() - 1);
            data.add("sysMessage", latest(m.get("m_title"), m.get("m_createtime")));
        }
        List<JsonObject> mine = messagesOf(me, "1");
        if (!mine.isEmpty()) {
            data.add("myMessage", latest(mine.get(0).get("m_title"), mine.get(0).get("m_createtime")));
        }
        List<JsonObject> org = messagesOf(me, "2");
        if (!org.isEmpty()) {
            data.add("organizationMessage", latest(org.get(0).get("m_title"), org.get(0).get("m_createtime")));
        }
        return data;
    }

    private static JsonObject latest(JsonElement content, JsonElement dateTime) {
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.add("dateTime", dateTime);
        return o;
    }

    /** The doctor's messages of this type ("1" mine, "2" organisation), newest first. */
    private List<JsonObject> messagesOf(Account me, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.messages.values()) {
            if (me.uid.equals(m.get("uid").getAsString()) && type.equals(m.get("type").getAsString())) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** {lastId, pageSize} -> system announcements, newest first. */
    private Object getAnnouncementList(Call call) {
        b.requireDoctor(call);
        List<JsonObject> newest = new ArrayList<>(announcements);
        Collections.reverse(newest);
        return page(call, newest, "m_id");
    }

    /** {lastId, pageSize, type} -> the doctor's messages of the type, newest first. */
    private Object getMessageList(Call call) {
        Account me = b.requireDoctor(call);
        String type = call.str("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw Backend.fail(1, "消息类型不正确");
        }
        return page(call, messagesOf(me, type), "m_id");
    }

    /** {lastId, pageSize} -> the selected activities, newest first. */
    private Object getActivityList(Call call) {
        b.requireDoctor(call);
        List<JsonObject> newest = new ArrayList<>(activities);
        Collections.reverse(newest);
        return page(call, newest, "a_id");
    }

    /** The items after the one whose id is lastId (from the top when empty), pageSize of them. */
    private static Reply page(Call call, List<JsonObject> newestFirst, String idField) {
        String lastId = call.str("lastId");
        int size = call.integer("pageSize", DEFAULT_PAGE);
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            from = newestFirst.size();
            for (int i = 0; i < newestFirst.size(); i++) {
                if (lastId.equals(newestFirst.get(i).get(idField).getAsString())) {
                    from = i + 1;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(newestFirst.size(), from + size); i++) {
            list.add(newestFirst.get(i));
        }
        return Backend.ok(list).hasNext(from + size < newestFirst.size());
    }

    /** The invitation oid_id sent to this doctor; otherwise fails. */
    private JsonObject inviteTo(Account me, String oidId) {
        JsonObject invite = oidId == null ? null : store.orgInvites.get(oidId);
        if (invite == null || !me.uid.equals(invite.get("uid").getAsString())) {
            throw Backend.fail(1, "邀请不存在");
        }
        return invite;
    }

    /** {oid_id} -> the inviting organisation with the invitation's state as inviteStatu. */
    private Object orgInviteInfo(Call call) {
        JsonObject invite = inviteTo(b.requireDoctor(call), call.str("oid_id"));
        JsonObject org = store.organisations.get(invite.get("o_id").getAsString()).deepCopy();
        org.remove("uid");
        org.remove("fans");
        if (org.has("o_img") && !org.get("o_img").getAsString().isEmpty()) {
            org.addProperty("o_img", b.baseUrl() + org.get("o_img").getAsString());
        }
        org.add("inviteStatu", invite.get("statu"));
        return org;
    }

    /** {oid_id, statu}: accepts ("2", the doctor joins the organisation) or refuses ("3"). */
    private Object handleOrgInvite(Call call) {
        JsonObject invite = inviteTo(b.requireDoctor(call), call.str("oid_id"));
        String statu = call.str("statu");
        if (!"2".equals(statu) && !"3".equals(statu)) {
            throw Backend.fail(1, "参数错误");
        }
        if (!"1".equals(invite.get("statu").getAsString())) {
            throw Backend.fail(1, "该邀请已处理");
        }
        invite.addProperty("statu", statu);
        invite.addProperty("update_time", Backend.now());
        return Backend.ok(0, "2".equals(statu) ? "已同意邀请" : "已拒绝邀请", null);
    }
}
