/*
 * Shows a bottom-anchored numeric keypad dialog for NewAddPresriptionTemplateActivity and keeps
 * the typed number in a StringBuilder. The constructor calls showDialog at once, so the keypad
 * appears on construction, starting from the given text. Digit, dot and delete clicks go through
 * onClick to append, appendDot or delete. Each of these edits currentInput and then calls sendMsg,
 * which hands the whole current text to the supplied Handler as a Message with what = 1. The
 * finish key posts the string "jumpCursor" on the default EventBus and closes the dialog.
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
import com.yx.tongjun.base.ui.activity.NewAddPresriptionTemplateActivity;

import org.greenrobot.eventbus.EventBus;

public class DigitalKeyboard1 implements View.OnClickListener {
    private final Handler handler;
    private final NewAddPresriptionTemplateActivity mActivity;

    private Dialog mDialog;

    /**
     * The value being typed. delete refills it with "0" whenever it empties, and setNum replaces
     * it without notifying the Handler.
     */
    private StringBuilder currentInput;

    private int mDialogHeight;

    public DigitalKeyboard1(NewAddPresriptionTemplateActivity activity, Handler handler, String input) {
        mActivity = activity;
        this.handler = handler;
        showDialog(input);
    }

    /**
     * Adds one digit, but refuses it once two digits follow the dot: for "12.34" the dot is at
     * index 2 and 5 - 2 - 1 = 2, so the press is ignored. A lone "0" is cleared first, so "0" then
     * "5" gives "5", not "05".
     */
    private void append(String str) {
        if (currentInput.toString().contains(".")) {
            int dotIndex = currentInput.indexOf(".");
            int decimalPoints = currentInput.length() - dotIndex - 1;
            if (decimalPoints >= 2) {
                return;
            }
        }
        if (currentInput.toString().equals("0")) {
            currentInput.setLength(0);
        }
        currentInput.append(str);
        sendMsg();
    }

    /**
     * An empty input becomes "0." so the value never starts with a bare dot; otherwise a dot is
     * added only if none is present.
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
     * After the last character is removed, an empty result is refilled with "0", so "7" becomes
     * "0". The message is sent even when the text ends up the same, as with "0".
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

    private void sendMsg() {
        Message message = new Message();
        message.obj = currentInput.toString();
        message.what = 1;
        handler.sendMessage(message);
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Any id other than finish, del and dot is treated as a digit key, and its trimmed TextView
     * text is appended. Length is capped at 5 characters without a dot and 8 with one, so "12345"
     * takes no sixth digit while "123.4" still accepts more, subject to append's two-decimal rule.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.finish) {
            // 发送刷新光标顺序的广播
            EventBus.getDefault().post("jumpCursor");
            mDialog.dismiss();
        } else if (id == R.id.del) {
            delete();
        } else if (id == R.id.dot) {
            if (!currentInput.toString().contains(".")) {
                appendDot();
            }
        } else {
            boolean contains = currentInput.toString().contains(".");
            if (currentInput.length() >= (contains ? 8 : 5)) {
                return;
            }
            append(((TextView) view).getText().toString().trim());
        }
    }

    public void setNum(String str) {
        currentInput.setLength(0);
        currentInput.append(str);
    }

    public void showDialog(String input) {
        currentInput = new StringBuilder();
        currentInput.append(input);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.digital_keyboard, null);
        viewGroup.findViewById(R.id.one).setOnClickListener(this);
        viewGroup.findViewById(R.id.two).setOnClickListener(this);
        viewGroup.findViewById(R.id.three).setOnClickListener(this);
        viewGroup.findViewById(R.id.four).setOnClickListener(this);
        viewGroup.findViewById(R.id.five).setOnClickListener(this);
        viewGroup.findViewById(R.id.six).setOnClickListener(this);
        viewGroup.findViewById(R.id.seven).setOnClickListener(this);
        viewGroup.findViewById(R.id.eight).setOnClickListener(this);
        viewGroup.findViewById(R.id.nine).setOnClickListener(this);
        viewGroup.findViewById(R.id.zero).setOnClickListener(this);
        viewGroup.findViewById(R.id.dot).setOnClickListener(this);
        viewGroup.findViewById(R.id.finish).setOnClickListener(this);
        viewGroup.findViewById(R.id.del).setOnClickListener(this);
        mDialog = new Dialog(mActivity, R.style.BottomTransparentDialog);
        mDialog.setContentView(viewGroup);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the layout's natural
        // height, which becomes the window height.
        viewGroup.measure(0, 0);
        mDialogHeight = viewGroup.getMeasuredHeight();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The flags are distinct bits, so adding them sets both: the dialog takes no key
            // focus, and touches outside it reach the activity behind.
            params.flags = params.FLAG_NOT_FOCUSABLE + params.FLAG_NOT_TOUCH_MODAL;
            params.x = 0;
            params.y = 0;
            params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            params.height = mDialogHeight;
            params.alpha = 9.0f;
            window.setAttributes(params);
            int activityHeight = mActivity.getActivityHeight();
            // Shrinks the activity's scroll view to leave room for the keypad, less 32 pixels: an
            // 1800-pixel activity with a 600-pixel keypad gets 1800 - 568 = 1232. This is skipped
            // when the window is null.
            mActivity.setScrollViewHeight(activityHeight - (mDialogHeight - 32));
        }
        mDialog.show();
    }
}
