/*
 * Shows an editable text dialog that can also dictate speech into that text through the iFlytek
 * recognizer. When speech mode is on, initView starts a 60-second countdown and creates the
 * recognizer asynchronously. Listening begins only after both the init callback has succeeded and
 * show() has run, in either order; tryStartListening checks the shared flags for this. Recognized
 * fragments are collected in order and joined into the EditText. stopSpeeching ends recording and
 * switches to edit mode but keeps the recognizer; dismiss destroys the recognizer and resets all
 * state.
 */
package com.yx.tongjun.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.speech.util.JsonParser;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.speech.XfyunSpeechHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContextPreviewDialog extends Dialog {

    /** 语音最长录入时间（毫秒） */
    private static final long SPEECH_MAX_MILLIS = 60_000L;

    /**
     * Nullable mode flag: null counts as not speaking (see isSpeechingNow). It is set to false
     * when recording stops, so the layout can switch to edit mode.
     */
    private Boolean isSpeeching;
    private SpeechRecognizer mIat;
    /**
     * Set only by a successful init callback; one of the gates in tryStartListening.
     */
    private boolean recognizerReady;
    /**
     * Guards against a second startListening while a session is running; cleared on start failure,
     * stop and release.
     */
    private boolean listening;
    /**
     * Set by show(), so listening never starts before the dialog is on screen.
     */
    private boolean startRequested;

    private CountDownTimer countDownTimer;
    private TextView tvTitle;
    private LinearLayout llTitleSpeeching;
    private TextView tvTipsCount;
    private EditText editText;
    private Button btnStopSpeeching;
    private Button btnSure;

    /**
     * LinkedHashMap keeps fragments in arrival order. A fragment that arrives again with the same
     * sn replaces the earlier text instead of adding to it.
     */
    private final Map<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Return code of the last startListening call; 0 means success.
     */
    private int ret = 0;

    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onYesClick(EditText editText);
    }

    /**
     * The content view is set here so that the findViewById calls in initView, which runs from
     * onCreate, find the views. With this constructor alone, isSpeeching stays null, which means
     * edit mode.
     */
    public ContextPreviewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.dialog_context_preview);
    }

    public ContextPreviewDialog(Context context, OnViewClickListener listener, Boolean isSpeeching) {
        this(context);
        this.listener = listener;
        this.isSpeeching = isSpeeching;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onStopSpeechClick(View v) {
        stopSpeeching();
    }

    /**
     * Hands the EditText itself to the listener and does not close the dialog; the caller reads
     * the text and decides whether to dismiss.
     */
    private void onSureClick(View v) {
        listener.onYesClick(editText);
    }

    /**
     * Init callback of the recognizer; a code other than 0 is a failure, and then listening never
     * starts because recognizerReady stays false.
     */
    private void onInitResult(int code) {
        LogUtils.d("SpeechRecognizer init() code = " + code);
        if (code != 0) {
            ToastUtils.showLong("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            return;
        }
        // The dialog may have been dismissed before init finished; the recognizer is gone then.
        if (mIat == null) {
            return;
        }
        // setParam dereferences mIat, so it has to run after the null check above and before the
        // recognizer is marked ready.
        setParam();
        recognizerReady = true;
        tryStartListening();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        llTitleSpeeching = findViewById(R.id.ll_title_speeching);
        tvTipsCount = findViewById(R.id.tv_tips_count);
        editText = findViewById(R.id.editText);

        Button btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener((v) -> onCancelClick(v));

        btnStopSpeeching = findViewById(R.id.btn_stop_speeching);
        btnStopSpeeching.setOnClickListener((v) -> onStopSpeechClick(v));

        btnSure = findViewById(R.id.btn_sure);
        btnSure.setOnClickListener((v) -> onSureClick(v));

        setViewDefault();
        // Speech mode only: the countdown and the recognizer are set up here, and in edit mode
        // both stay null.
        if (isSpeechingNow()) {
            if (!XfyunSpeechHelper.ensureInitialized(getContext())) {
                ToastUtils.showLong("语音功能暂不可用，请稍后重试");
                // The dismiss is posted, not called directly, because initView runs inside
                // onCreate during show(); the dialog closes after that pass has finished.
                editText.post(this::dismiss);
                return;
            }
            // Counts down from 60,000 ms in 1,000 ms ticks; each tick shows whole seconds left,
            // e.g. 42,500 ms shows "42", and onFinish stops recording.
            countDownTimer = new CountDownTimer(SPEECH_MAX_MILLIS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTipsCount.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    ToastUtils.showLong("语音录入已达 60 秒上限，已自动停止");
                    stopSpeeching();
                }
            }.start();

            // The result arrives later in onInitResult; until then mIat exists but recognizerReady
            // is false.
            mIat = SpeechRecognizer.createRecognizer(getContext(), (code) -> {
                onInitResult(code);
            });
        }
    }

    private boolean isSpeechingNow() {
        return Boolean.TRUE.equals(isSpeeching);
    }

    /**
     * Extracts the text and the sn field of one result, stores it and rebuilds the whole EditText
     * from every stored fragment. For example, sn 1 "你好" and then sn 2 "世界" give "你好世界". If the
     * JSON cannot be parsed, the fragment is stored under a null key, which LinkedHashMap accepts.
     * The cursor is moved to the end of the text.
     */
    private void printResult(final RecognizerResult results) {
        final String text = JsonParser.parseIatResult(results.getResultString());
        String sn;
        try {
            sn = (new JSONObject(results.getResultString())).optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
            sn = null;
        }
        mIatResults.put(sn, text);
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        editText.setText(resultBuffer.toString());
        editText.setSelection(editText.length());
    }

    /**
     * Resets every gate flag, so a later tryStartListening does nothing, then stops, cancels and
     * destroys the recognizer. Setting mIat to null makes a late init callback return early.
     */
    private void releaseRecognizer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isSpeeching = false;
        listening = false;
        recognizerReady = false;
        startRequested = false;
        if (mIat != null) {
            mIat.stopListening();
            mIat.cancel();
            mIat.destroy();
            mIat = null;
        }
    }

    /**
     * Switches between the speaking layout (speaking title bar and stop button) and the editing
     * layout (plain title and confirm button); the local variable shadows the field.
     */
    private void setViewDefault() {
        boolean isSpeeching = isSpeechingNow();
        tvTitle.setVisibility(isSpeeching ? View.GONE : View.VISIBLE);
        btnSure.setVisibility(isSpeeching ? View.GONE : View.VISIBLE);
        llTitleSpeeching.setVisibility(isSpeeching ? View.VISIBLE : View.GONE);
        btnStopSpeeching.setVisibility(isSpeeching ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts only when all of these hold: init has succeeded, show() has run, no session is
     * active, speech mode is on and the recognizer exists. Clearing the old results means a new
     * session replaces the text instead of appending to it.
     */
    private void tryStartListening() {
        if (!recognizerReady || !startRequested || listening || !isSpeechingNow() || mIat == null) {
            return;
        }
        listening = true;
        mIatResults.clear();
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            listening = false;
            ToastUtils.showLong("听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            ToastUtils.showLong("请开始说话…");
        }
    }

    /**
     * Releases the recognizer and the timer before the window goes away, so that no more callbacks
     * change the views.
     */
    @Override
    public void dismiss() {
        releaseRecognizer();
        super.dismiss();
    }

    private final RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {
            ToastUtils.showLong("开始说话");
        }

        // Any recognition error ends the session and turns the dialog into edit mode, keeping the
        // text recognized so far.
        @Override
        public void onError(SpeechError error) {
            LogUtils.d("onError " + error.getPlainDescription(true));
            ToastUtils.showLong(error.getPlainDescription(true));
            stopSpeeching();
        }

        @Override
        public void onEndOfSpeech() {
            ToastUtils.showLong("结束说话");
        }

        // Every partial result is written to the EditText as it arrives; the last one is only
        // logged in addition.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtils.d(results.getResultString());
            if (isLast) {
                LogUtils.d("onResult 结束");
            }
            printResult(results);

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                LogUtils.d("session id =" + sid);
            }
        }
    };

    /**
     * Widens the dialog window to the full display width before the views are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);  // 设置生效
        initView();
    }

    /**
     * editText is assigned in initView, so this works only after the dialog has been shown once.
     */
    public void setContext(String text) {
        editText.setText(text);
    }

    /**
     * Requires a non-null mIat and is called only from onInitResult. The recorded audio is written
     * as iat.wav in the app's external "msc" files directory.
     */
    public void setParam() {
        String lang = "mandarin"; //中文
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", lang);

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "5000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存格式及路径
        mIat.setParameter("audio_format","wav");
        mIat.setParameter("asr_audio_path",getContext().getExternalFilesDir("msc").getAbsolutePath()+"/iat.wav");
    }

    /**
     * super.show() runs onCreate on the first show, so initView has finished before startRequested
     * is set; listening then starts here if init is already done.
     */
    @Override
    public void show() {
        super.show();
        startRequested = true;
        tryStartListening();
    }

    /**
     * Ends recording but, unlike dismiss, keeps the recognizer; with isSpeeching false,
     * tryStartListening will not start it again. The layout switches to edit mode.
     */
    public void stopSpeeching() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isSpeeching = false;
        listening = false;
        if (mIat != null) {
            mIat.stopListening();
        }
        setViewDefault();
    }

}
