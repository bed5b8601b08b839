/*
 * Builds a loading dialog in code through Builder. The setters only store the message and the
 * back-key flag; create() makes a new LoadingDialog with R.style.dialog, lays out a dark rounded
 * box with an indeterminate spinner above a text view, and applies both stored values. Each
 * create() call builds a separate dialog with new views, and the caller shows it.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yx.tongjun.widgets.R;

/**
 * Small dark box with a spinner and an optional message, shown while a request runs. It is
 * never closed by a tap outside it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds the dialog; create() does not show it.
     */
    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * An empty or null message shows the spinner alone.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context, R.style.dialog);
            float density = context.getResources().getDisplayMetrics().density;
            // 16dp base padding: the sides get twice this, so at density 2 the box has 32px top
            // and bottom and 64px left and right.
            int padding = Math.round(16 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(padding * 2, padding, padding * 2, padding);
            // At least 100dp wide, so a short message, or none, still gives a box wider than the
            // 40dp spinner.
            root.setMinimumWidth(Math.round(100 * density));
            // 半透明黑色圆角背景
            GradientDrawable background = new GradientDrawable();
            // An alpha of 0xcc is 204 of 255, about 80% opaque.
            background.setColor(0xcc000000);
            background.setCornerRadius(8 * density);
            root.setBackground(background);

            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            int barSize = Math.round(40 * density);
            root.addView(progressBar, new LinearLayout.LayoutParams(barSize, barSize));

            TextView messageView = new TextView(context);
            messageView.setTextColor(0xffffffff);
            messageView.setTextSize(14);
            messageView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This 10dp gap disappears with the message, because a GONE child takes no space in a
            // LinearLayout.
            messageParams.topMargin = Math.round(10 * density);
            root.addView(messageView, messageParams);
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }

            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            // A touch outside never closes the dialog, whatever the cancelable flag is.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
