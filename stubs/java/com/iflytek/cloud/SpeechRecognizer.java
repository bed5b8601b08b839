/**
 * Stand-in for iFlytek's SpeechRecognizer (com.iflytek.cloud.SpeechRecognizer). No recognition
 * service is available here. Initialization succeeds (the InitListener gets 0, posted to the main
 * thread after createRecognizer returns), and startListening accepts the session (returns 0) and
 * then reports to the listener, on the main thread, onError with a SpeechError saying speech
 * recognition is not available here (code {@link #ERROR_NOT_AVAILABLE}, this stand-in's own code).
 * cancel and destroy drop a report not yet delivered; stopListening does not.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    /** The code of the "not available" error this stand-in reports. */
    public static final int ERROR_NOT_AVAILABLE = 21001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingError;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        cancel();
        pendingError = () -> {
            pendingError = null;
            listener.onError(new SpeechError(ERROR_NOT_AVAILABLE, "此环境中没有语音识别服务，请直接输入文字"));
        };
        mainHandler.post(pendingError);
        return 0;
    }

    public void stopListening() {
    }

    public void cancel() {
        if (pendingError != null) {
            mainHandler.removeCallbacks(pendingError);
            pendingError = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
