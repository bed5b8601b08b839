/*
 * Shows a small always-on-top overlay text that reports frames per second and memory use. It
 * refreshes once a second, can be dragged, and closes itself on a long press. One shared instance
 * holds all the state. show() builds the TextView, adds it through WindowManager, then starts two
 * self-rescheduling loops: a Choreographer frame callback that counts frames and a main-looper
 * Handler task that rewrites the text. Both loops repost only while mRunning is true, so hide()
 * ends them by clearing the flag, dropping pending callbacks, removing the view and nulling every
 * window reference.
 */
package com.yx.tongjun.mine.devtools;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

/**
 * 开发监控悬浮窗：
 * 显示 FPS、应用内存（Runtime + 系统可用内存），可拖动，长按关闭。
 */
public class DevMonitor {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DevMonitor sInstance;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private TextView mTvMonitor;
    private Handler mUpdateHandler;
    private Handler mLongPressHandler;
    private Choreographer mChoreographer;

    /**
     * True only between a successful addView in show() and the next hide(). It guards repeated
     * show/hide calls and decides whether the two loops repost themselves.
     */
    private boolean mRunning = false;

    // FPS
    private int mFrameCount = 0;
    /**
     * Wall-clock start, in ms, of the current FPS window; mFrameCount counts frames drawn since
     * then.
     */
    private long mLastFrameTime = 0;
    /**
     * Last computed FPS, read by buildInfo. It stays 0 until the first full second has passed.
     */
    private float mFps = 0;
    private float mDensity;

    // 拖动
    private float mDownRawX, mDownRawY;
    /**
     * Window position captured at ACTION_DOWN; while dragging, the window is placed at these
     * values plus the raw finger delta.
     */
    private int mDownLayoutX, mDownLayoutY;
    /**
     * A finger must move more than this many pixels on either axis before the pending long-press
     * close is cancelled.
     */
    private int mTouchSlop;

    private static final int UPDATE_INTERVAL_MS = 1000;
    private static final long LONG_PRESS_MS = 500;

    private DevMonitor() {
    }

