/*
 * Asks for a phone number in a full-width dialog that does not close on outside touches. Both the
 * contact link and the confirm button pass the input EditText to the listener, which fills it in
 * or reads it; cancel simply dismisses.
 */
package com.yx.tongjun.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yx.tongjun.base.R;

public class SelectPhoneDialog extends Dialog {
    private OnViewClickListener onClickListener;

    public SelectPhoneDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.dialog_select_phone);
        // Touches outside the dialog are ignored, so it closes only through cancel, the back key
        // or code.
        setCanceledOnTouchOutside(false);
    }

    private void onContactClick2(EditText editText, View view) {
        onClickListener.onContactClick(editText);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The dialog stays open after confirming; the listener decides whether to dismiss it.
     */
    private void onSureClick(EditText editText, View view) {
        onClickListener.onYesClick(editText);
    }

    /**
     * Sets the window to the full display width and wires the buttons; the same EditText is
     * captured by both listener lambdas.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值

        p.width = d.getWidth();
        getWindow().setAttributes(p);  // 设置生效

        EditText editText = findViewById(R.id.etPhone);
        TextView tvContact = findViewById(R.id.tvContact);
        Button btnCancel = findViewById(R.id.btn_cancel);
        Button btnSure = findViewById(R.id.btnSure);

        tvContact.setOnClickListener((v)->onContactClick2(editText,v));
        btnCancel.setOnClickListener((v)->onCancelClick(v));
        btnSure.setOnClickListener((v)->onSureClick(editText,v));
    }

    public SelectPhoneDialog(Context context, OnViewClickListener onClickListener) {
        this(context);
        this.onClickListener = onClickListener;
    }

    public interface OnViewClickListener {
        void onContactClick(EditText editText);

        void onYesClick(EditText editText);
    }
}
