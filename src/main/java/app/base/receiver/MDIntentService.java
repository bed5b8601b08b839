/*
 * Handles push callbacks for the app and turns pass-through payloads into in-app navigation.
 * onReceiveMessageData acknowledges each message, parses the payload as JSON into a GTModel, and
 * uses its type to choose a target activity class and a flag. It then either broadcasts a dialog
 * request inside the app, when isRunForeground finds the app's process in the foreground, or posts
 * a system notification through showNofi, whose tap action comes from getDefalutIntent.
 * Message-center types also save the raw payload and per-category flags through SPUtils and post
 * an EventBus event. Command results for action 10006 are only logged by feedbackResult.
 */
package app.base.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.data.model.GTModel;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yx.tongjun.base.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The push SDK invokes these callbacks. Only onReceiveMessageData and onReceiveCommandResult do
 * real work; the other callbacks are empty or only log.
 */
public class MDIntentService extends GTIntentService {
    private String data;
    public MDIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is logged here and not stored anywhere in this class.
        Log.e("intentSer", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // taskid and messageid also key the feedback acknowledgement below. It is sent before the
        // payload is checked, so null, empty or malformed payloads are acknowledged too.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtils.d("intentSer", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        LogUtils.d("intentSer", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkgName + "\ncid = " + cid);

        // A null payload is logged and processing stops, because the else branch is skipped.
        if (payload == null) {
            LogUtils.e("intentSer", "receiver payload = null");
        } else {
            data = new String(payload);
            // new String(byte[]) decodes with the platform default charset. An empty result ends
            // processing silently.
            String mPayload = new String(payload);
            if (TextUtils.isEmpty(mPayload)) {
                return;
            }
            GTModel gtModel;
            try {
                // Malformed JSON throws JsonSyntaxException and the message is dropped without
                // logging. A null model is dropped by the check below.
                gtModel = new Gson().fromJson(mPayload, GTModel.class);
            } catch (JsonSyntaxException e) {
                return;
            }
            if (gtModel == null) {
                return;
            }
            // The type string picks the branch. "2" to "5" go to the message center, "1" to a case
            // detail screen with mid, and "6" to a case list. Any other type keeps clz empty, flag
            // 0 and pendingIntent null, and still reaches the display step.
            String gtType = gtModel.getType();
            PendingIntent pendingIntent = null;
            String clz = "";
            int flag = 0;
            if (gtType.equals("2") || gtType.equals("3") || gtType.equals("4") || gtType.equals("5")) {
                // For types 2 to 5 the whole payload is kept under mGTData with IsGetGTMessage set
                // true, and only the matching category flag is set false. For example, type "4"
                // writes MyMessageIsOpen=false.
                SPUtils.getInstance().put("mGTData", mPayload);
                SPUtils.getInstance().put("IsGetGTMessage", true);
                if (gtType.equals("2")) {
                    SPUtils.getInstance().put("ActivityMessageIsOpen", false);
                } else if (gtType.equals("3")) {
                    SPUtils.getInstance().put("SystemMessageIsOpen", false);
                } else if (gtType.equals("4")) {
                    SPUtils.getInstance().put("MyMessageIsOpen", false);
                } else if (gtType.equals("5")) {
                    SPUtils.getInstance().put("PerferMessageIsOpen", false);
                }
                // This name is later resolved with Class.forName and is also sent as str_class. A
                // wrong name only surfaces at runtime, where getDefalutIntent returns null.
                clz = "com.yx.tongjun.ui.activity.MessageCenterActivity";

                // EventBus delivers by event type, so subscribers taking a String receive this
                // plain "msg" event.
                EventBus.getDefault().post("msg");
                pendingIntent = getDefalutIntent(context,2, "",clz);
                flag = 2;
            } else if (gtModel.getType().equals("1")) {
                clz = "com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity";
                // Only this branch passes type 1 to getDefalutIntent, so only the case-detail
                // intent carries the mid extra.
                pendingIntent = getDefalutIntent(context, 1, gtModel.getContentArr().getMid(), clz);
                flag = 1;
            } else if (gtModel.getType().equals("6")) {
                clz = "com.yx.tongjun.base.ui.activity.MyMedicalCaseListActivity";
                pendingIntent = getDefalutIntent(context, 3, "", clz);
                flag = 3;
            }
            // In the foreground, an in-app broadcast carries message, title, class, flag and mid,
            // and no notification is posted. Otherwise a notification uses the PendingIntent built
            // above.
            if (isRunForeground(context)) {
                Intent intent = new Intent("action_message_get_dialog");
                // setPackage limits this implicit broadcast to receivers inside this app's
                // package.
                intent.setPackage(context.getPackageName());
                intent.putExtra("msg", gtModel.getContentArr().getMessage());
                intent.putExtra("title", gtModel.getContentArr().getTitle());
                intent.putExtra("str_class", clz);
                // flags is the 0–3 branch flag chosen above, not Intent flags.
                intent.putExtra("flags", flag);
                intent.putExtra("mid", gtModel.getContentArr().getMid());
                context.sendBroadcast(intent);
            } else {
                showNofi(context, gtModel.getContentArr().getTitle(),gtModel.getContentArr().getMessage(),pendingIntent);
            }
        }
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        int action = cmdMessage.getAction();

        // 第三方回执结果
        if (action == 10006) {
            // Only action 10006 is handled. Its message is cast to FeedbackCmdMessage, and any
            // other action is ignored.
            feedbackResult((FeedbackCmdMessage)cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Reads the acknowledgement fields and only logs them. Nothing is stored or retried.
     */
    private void feedbackResult(FeedbackCmdMessage cmdMessage) {
        String appid = cmdMessage.getAppid();
        String taskId = cmdMessage.getTaskId();
        String actionId = cmdMessage.getActionId();
        String result = cmdMessage.getResult();
        long timestamp = cmdMessage.getTimeStamp();
        String cid = cmdMessage.getClientId();

        Log.d("intentSer", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskId + "\nactionid = " + actionId + "\nresult = "
                + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * 点击到显示界面
     * @param type  为1时携带mid
     * @param value mid
     * @param className 要跳转的界面
     * @return
     */
    private PendingIntent getDefalutIntent(Context context,int type,String value, String className) {
        PendingIntent pendingIntent=null;
        try {
            Class clazz =null;
            // Class.forName needs the fully qualified name. Any exception here or in getActivity
            // is caught and printed, and the method then returns null.
            clazz = Class.forName(className);
            Intent resultIntent = new Intent(context, clazz);
            if (type==1){
                resultIntent.putExtra("mid", value);
            }
            // NEW_TASK is required to start an activity from a non-activity context such as this
            // service. CLEAR_TOP brings an existing instance forward by clearing the activities
            // above it.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code is the low 32 bits of the current millisecond time. PendingIntents
            // differing only in extras match when codes are equal, and without FLAG_UPDATE_CURRENT
            // the existing one keeps its old extras. FLAG_IMMUTABLE: on Android 12+ a PendingIntent
            // without it (or FLAG_MUTABLE) throws, which left the notification opening nothing.
            int requestCode = (int) System.currentTimeMillis();
            pendingIntent = PendingIntent.getActivity(context, requestCode, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pendingIntent;
    }

    private void sendMessage(String msg, int flag){
        Message message = Message.obtain();
        message.what = flag;
        message.obj = msg;
    }
    private static int cnt = 0;

    /**
     * Posts a custom-layout notification on the fixed channel id CHANNEL_ID. On API 26+ the
     * channel is created with the title as its user-visible name.
     */
    private void showNofi(Context context ,String title, String content,PendingIntent pendingIntent) {
        Notification notification = null;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String channel_id_01 = "CHANNEL_ID";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The default is applied before channel creation so the channel name falls back too.
            // Older API levels skip this block and get the same default below.
            if (TextUtils.isEmpty(title)) {
                title = "消息提醒";
            }
            // 通道描述
            NotificationChannel notificationChannel = new NotificationChannel(channel_id_01, title, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel_id_01);
        // R.layout.my_notification must contain tvtitle and tv_content. The content is set as
        // given, without a fallback.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.my_notification);

        if(TextUtils.isEmpty(title)) title = "消息提醒";

        remoteViews.setTextViewText(R.id.tvtitle,title);
        remoteViews.setTextViewText(R.id.tv_content, content);

        notification = builder
                .setContent(remoteViews)
                .setContentIntent(pendingIntent)
                //设置消息创建时间
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.push_small)
                .build();
        // AUTO_CANCEL dismisses the notification on tap. defaults is assigned rather than OR-ed,
        // so only the default sound is requested.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        //默认提示音
        notification.defaults = Notification.DEFAULT_SOUND;
        // The id comes from the current time, so each push appears as a separate notification
        // instead of replacing the previous one.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }


    /**
     * Returns true only for a process whose name equals the package name exactly and whose
     * importance is IMPORTANCE_FOREGROUND. A null process list counts as background.
     */
    public boolean isRunForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        //获取当前正在运行的进程
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processes) {
            if (runningAppProcessInfo.processName.equals(packageName)
                    && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
