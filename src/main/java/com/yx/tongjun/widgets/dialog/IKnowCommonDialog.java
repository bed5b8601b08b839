/*
 * Single-button notice dialog on the know_dialog_common_new layout: it shows a message and one
 * submit button whose label can be replaced before the dialog is shown. Pressing the button calls
 * the listener with true. The dialog never dismisses itself, so the listener has to close it.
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
public class IKnowCommonDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private String content;
    private String positiveName;

    private TextView submitTxt;

    private TextView contentTxt;


    public IKnowCommonDialog(@NonNull Context context) {
        super(context);
    }

    public IKnowCommonDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.content = content;
        this.listener = listener;
    }

    protected IKnowCommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Without a listener the submit button has no effect, leaving back press as the way to close
     * the dialog.
     */
    public IKnowCommonDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.content = content;
    }

    protected void initViews() {
        contentTxt = findViewById(R.id.content);

        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);

        // A null content leaves the message view empty.
        contentTxt.setText(content);

        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the submit id is handled, and confirm is always true here.
        if (i == R.id.submit) {
            if(listener!=null){
                listener.onClick(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.know_dialog_common_new);
        // Outside touches are ignored, while back press still cancels.
        setCanceledOnTouchOutside(false);
        initViews();
    }


    /**
     * Call before show; the label is applied only in initViews.
     */
    public IKnowCommonDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }


    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
