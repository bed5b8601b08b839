/**
 * Stand-in for Getui's GTIntentService (com.igexin.sdk.GTIntentService), the service the SDK hands
 * push events to. Getui is not reachable here, so events arrive only the way a test (or any local
 * sender) starts the service: an Intent whose extra {@link #EXTRA_MESSAGE} holds the message.
 * onStartCommand passes it, on the main thread, to the matching callback:
 * GTTransmitMessage -> onReceiveMessageData, GTCmdMessage (and FeedbackCmdMessage) ->
 * onReceiveCommandResult, GTNotificationMessage -> onNotificationMessageArrived; then the service
 * stops itself for that start, as an IntentService does.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

public abstract class GTIntentService extends Service {

    /** Intent extra (Serializable) holding the message to deliver. */
    public static final String EXTRA_MESSAGE = "com.igexin.sdk.EXTRA_MESSAGE";

    public GTIntentService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Serializable message = intent == null ? null : intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) message);
        } else if (message instanceof GTCmdMessage) {
            onReceiveCommandResult(this, (GTCmdMessage) message);
        } else if (message instanceof GTNotificationMessage) {
            onNotificationMessageArrived(this, (GTNotificationMessage) message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
