/*
 * Shows a confirm/cancel dialog built from the dialog_common layout, with a message, an optional
 * title and optional button labels. The constructors store the message and listener, and the
 * chainable setters store the title and labels. onCreate inflates the layout and calls initViews,
 * which copies those stored values into the views, so the setters have to run before the dialog is
 * first shown. Either button reports to the listener (true for submit, false for cancel) and then
 * dismisses the dialog.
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
public class CommonDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private String mContent;
    /**
     * Shown only when mContent is empty, so the CharSequence constructor can display styled text.
     */
    private CharSequence text;
    private String title;
    private String positiveName;
    private String negativeName;

    private TextView submitTxt;
    private TextView cancelTxt;

    private TextView contentTxt;
    private TextView titleTxt;


    /**
     * Leaves the listener null and uses the default theme instead of R.style.dialog; button clicks
     * then only dismiss.
     */
    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * A String argument picks this overload over the CharSequence one; a null listener means
     * clicks only dismiss.
     */
    public CommonDialog(Context context, String mContent, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContent = mContent;
        this.listener = listener;
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonDialog(Context context, CharSequence text, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.text = text;
        this.listener = listener;

    }

    public CommonDialog(Context context, String mContent) {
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

        // TextUtils.isEmpty treats null and "" alike, so with the CharSequence constructor
        // mContent is null and text is shown.
        if (TextUtils.isEmpty(mContent)) {
            contentTxt.setText(text);
        } else {
            contentTxt.setText(mContent);
        }

        // Empty labels or an empty title keep whatever text the layout defines.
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
        // The listener runs before dismiss, so it still sees the dialog showing.
        if (i == R.id.submit) {
            if(listener!=null){
                listener.onClick(this, true);
            }
            dismiss();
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
        setContentView(R.layout.dialog_common);
        // Outside touches do not close it, but back press still cancels without reaching the
        // listener, since only the two buttons call it.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public CommonDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    public CommonDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    /**
     * A String argument selects this method rather than Dialog.setTitle(CharSequence); it stores
     * the text for the layout's title view instead of setting the window title.
     */
    public CommonDialog setTitle(String name) {
        title = name;
        return this;
    }

    /**
     * confirm is true for the submit button and false for the cancel button.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
