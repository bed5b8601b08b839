package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings' requests: the home page's title (PersonTitleSetActivity; read back by
 * getAppSetting from Account.info "app_title") and applying to cancel the account
 * (SettingActivity), which the platform's staff handle later: the application is recorded.
 */
public final class SettingEndpoints {

    private final Backend b;
    /** Applications to cancel an account: uid -> when applied. */
    public final Map<String, String> cancelApplications = new LinkedHashMap<>();

    SettingEndpoints(Backend b) {
        this.b = b;
    }

    SettingEndpoints register() {
        b.post("setAppTitle", this::setAppTitle);
        b.post("userCancel", this::userCancel);
        return this;
    }

    /** {app_title} -> {app_title}: the doctor's home-page title. */
    private Object setAppTitle(Call call) {
        Account me = b.requireDoctor(call);
        String title = call.str("app_title");
        if (title == null || title.trim().isEmpty()) {
            throw Backend.fail(1, "首页标题不能为空");
        }
        me.info.addProperty("app_title", title.trim());
        JsonObject o = new JsonObject();
        o.addProperty("app_title", title.trim());
        return o;
    }

    /** {}: records the doctor's application to cancel the account; the account stays as it is. */
    private Object userCancel(Call call) {
        Account me = b.requireDoctor(call);
        cancelApplications.putIfAbsent(me.uid, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Backend.ok(0, "注销申请已提交，工作人员将在5个工作日内处理", null);
    }
}