    public static DevMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new DevMonitor();
        }
        return sInstance;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Does nothing while already running. If addView throws, the references are cleared and
     * mRunning stays false, so no loop starts and a later call can try again.
     */
    public void show(Context context) {
        if (mRunning) {
            return;
        }
        Context appCtx = context.getApplicationContext();
        mDensity = appCtx.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(appCtx).getScaledTouchSlop();
        mWindowManager = (WindowManager) appCtx.getSystemService(Context.WINDOW_SERVICE);

        mTvMonitor = new TextView(appCtx);
        mTvMonitor.setText("FPS: --\n内存: --\n可用: --");
        mTvMonitor.setTextColor(Color.WHITE);
        mTvMonitor.setTextSize(11);
        mTvMonitor.setPadding(dp(10), dp(6), dp(10), dp(6));
        mTvMonitor.setBackgroundColor(0xCC000000);
        mTvMonitor.setGravity(Gravity.CENTER_VERTICAL);
        mTvMonitor.setOnTouchListener(mTouchListener);

        // From API 26 (O) on, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;

        // The window wraps the text and does not take key focus. TRANSLUCENT lets the
        // semi-transparent background show the content behind it.
        mLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // START|TOP makes x and y offsets from the top-left corner, so the overlay starts at the
        // left edge, 120 dp down.
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        mLayoutParams.x = 0;
        mLayoutParams.y = dp(120);

        try {
            mWindowManager.addView(mTvMonitor, mLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            mWindowManager = null;
            mTvMonitor = null;
            return;
        }
        // Set only after addView succeeds, so hide() never tries to remove a view that was never
        // added.
        mRunning = true;

        mUpdateHandler = new Handler(Looper.getMainLooper());
        mLongPressHandler = new Handler(Looper.getMainLooper());

        // Starts a fresh FPS window from now, so an earlier session's count does not leak into the
        // first reading.
        mLastFrameTime = System.currentTimeMillis();
        mFrameCount = 0;

        mChoreographer = Choreographer.getInstance();
        mChoreographer.postFrameCallback(mFrameCallback);
        mUpdateHandler.post(mUpdateRunnable);
    }

    /**
     * Clearing mRunning first stops a frame callback or update task that is already dispatched
     * from reposting. removeCallbacksAndMessages(null) also drops a pending long-press close.
     * Errors from removeView are ignored, and every reference is nulled so the next show() builds
     * new ones.
     */
    public void hide() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        if (mUpdateHandler != null) {
            mUpdateHandler.removeCallbacksAndMessages(null);
        }
        if (mLongPressHandler != null) {
            mLongPressHandler.removeCallbacksAndMessages(null);
        }
        if (mChoreographer != null) {
            mChoreographer.removeFrameCallback(mFrameCallback);
        }
        if (mWindowManager != null && mTvMonitor != null) {
            try {
                mWindowManager.removeView(mTvMonitor);
            } catch (Exception ignored) {
            }
        }
        mWindowManager = null;
        mTvMonitor = null;
        mChoreographer = null;
        mUpdateHandler = null;
        mLongPressHandler = null;
    }

    /**
     * Converts dp to pixels by multiplying by density and truncating; for example, 120 dp at
     * density 2.75 gives 330 px.
     */
    private int dp(int v) {
        return (int) (v * mDensity);
    }

    /**
     * Every ACTION_MOVE moves the window, even below the touch slop; only cancelling the long
     * press depends on the slop. Example: down at layout (0, 330), finger moved by (40, -25),
     * window goes to (40, 305). Returning true consumes the gesture so the later events arrive.
     */
    private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownRawX = event.getRawX();
                    mDownRawY = event.getRawY();
                    mDownLayoutX = mLayoutParams.x;
                    mDownLayoutY = mLayoutParams.y;
                    mLongPressHandler.postDelayed(mLongPressRunnable, LONG_PRESS_MS);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - mDownRawX;
                    float dy = event.getRawY() - mDownRawY;
                    // Movement past the slop on either axis turns the press into a drag by
                    // cancelling the pending close.
                    if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                        mLongPressHandler.removeCallbacks(mLongPressRunnable);
                    }
                    mLayoutParams.x = (int) (mDownLayoutX + dx);
                    mLayoutParams.y = (int) (mDownLayoutY + dy);
                    mWindowManager.updateViewLayout(mTvMonitor, mLayoutParams);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLongPressHandler.removeCallbacks(mLongPressRunnable);
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Runs on the main looper LONG_PRESS_MS after ACTION_DOWN unless a move past the slop, UP or
     * CANCEL removed it first.
     */
    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Once at least 1000 ms have passed, FPS = frames × 1000 / elapsed ms; for example, 58 frames
     * over 1012 ms gives about 57.3. Timing uses System.currentTimeMillis, not frameTimeNanos.
     */
    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            mFrameCount++;
            long now = System.currentTimeMillis();
            if (now - mLastFrameTime >= 1000) {
                mFps = mFrameCount * 1000.0f / (now - mLastFrameTime);
                mFrameCount = 0;
                mLastFrameTime = now;
            }
            if (mRunning && mChoreographer != null) {
                mChoreographer.postFrameCallback(this);
            }
        }
    };

    /**
     * Rewrites the text every UPDATE_INTERVAL_MS. It stops rescheduling once hide() has cleared
     * the flag or the view.
     */
    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mTvMonitor == null) {
                return;
            }
            mTvMonitor.setText(buildInfo());
            mUpdateHandler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    /**
     * Used heap is the runtime's total minus free memory and max is its heap limit, both truncated
     * to whole MB; for example, 48 MB total and 12.5 MB free gives 35. "Available" is system-wide
     * free RAM from ActivityManager, or "--" if that service is null.
     */
    private String buildInfo() {
        Runtime rt = Runtime.getRuntime();
        long usedMB = (rt.totalMemory() - rt.freeMemory()) / (1024 * 1024);
        long maxMB = rt.maxMemory() / (1024 * 1024);

        String availStr = "--";
        // Reaches ActivityManager through the TextView's context, so this relies on
        // mUpdateRunnable having checked mTvMonitor for null.
        ActivityManager am = (ActivityManager) mTvMonitor.getContext()
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            long availMB = mi.availMem / (1024 * 1024);
            availStr = availMB + "MB";
        }

        return String.format(Locale.getDefault(),
                "FPS: %.1f\n内存: %d/%dMB\n可用: %s",
                mFps, usedMB, maxMB, availStr);
    }
}
