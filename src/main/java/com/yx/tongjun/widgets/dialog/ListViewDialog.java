/*
 * Dialog that caps its own window height at 70% of the screen height each time it gains focus,
 * comparing against the decor view's current height.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ListViewDialog extends Dialog {
    private final Context mContext;

    public ListViewDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
    }

    //对话框高度不超过屏幕高度的70%
    private void setHeight() {
        Window dialogWindow = getWindow();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        View decorView = dialogWindow.getDecorView();
        int height = decorView.getHeight();
        // Example: heightPixels 2000 gives maxHeight 1400; a 1600px decor view is clamped to 1400,
        // while a 1000px one keeps its layout height.
        int maxHeight = (int)(d.heightPixels * 0.7);
        if (height >=  maxHeight){
            lp.height =  maxHeight;
        }
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs again on every focus gain; losing focus changes nothing.
        if (!hasFocus) {
            return;
        }else {
            setHeight();
        }
    }
}
