/*
 * Confirm/cancel dialog on the dialog_common_new layout, following a store-then-apply flow.
 * Constructors and chainable setters keep the message, title and labels in fields, and initViews,
 * run from onCreate, pushes them into the views. Cancel notifies the listener with false and
 * dismisses. Submit notifies with true but leaves the dialog open, so the listener decides when to
 * close it.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.tongjun.widgets.R;

/**
 * 统一使用的dialog
 */
public class CommonDialog1 extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private String mContent;
    private String title;
    private String positiveName;
    private String negativeName;

    private TextView submitTxt;
    private TextView cancelTxt;

    private TextView contentTxt;
    private TextView titleTxt;


    /**
     * No message and no listener: the content view ends up empty and button clicks only affect the
     * dialog itself.
     */
    public CommonDialog1(@NonNull Context context) {
        super(context);
    }

    public CommonDialog1(Context context, String mContent, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContent = mContent;
        this.listener = listener;
    }

    /**
     * Keeps the given cancelable flag until onCreate, which then turns off cancel-on-outside-touch
     * regardless.
     */
    protected CommonDialog1(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonDialog1(Context context, String mContent) {
        super(context, R.style.dialog);
        this.mContent = mContent;
    }

    protected void initViews() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);

        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        // Set unconditionally, unlike the title and labels, so a null message replaces any text
        // the layout supplies with empty text.
        contentTxt.setText(mContent);

        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // No dismiss here; the dialog stays up after confirm unless the listener calls dismiss on
        // the Dialog it receives.
        if (i == R.id.submit) {
            if(listener!=null){
                listener.onClick(this, true);
            }
        }else if (i == R.id.cancel) {
            if(listener!=null){
                listener.onClick(this, false);
            };
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_new);
        // Back press still cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public CommonDialog1 setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    public CommonDialog1 setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    /**
     * Call before show, because the value is read only once, in initViews.
     */
    public CommonDialog1 setTitle(String name) {
        title = name;
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
