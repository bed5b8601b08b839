/*
 * Shows a centered confirmation dialog with a main message, an optional second line and
 * cancel/submit buttons, and offers static builders that bold and color one fixed phrase inside a
 * string resource. Callers pass the message and listener to the constructor and may chain
 * setSubText and setPositiveButton. Those calls must come before the dialog is first shown,
 * because onCreate copies the fields into the views once, through initView.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yx.tongjun.widgets.R;

/**
 * 角色转化提示框（账号不存在、角色切换等场景）
 */
public class RoleConvertDialog extends Dialog implements View.OnClickListener {

    private TextView messageTxt;
    private TextView subTxt;
    private TextView submitTxt;
    private CharSequence message;
    private CharSequence subText;
    private final OnConfirmListener listener;
    private String positiveName;

    public RoleConvertDialog(Context context, CharSequence message, OnConfirmListener listener) {
        super(context, R.style.dialog);
        this.message = message;
        this.listener = listener;
    }

    public static CharSequence buildExistMessage(Context context) {
        return highlight(context.getString(R.string.account_not_exist_regist),
                "账号不存在", context.getResources().getColor(R.color.color_primary));
    }

    public static CharSequence buildPatientMessage(Context context) {
        return highlight(context.getString(R.string.patient_role_convert_message),
                "患者角色", context.getResources().getColor(R.color.color_primary));
    }

    public static CharSequence buildPatientSub(Context context) {
        return highlight(context.getString(R.string.patient_role_convert_sub),
                "麦冬之家", context.getResources().getColor(R.color.color_primary));
    }

    /**
     * Only the first occurrence of target is styled, and a missing target returns the text
     * unstyled. Example: a 4-character target found at index 2 gets bold and color over indices 2
     * to 6, end exclusive. INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the
     * style, while text inserted at its end does not.
     */
    private static CharSequence highlight(String text, String target, int color) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(target);
        if (start >= 0) {
            int end = start + target.length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private void initView() {
        messageTxt = findViewById(R.id.tv_message);
        subTxt = findViewById(R.id.tv_sub);
        submitTxt = findViewById(R.id.tv_submit);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        submitTxt.setOnClickListener(this);

        messageTxt.setText(message);
        // A null or empty sub text hides the second line completely instead of leaving a blank
        // gap.
        if (TextUtils.isEmpty(subText)) {
            subTxt.setVisibility(View.GONE);
        } else {
            subTxt.setText(subText);
            subTxt.setVisibility(View.VISIBLE);
        }
        // Without a custom name, the submit button keeps the label from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_submit) {
            // Dismiss runs before the callback, so the listener receives a dialog that is already
            // dismissed.
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_role_convert);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = this.getContext().getResources().getDisplayMetrics();
            // Width is 78% of the screen width, truncated by the cast; a 1080 px wide screen gives
            // 842 px.
            lp.width = (int) (d.widthPixels * 0.78f);
            dialogWindow.setAttributes(lp);
        }
        // initView has to follow setContentView, because findViewById finds nothing until the
        // layout is set.
        initView();
    }

    public RoleConvertDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public RoleConvertDialog setSubText(CharSequence subText) {
        this.subText = subText;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
