/*
 * Shows a bottom-anchored letter keyboard dialog for SelectHerbsActivity and reports keys through
 * EventBus rather than a callback. Construction shows the dialog immediately and then sets the
 * activity's bottom view height to the dialog's measured height. Every key except close, del
 * included, posts a KeyboardEvent of type 1 carrying the key's trimmed, lower-cased text. close
 * dismisses the dialog and sets the bottom view height back to 0.
 */
package com.yx.tongjun.base.ui.adapter;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yx.tongjun.base.R;
import com.yx.tongjun.base.event.KeyboardEvent;
import com.yx.tongjun.base.ui.activity.SelectHerbsActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 描述：拼音键盘
 */
public class EnglishKeyboard implements View.OnClickListener {

    private final SelectHerbsActivity mActivity;

    private Dialog mDialog;

    public EnglishKeyboard(SelectHerbsActivity activity) {
        mActivity = activity;
        showDialog();
    }

    /**
     * Type is 1 for every key, so subscribers tell keys apart only by the key string.
     */
    private void postEvent(String key) {
        KeyboardEvent keyboardEvent = new KeyboardEvent();
        keyboardEvent.type = 1;
        keyboardEvent.key = key;
        EventBus.getDefault().post(keyboardEvent);
    }

    private void showDialog() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.english_keyboard, null);
        viewGroup.findViewById(R.id.Q).setOnClickListener(this);
        viewGroup.findViewById(R.id.W).setOnClickListener(this);
        viewGroup.findViewById(R.id.E).setOnClickListener(this);
        viewGroup.findViewById(R.id.R_).setOnClickListener(this);
        viewGroup.findViewById(R.id.T).setOnClickListener(this);
        viewGroup.findViewById(R.id.Y).setOnClickListener(this);
        viewGroup.findViewById(R.id.U).setOnClickListener(this);
        viewGroup.findViewById(R.id.I).setOnClickListener(this);
        viewGroup.findViewById(R.id.O).setOnClickListener(this);
        viewGroup.findViewById(R.id.P).setOnClickListener(this);
        viewGroup.findViewById(R.id.A).setOnClickListener(this);
        viewGroup.findViewById(R.id.S).setOnClickListener(this);
        viewGroup.findViewById(R.id.D).setOnClickListener(this);
        viewGroup.findViewById(R.id.F).setOnClickListener(this);
        viewGroup.findViewById(R.id.G).setOnClickListener(this);
        viewGroup.findViewById(R.id.H).setOnClickListener(this);
        viewGroup.findViewById(R.id.J).setOnClickListener(this);
        viewGroup.findViewById(R.id.K).setOnClickListener(this);
        viewGroup.findViewById(R.id.L).setOnClickListener(this);
        viewGroup.findViewById(R.id.Z).setOnClickListener(this);
        viewGroup.findViewById(R.id.X).setOnClickListener(this);
        viewGroup.findViewById(R.id.C).setOnClickListener(this);
        viewGroup.findViewById(R.id.V).setOnClickListener(this);
        viewGroup.findViewById(R.id.B).setOnClickListener(this);
        viewGroup.findViewById(R.id.N).setOnClickListener(this);
        viewGroup.findViewById(R.id.M).setOnClickListener(this);
        viewGroup.findViewById(R.id.del).setOnClickListener(this);
        viewGroup.findViewById(R.id.close).setOnClickListener(this);

        mDialog = new Dialog(mActivity, R.style.BottomTransparentDialog);
        mDialog.setContentView(viewGroup);
        // measure(0, 0) leaves both dimensions unspecified; the resulting natural height sizes the
        // window and is reported to the activity.
        viewGroup.measure(0, 0);
        int dialogHeight = viewGroup.getMeasuredHeight();
        Window window = mDialog.getWindow();
        if (window != null) {
            //底部显示
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The two flags are distinct bits, so adding them equals OR-ing them: the dialog takes
            // no focus and lets outside touches reach the activity.
            params.flags = params.FLAG_NOT_FOCUSABLE + params.FLAG_NOT_TOUCH_MODAL;
            params.x = 0;
            params.y = 0;
            params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            params.height = dialogHeight;
            params.alpha = 9.0f;
            window.setAttributes(params);
        }
        mDialog.show();
        // This runs after show and even when the window is null, so the activity receives the
        // measured height in either case.
        mActivity.setBottomViewHeight(dialogHeight);
    }

    /**
     * 关闭输入法
     */
    public void dismiss() {
        // Does nothing unless the dialog is showing. Unlike the close key, it leaves the
        // activity's bottom view height unchanged.
        if (this.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取输入法状态
     *
     * @return 结果
     */
    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * The else branch casts the clicked view to TextView, so every registered key other than
     * close, del included, has to be a TextView, and its text is what gets posted.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
            mActivity.setBottomViewHeight(0);
        } else {
            // The keys show capitals; the herb search matches the lower-case jianpin.
            postEvent(((TextView) view).getText().toString().trim().toLowerCase(java.util.Locale.ROOT));
        }
    }
}
