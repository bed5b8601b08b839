package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback (FeedbackActivity): a conversation between each doctor and the platform's staff. The
 * doctor's messages come from addFeedBack (who "1"); the staff answer on the server's side
 * ({@link #reply}, who "2"). Each message under FeedBackModel's names: id, uid (the doctor), who,
 * addtime (seconds since the epoch, as text), ctx.
 */
public final class FeedbackEndpoints {

    private final Backend b;
    private final Store store;
    private final List<JsonObject> messages = new ArrayList<>();

    FeedbackEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    FeedbackEndpoints register() {
        b.post("getFeedBack", this::getFeedBack);
        b.post("addFeedBack", this::addFeedBack);
        return this;
    }

    /** The platform's staff answer the doctor with this phone (server side). */
    public JsonObject reply(String tel, String ctx) {
        synchronized (store) {
            return add(store.accountsByTel.get(tel).uid, "2", ctx);
        }
    }

    /** The doctor's conversation, oldest first. */
    public List<JsonObject> of(String uid) {
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : messages) {
                if (uid.equals(m.get("uid").getAsString())) {
                    list.add(m);
                }
            }
            return list;
        }
    }

    /** {} -> the doctor's conversation, oldest first. */
    private Object getFeedBack(Call call) {
        return of(b.requireDoctor(call).uid);
    }

    /** {ctx}: the doctor's new message. */
    private Object addFeedBack(Call call) {
        Account me = b.requireDoctor(call);
        String ctx = call.str("ctx");
        if (ctx == null || ctx.trim().isEmpty()) {
            throw Backend.fail(1, "反馈内容不能为空");
        }
        add(me.uid, "1", ctx.trim());
        return Backend.ok(0, "提交成功", null);
    }

    private JsonObject add(String uid, String who, String ctx) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(store.nextId("feedback")));
        m.addProperty("uid", uid);
        m.addProperty("who", who);
        m.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        m.addProperty("ctx", ctx);
        messages.add(m);
        return m;
    }
}
