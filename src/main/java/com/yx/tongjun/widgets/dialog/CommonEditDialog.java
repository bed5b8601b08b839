/*
 * Collects one line of text through the content_et field of the dialog_common_edit layout and
 * reports it, trimmed, to a listener. The chainable setters record title and button labels, and
 * initViews applies them once onCreate has set the content view. A blank submit is refused with a
 * toast, a filled submit passes true and the text while the dialog stays visible, and cancel
 * passes false and "" before dismissing.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.widgets.R;

/**
 * 统一使用的dialog
 */
public class CommonEditDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;

    private TextView submitTxt;
    private TextView cancelTxt;

    private EditText contentEt;
    private TextView titleTxt;


    public CommonEditDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Without this constructor the listener stays null, and submit only validates the input.
     */
    public CommonEditDialog(Context context, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    protected CommonEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Views are looked up here, so this must run after setContentView, as onCreate arranges.
     */
    protected void initViews() {
        contentEt = findViewById(R.id.content_et);
        titleTxt = findViewById(R.id.title);

        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        // A null or empty label leaves the text defined in the layout.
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
        if (i == R.id.submit) {
            // Whitespace-only input trims to "" and triggers the toast instead of the listener.
            String trim = contentEt.getText().toString().trim();
            if(TextUtils.isEmpty(trim)){
                ToastUtils.showLong("请填写处方名称");
            }else{
                // The dialog remains open here; dismissing after a valid entry is up to the
                // listener.
                if(listener!=null){
                    listener.onClick(this, true,trim);
                }
            }
        }else if (i == R.id.cancel) {
            if(listener!=null){
                // An empty string stands for no content on cancel, never null.
                listener.onClick(this, false,"");
            };
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_edit);
        // Back press can still close the dialog, bypassing the listener.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public CommonEditDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    public CommonEditDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    public CommonEditDialog setTitle(String name) {
        title = name;
        return this;
    }

    public interface OnCloseListener {
        /**
         * On confirm, content holds non-empty trimmed input; on cancel it is "".
         */
        void onClick(Dialog mDialog, boolean confirm,String content);
    }


}
