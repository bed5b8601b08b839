/*
 * Checks how push messages are handled, from end to end, under Robolectric. Each test builds a
 * pass-through message with push, starts MDIntentService with it, then looks at what the app
 * produced: the shadowed NotificationManager's list, the latest dialog, or the next started
 * activity. The background test first makes the activity manager report the app's process as
 * cached, while the foreground test relies on the resumed MainActivity that logging in returns.
 * Notification text is read by applying each notification's RemoteViews through viewText, so the
 * checks depend on the ids tvtitle and tv_content.
 */
package com.yx.tongjun.jobs.main;

import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.ui.activity.MainActivity;
import com.yx.tongjun.ui.activity.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import app.base.receiver.MDIntentService;

/**
 * Push messages handed to MDIntentService the way Getui hands them: with the app in the
 * background a notification, whose tap opens the message centre (showing which kind is new) or
 * the case; with the app in front a dialog on the current screen, whose 查看详情 opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends WithBackend {

    /**
     * Shared by the helpers for the package name, the system services and a context to apply
     * RemoteViews with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void inTheBackgroundANotificationOpensItsScreen() throws Exception {
        AppRun.registerAndLogIn(backend, "13800000097", AppRun.PASSWORD);
        // Fakes the running process list with one entry for this package, so a check of the
        // running processes sees the app as not in front.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // IMPORTANCE_CACHED is a background importance, which steers the service to post a
        // notification instead of showing a dialog.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        push("{\"type\":\"3\",\"contentArr\":{\"title\":\"系统通知\",\"message\":\"新版本已发布\"}}");
        // Taken while it is the only notification, so it can be told apart from the second one
        // later by identity rather than by position.
        Notification system = shadowOf(notifications).getAllNotifications().get(0);
        // Advances the main looper clock by a second between the two pushes.
        AppRun.idleFor(1000);
        // A case push with mid 25 and an empty title; the notification still gets a fixed title,
        // as asserted below.
        push("{\"type\":\"1\",\"contentArr\":{\"mid\":\"25\",\"title\":\"\",\"message\":\"患者已付款\"}}");
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(2, shown.size());
        // The order of getAllNotifications is not relied on: whichever entry is not the system one
        // is the payment notification.
        Notification paid = shown.get(shown.get(0) == system ? 1 : 0);
        assertEquals("系统通知", title(system));
        assertEquals("新版本已发布", content(system));
        assertEquals("消息提醒", title(paid));

        // The content intent must carry FLAG_IMMUTABLE, which recent Android versions require of
        // PendingIntents.
        assertTrue((shadowOf(paid.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        // Sending it starts the activity directly; the intent is taken from the shadow
        // application's queue, so no screen is built.
        paid.contentIntent.send();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MedicalCasesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The payload's mid travels to the case screen as the string extra "mid".
        assertEquals("25", detail.getStringExtra("mid"));

        system.contentIntent.send();
        // follow builds the started activity, so its views can be checked.
        MessageCenterActivity centre = (MessageCenterActivity) AppRun.follow();
        // The system-message badge shows for the new system push and hides once its row is tapped.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.system_message_num).getVisibility());
        centre.findViewById(R.id.system_message_rl).performClick();
        assertEquals(View.GONE, centre.findViewById(R.id.system_message_num).getVisibility());
    }

    @Test
    public void inFrontADialogOpensItsScreen() {
        // registerAndLogIn returns the resumed MainActivity, so the app is in front without faking
        // the process list.
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, "13800000098", AppRun.PASSWORD);
        // The home fragment is found by its tag f0; its message prompt starts hidden.
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        assertEquals(View.GONE, home.findViewById(R.id.message_prompt).getVisibility());

        push("{\"type\":\"4\",\"contentArr\":{\"title\":\"处方已发货\",\"message\":\"张三的处方已发货\"}}");
        // Runs the posted work, so the dialog and the home prompt exist before they are checked.
        AppRun.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.message_prompt).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("处方已发货", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("张三的处方已发货", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The dialog's submit button, 查看详情, opens the message centre with the personal-message
        // badge shown.
        dialog.findViewById(R.id.submit).performClick();
        MessageCenterActivity centre = (MessageCenterActivity) AppRun.follow();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.my_message_num).getVisibility());
        assertEquals("消息中心", text(centre, R.id.title_text));
    }

    @Test
    public void aPushThatIsNotJsonIsIgnored() {
        // A payload that is not JSON must not crash the service, and it must post no notification.
        push("测试推送");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** Getui hands a pass-through message to the app's GTIntentService. */
    private void push(String payload) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId("task-1");
        // The id is derived from the payload, so different pushes in one test get different
        // message ids.
        message.setMessageId("msg-" + payload.hashCode());
        message.setPkgName(app.getPackageName());
        message.setPayload(payload.getBytes());
        // EXTRA_MESSAGE is the extra under which GTIntentService expects the message.
        Intent intent = new Intent(app, MDIntentService.class).putExtra(GTIntentService.EXTRA_MESSAGE, message);
        // create followed by startCommand runs onCreate and onStartCommand on the test thread
        // (flags 0, startId 1), so the push is handled before push returns.
        Robolectric.buildService(MDIntentService.class, intent).create().startCommand(0, 1);
    }

    private String title(Notification n) {
        return viewText(n, R.id.tvtitle);
    }

    private String content(Notification n) {
        return viewText(n, R.id.tv_content);
    }

    private String viewText(Notification n, int id) {
        // Applies the RemoteViews into a throwaway FrameLayout parent to get real views; the id
        // must name a TextView in that layout, or the cast or the lookup fails.
        View view = n.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
