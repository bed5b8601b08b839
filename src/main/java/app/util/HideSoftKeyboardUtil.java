/*
 * Hides the soft keyboard by asking the InputMethodManager to close any input tied to the window
 * token of a view in the activity's window.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc  : 隐藏软键盘
 * </pre>
 */
public class HideSoftKeyboardUtil {

    /**
     * 隐藏 activity 当前焦点控件弹出的软键盘；没有焦点控件时用窗口的根布局
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Every view attached to the window carries the same window token, so the decor view
        // serves when no view has focus.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
