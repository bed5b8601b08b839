package app.util;

import android.view.View;

/**
 * <pre>
 *     desc  : 防止连续点击的点击监听
 * </pre>
 * Clicks less than MIN_CLICK_DELAY_TIME after the last accepted one are dropped. Each listener
 * instance keeps its own time.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    // 两次点击之间的最小间隔（毫秒）
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }
}
