/*
 * Shows a bottom-anchored letter keyboard dialog for QuickPrescriptionActivity, using the same
 * english_keyboard layout as EnglishKeyboard, and reports keys by posting QuickPageKeyboardEvent
 * on the default EventBus. Construction shows the dialog at once and then gives the activity's
 * bottom view the dialog's measured height. Every key except close, del included, posts an event
 * of type 1 with the key's trimmed text, with its case unchanged. close dismisses the dialog and
 * sets the bottom view height back to 0.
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
import com.yx.tongjun.base.event.QuickPageKeyboardEvent;
import com.yx.tongjun.base.ui.activity.QuickPrescriptionActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 描述：拼音键盘
 */
public class EnglishKeyboardQuick implements View.OnClickListener {
    private final QuickPrescriptionActivity mActivity;
    private Dialog mDialog;

    public EnglishKeyboardQuick(QuickPrescriptionActivity activity) {
        mActivity = activity;
        showDialog();
    }

    /**
     * Every key uses type 1, so subscribers tell keys apart only by key.
     */
    private void postEvent(String key) {
        QuickPageKeyboardEvent keyboardEvent = new QuickPageKeyboardEvent();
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
        // measure(0, 0) leaves both dimensions unspecified; the natural height sizes the window
        // and is passed to the activity.
        viewGroup.measure(0, 0);
        int dialogHeight = viewGroup.getMeasuredHeight();
        Window window = mDialog.getWindow();
        if (window != null) {
            //底部显示
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Adding the two distinct flag bits equals OR-ing them: the dialog takes no focus, and
            // touches outside it go to the activity.
            params.flags = params.FLAG_NOT_FOCUSABLE + params.FLAG_NOT_TOUCH_MODAL;
            params.x = 0;
            params.y = 0;
            params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            params.height = dialogHeight;
            params.alpha = 9.0f;
            window.setAttributes(params);
        }
        mDialog.show();
        // This runs after show whether or not a window was returned.
        mActivity.setBottomViewHeight(dialogHeight);
    }

    /**
     * 关闭输入法
     */
    public void dismiss() {
        // Does nothing unless the dialog is showing. Unlike the close key, it leaves the
        // activity's bottom view height as it is.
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
     * The cast requires every registered key other than close to be a TextView. The label goes out
     * exactly as displayed, so subscribers see the letter case of the key text.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
            mActivity.setBottomViewHeight(0);
        } else {
            postEvent(((TextView) view).getText().toString().trim());
        }
    }
}
