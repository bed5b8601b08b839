/*
 * Turns push-related broadcasts into user-visible actions based on the action string. For a new
 * message it re-broadcasts the intent under a dialog action and posts a notification that opens
 * the case detail screen with the message id. One action launches that detail screen directly, and
 * another posts a notification for the case list screen. Notifications use a custom RemoteViews
 * layout, and their tap targets are built by class name.
 */
package com.yx.tongjun.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;

public class NotificationClickReceiver extends BroadcastReceiver {
    /**
     * Resolves the activity class by name and returns null if that fails, which leaves the
     * notification without a tap action. flags == 1 is the only value that attaches mid.
     */
    private PendingIntent getDefalutIntent(Context context, int flags, String mid, String splashAc) {
        PendingIntent pendingIntent = null;
        try {
            Class<?> clazz = Class.forName(splashAc);
            Intent intent = new Intent(context, clazz);
            if (flags == 1) {
                intent.putExtra("mid", mid);//传入推送的ID值到详情页面
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code is a random value from 0 to 99. With flag 0, an existing
            // PendingIntent with the same code and an equal intent is returned with its old
            // extras.
            pendingIntent = PendingIntent.getActivity(context, (int) (Math.random() * 100), intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pendingIntent;
    }

    private void showNofi(Context context, String title, String content, PendingIntent pendingIntent) {
        Notification notification = null;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        RemoteViews customView = new RemoteViews(context.getPackageName(),
                R.layout.my_notification);
        // An empty or null title is replaced with the default reminder text.
        if (TextUtils.isEmpty(title)) {
            title = "消息提醒";
        }
        customView.setTextViewText(R.id.tvtitle, title);
        customView.setTextViewText(R.id.tv_content, content);

        builder.setContent(customView)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.push_small);

        notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        // Using the current time as the id gives each notification its own id, so later ones do
        // not replace earlier ones.
        int nid = (int) System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(nid, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // An intent without an action throws a NullPointerException here.
        if (intent.getAction().equals("action_message_get")) {//如果是推送消息
            // The same intent object is re-sent under the new action, so the dialog receiver gets
            // the same extras; mid is read afterwards and is unaffected.
            intent.setAction("action_message_get_dialog");//转发为弹窗广播
            context.sendBroadcast(intent);
            String mid = intent.getStringExtra("mid");
            showNofi(context, intent.getStringExtra("title"), intent.getStringExtra("message"), getDefalutIntent(context, 1, mid, "com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity"));

        } else if (intent.getAction().equals("action_message_get_MedicalCasesDetailActivity")) {//如果是推送消息跳转页面的
            String mid = intent.getStringExtra("mid");
            // Starting an activity from a receiver requires FLAG_ACTIVITY_NEW_TASK.
            Intent intent1 = new Intent(context, MedicalCasesDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("mid", mid);
            context.startActivity(intent1);

        } else if (intent.getAction().equals("action_message_get_mymedicalcase")) {
            // flags 0 means no mid is attached, so the list screen opens without one.
            showNofi(context, intent.getStringExtra("title"), intent.getStringExtra("message"), getDefalutIntent(context, 0, null, "com.yx.tongjun.base.ui.activity.MyMedicalCaseListActivity"));
        }

    }

}
