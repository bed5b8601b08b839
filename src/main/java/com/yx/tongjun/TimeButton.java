package com.yx.tongjun;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.HashMap;

/**
 * 获取短信验证码的倒计时按钮：goTime 后按钮不可点，每秒显示剩余秒数，60 秒后恢复原来的文字。
 * A countdown still running when the screen is destroyed is kept in MDApplication.map, and the
 * next screen's onCreate continues it with the time left, so leaving and reopening the page does
 * not allow a new code early.
 */
public class TimeButton extends Button {

    /** 倒计时总长 60 秒 */
    private static final long LENGTH = 60 * 1000L;
    private static final long INTERVAL = 1000L;
    /** MDApplication.map keys: time left in ms, and the moment it was saved. */
    private static final String TIME = "time";
    private static final String CTIME = "ctime";

    private final String textBefore;
    private final String textAfter = "秒后重新获取";
    /** Milliseconds left; 0 while not counting. */
    private long time;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time -= INTERVAL;
            if (time <= 0) {
                reset();
            } else {
                setText(time / INTERVAL + textAfter);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text given in the layout is restored after each countdown.
        CharSequence text = getText();
        textBefore = TextUtils.isEmpty(text) ? "获取验证码" : text.toString();
        setText(textBefore);
    }

    /**
     * 开始倒计时：按钮不可点，显示 "60秒后重新获取"，每秒减一。
     */
    public void goTime() {
        start(LENGTH);
    }

    private void start(long millis) {
        handler.removeCallbacks(tick);
        time = millis;
        setEnabled(false);
        setText(time / INTERVAL + textAfter);
        handler.postDelayed(tick, INTERVAL);
    }

    private void reset() {
        handler.removeCallbacks(tick);
        time = 0;
        setText(textBefore);
        setEnabled(true);
    }

    /**
     * Continues a countdown saved by onDestroy, if it has not run out meanwhile. The saved state
     * is used once.
     */
    public void onCreate(Bundle bundle) {
        if (MDApplication.map == null || MDApplication.map.isEmpty()) {
            return;
        }
        Long savedTime = MDApplication.map.get(TIME);
        Long savedAt = MDApplication.map.get(CTIME);
        MDApplication.map.clear();
        if (savedTime == null || savedAt == null) {
            return;
        }
        long left = savedTime - (System.currentTimeMillis() - savedAt);
        if (left > 0) {
            // Rounded up to whole seconds, so 12.4 s left continues from 13.
            start((left + INTERVAL - 1) / INTERVAL * INTERVAL);
        }
    }

    /**
     * Stops the countdown and keeps the time left for the next onCreate.
     */
    public void onDestroy() {
        if (time > 0) {
            if (MDApplication.map == null) {
                MDApplication.map = new HashMap<>();
            }
            MDApplication.map.put(TIME, time);
            MDApplication.map.put(CTIME, System.currentTimeMillis());
        }
        handler.removeCallbacks(tick);
    }
}
