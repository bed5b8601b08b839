/*
 * Shows a numeric keypad as a dialog anchored to the bottom of SelectHerbsActivity and keeps the
 * typed amount in a StringBuilder. Each digit, dot or delete press edits that buffer and sends its
 * full text to the given Handler as a Message with what 1, so the activity works from a snapshot
 * and does not read the buffer. The finish key posts a KeyboardEvent of type 4 on the default
 * EventBus and closes the dialog. setNum seeds the buffer without sending a message, and
 * showDialog reports the keypad height to the activity before showing it.
 */
package com.yx.tongjun.base.ui.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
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
 * description:输入键盘
 */

public class DigitalKeyboard implements View.OnClickListener {

    private final SelectHerbsActivity mActivity;
    private Dialog mDialog;
    private final Handler handler;
    /**
     * The amount typed so far; it can be empty only until setNum or the first key press, because
     * delete refills it with 0.
     */
    private StringBuilder currentInput;

    public DigitalKeyboard(SelectHerbsActivity context, Handler handler) {
        this.mActivity = context;
        this.handler = handler;
        initDialog();
    }

    private int mDialogHeight;

    /**
     * Rejects a third decimal digit: for 12.34 the dot is at index 2, and 5 - 2 - 1 = 2 decimals
     * are already present. A lone 0 is replaced by the new digit, so 0 then 7 gives 7, while 0
     * then 0 stays 0.
     */
    private void append(String num) {
        if(currentInput.toString().contains(".")){
            int index = currentInput.indexOf(".");
            int decLength = currentInput.length() - index - 1;
            if(decLength >= 2){
                return;
            }
        }

        if (currentInput.toString().equals("0")) {
            currentInput.setLength(0);
        }
        currentInput.append(num);
        sendMsg();
    }

    /**
     * An empty buffer becomes 0. so the text never starts with a dot; a second dot is ignored.
     */
    private void appendDot() {
        if (currentInput.length() == 0) {
            currentInput.append("0.");
        } else {
            if (!currentInput.toString().contains(".")) {
                currentInput.append(".");
            }
        }
        sendMsg();
    }

    /**
     * Deleting the last character leaves 0 instead of an empty string, so 5 becomes 0.
     */
    private void delete() {
        if (currentInput.length() > 0) {
            currentInput.deleteCharAt(currentInput.length() - 1);
        }
        if (currentInput.length() == 0) {
            currentInput.append("0");
        }
        sendMsg();
    }

    private void initDialog() {
        currentInput = new StringBuilder();
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity)
                .inflate(R.layout.digital_keyboard, null);

        contentView.findViewById(R.id.one).setOnClickListener(this);
        contentView.findViewById(R.id.two).setOnClickListener(this);
        contentView.findViewById(R.id.three).setOnClickListener(this);
        contentView.findViewById(R.id.four).setOnClickListener(this);
        contentView.findViewById(R.id.five).setOnClickListener(this);
        contentView.findViewById(R.id.six).setOnClickListener(this);
        contentView.findViewById(R.id.seven).setOnClickListener(this);
        contentView.findViewById(R.id.eight).setOnClickListener(this);
        contentView.findViewById(R.id.nine).setOnClickListener(this);
        contentView.findViewById(R.id.zero).setOnClickListener(this);
        contentView.findViewById(R.id.dot).setOnClickListener(this);
        contentView.findViewById(R.id.finish).setOnClickListener(this);
        contentView.findViewById(R.id.del).setOnClickListener(this);

        mDialog = new Dialog(mActivity, R.style.BottomTransparentDialog);
        mDialog.setContentView(contentView);
        // Measuring with 0 for both specs means UNSPECIFIED, so the height is the layout's natural
        // height; it sizes the window and is reported to the activity.
        contentView.measure(0, 0);
        mDialogHeight = contentView.getMeasuredHeight();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // FLAG_NOT_FOCUSABLE keeps input focus with the activity, and FLAG_NOT_TOUCH_MODAL
            // lets touches outside the keypad reach the views behind it.
            lp.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            lp.width = mActivity.getResources().getDisplayMetrics().widthPixels; // 宽度
            lp.height = mDialogHeight; // 高度
            lp.alpha = 9f; // 透明度

            window.setAttributes(lp);
        }
    }

    /**
     * Each change gets a new Message carrying a String copy of the buffer, so later edits do not
     * change a message that is already queued.
     */
    private void sendMsg() {
        Message msg = new Message();
        msg.obj = currentInput.toString();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.finish) {
            KeyboardEvent event = new KeyboardEvent();
            event.type = 4;
            EventBus.getDefault().post(event);
            dismiss();
        } else if (id == R.id.del) {
            delete();
        } else if (id == R.id.dot) {
            if (!currentInput.toString().contains(".")) {
                appendDot();
            }
        } else {
            // Digits stop at 5 characters before a dot and at 8 with one; the dot key has no
            // length check, so 12345 can still take a dot and two decimals to reach 12345.67.
            int inputMaxLength = currentInput.toString()
                    .contains(".") ? 8 : 5;//总输入字符串长度为5位或8位（含小数点）
            if (currentInput.length() >= inputMaxLength) {
                return;
            }
            // Any other clicked view is treated as a digit key whose trimmed label is the digit.
            String num = ((TextView) v).getText().toString().trim();
            append(num);
        }
    }

    /**
     * Replaces the buffer with num and sends nothing, so the handler hears of it only after the
     * next key press.
     */
    public void setNum(String num) {
        currentInput.setLength(0);
        currentInput.append(num);
    }

    /**
     * The activity is told the keypad height before the dialog appears.
     */
    public void showDialog() {
        mActivity.setBottomViewHeight(mDialogHeight);
        mDialog.show();
    }
}
