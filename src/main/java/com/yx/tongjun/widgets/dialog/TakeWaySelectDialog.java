/*
 * Builds and shows at once a bottom sheet where the user picks one of eight preparation methods
 * and, for the methods "先煎" and "后下", one of five durations. The constructor stores the handler
 * and any previous choice, inflates the layout in showDialog and re-highlights a previous value
 * through setColor and setTimeColor. Taps go to onClick, which keeps the current choice in
 * tisanesType and tisanesTime and restyles the options. Clear and Confirm both post a Message with
 * what = -1 to the caller's handler, carrying either an empty string or the chosen text, and then
 * dismiss.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.widgets.R;

//用来选择取药方式的Dialog
public class TakeWaySelectDialog implements View.OnClickListener{

    //dialog
    private Dialog mDialog;
    //context
    private Context context;

    /**
     * tv_text1 to tv_text8 are the method options and tv_text21 to tv_text25 the duration options,
     * all bound in showDialog. Selected looks like white text on blue_border_blue; unselected
     * looks like color_primary text on blue_border_white.
     */
    private TextView tv_text1;
    private TextView tv_text2;
    private TextView tv_text21;
    private TextView tv_text22;
    private TextView tv_text23;
    private TextView tv_text24;
    private TextView tv_text25;
    private TextView tv_text3;
    private TextView tv_text4;
    private TextView tv_text5;
    private TextView tv_text6;
    private TextView tv_text7;
    private TextView tv_text8;

    /**
     * Holds the duration options; it is visible only while a method that needs a time is selected.
     */
    private LinearLayout ll_time;

    /**
     * Current selection, first taken from the constructor and then replaced by taps, so Confirm
     * reports the latest values. An empty string means nothing is chosen.
     */
    private String tisanesType;
    private String tisanesTime;
    //Handler
    private Handler handler;

    /**
     * The constructor calls showDialog itself, so creating an instance displays the sheet at once
     * and callers need no separate show call.
     */
    public TakeWaySelectDialog(Context context, Handler handler, String tisanesType, String tisanesTime) {
        this.context = context;
        this.handler = handler;
        this.tisanesTime = tisanesTime;
        this.tisanesType = tisanesType;
        mDialog = new Dialog(context, R.style.BottomDialog);
        showDialog();
    }

    //清空时间的颜色
    private void clearTimeColor() {
        // Puts all five durations back in the unselected style; callers then style the one just
        // tapped, so only that one looks selected.
        tv_text21.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text21.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text22.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text22.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text23.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text23.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text24.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text24.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text25.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text25.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

    }

    //清空代煎类型的颜色
    private void clearUsageColor() {
        // Same reset for the eight method options, used before a new method is highlighted.
        tv_text1.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text1.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text2.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text2.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text3.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text3.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text4.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text4.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text5.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text5.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text6.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text6.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text7.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text7.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

        tv_text8.setTextColor(context.getResources().getColor(R.color.color_primary));
        tv_text8.setBackground(context.getResources().getDrawable(R.drawable.blue_border_white));

    }

    /**
     * Restores the highlight of a previous choice when the sheet opens. Each branch compares
     * tisanesType with one literal, and a value matching none leaves every method unselected and
     * ll_time as the layout sets it. Only "先煎" and "后下" show ll_time and go on to setTimeColor;
     * the other six methods hide it.
     */
    private void setColor() {
        if (tisanesType.equals("先煎")) {
            ll_time.setVisibility(View.VISIBLE);
            tv_text1.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text1.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
            setTimeColor();
        }
        if (tisanesType.equals("后下")) {
            ll_time.setVisibility(View.VISIBLE);
            tv_text2.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text2.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
            setTimeColor();
        }
        if (tisanesType.equals("包煎")) {
            ll_time.setVisibility(View.GONE);
            tv_text3.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text3.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesType.equals("冲服")) {
            ll_time.setVisibility(View.GONE);
            tv_text4.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text4.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesType.equals("另包")) {
            ll_time.setVisibility(View.GONE);
            tv_text5.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text5.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesType.equals("另煎")) {
            ll_time.setVisibility(View.GONE);
            tv_text6.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text6.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesType.equals("烊化")) {
            ll_time.setVisibility(View.GONE);
            tv_text7.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text7.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesType.equals("捣碎")) {
            ll_time.setVisibility(View.GONE);
            tv_text8.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text8.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
    }

    private void setTimeColor() {
        // The saved time is trimmed before matching, so " 10分钟 " still selects tv_text22; a value
        // outside the five labels selects no duration.
        if (tisanesTime.trim().equals("5分钟")) {
            tv_text21.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text21.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesTime.trim().equals("10分钟")) {
            tv_text22.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text22.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesTime.trim().equals("15分钟")) {
            tv_text23.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text23.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesTime.trim().equals("20分钟")) {
            tv_text24.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text24.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
        if (tisanesTime.trim().equals("30分钟")) {
            tv_text25.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text25.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
    }


    private void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        //获得dialog的view
        ViewGroup mPopupView = (ViewGroup) inflater.inflate(R.layout.layout_pop_chufang, null);
        // Only these two buttons end the dialog; every other listener only changes the selection.
        Button tv_clear = (Button) mPopupView.findViewById(R.id.tv_clear);
        Button tv_sure = (Button) mPopupView.findViewById(R.id.tv_sure2);

        tv_text1 = (TextView) mPopupView.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) mPopupView.findViewById(R.id.tv_text2);
        tv_text3 = (TextView) mPopupView.findViewById(R.id.tv_text3);
        tv_text4 = (TextView) mPopupView.findViewById(R.id.tv_text4);
        tv_text5 = (TextView) mPopupView.findViewById(R.id.tv_text5);
        tv_text6 = (TextView) mPopupView.findViewById(R.id.tv_text6);
        tv_text7 = (TextView) mPopupView.findViewById(R.id.tv_text7);
        tv_text8 = (TextView) mPopupView.findViewById(R.id.tv_text8);

        tv_text21 = (TextView) mPopupView.findViewById(R.id.tv_text21);
        tv_text22 = (TextView) mPopupView.findViewById(R.id.tv_text22);
        tv_text23 = (TextView) mPopupView.findViewById(R.id.tv_text23);
        tv_text24 = (TextView) mPopupView.findViewById(R.id.tv_text24);
        tv_text25 = (TextView) mPopupView.findViewById(R.id.tv_text25);


        ll_time = (LinearLayout) mPopupView.findViewById(R.id.ll_time);

        tv_clear.setOnClickListener(this);

        tv_sure.setOnClickListener(this);

        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
        tv_text4.setOnClickListener(this);

        tv_text5.setOnClickListener(this);
        tv_text6.setOnClickListener(this);
        tv_text7.setOnClickListener(this);
        tv_text8.setOnClickListener(this);
        tv_text21.setOnClickListener(this);
        tv_text22.setOnClickListener(this);
        tv_text23.setOnClickListener(this);
        tv_text24.setOnClickListener(this);
        tv_text25.setOnClickListener(this);
        // ll_time uses the same listener, but its id matches no branch in onClick, so taps on the
        // container's empty space do nothing.
        ll_time.setOnClickListener(this);

        mDialog.setContentView(mPopupView);
        //获取Dialog所在的窗体
        Window dialogWindow = mDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗体的属性设置
        lp.x = 0;
        lp.y = 0;
        // With BOTTOM gravity and zero offsets, the full screen width makes the window span the
        // bottom edge of the screen.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.alpha = 9.0f; //设置本身透明度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //点击Dialog以外区域可关闭
        mDialog.setCanceledOnTouchOutside(true);
        // The views already exist from inflation, so styling them after show still updates what
        // the user sees.
        mDialog.show();
        // Restoring runs when either saved value is non-empty.
        if (!TextUtils.isEmpty(tisanesType) || !TextUtils.isEmpty(tisanesTime)) {
            setColor();
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clear uses the same what = -1 as Confirm, so the handler tells them apart only by obj
        // being the empty string.
        if (id == R.id.tv_clear) {
            Message msg = new Message();
            msg.what = -1;
            msg.obj = "";
            handler.sendMessage(msg);
            mDialog.dismiss();
        } else if (id == R.id.tv_sure2) {
            // When no method is chosen, Confirm sends no message and just closes the sheet.
            if (!TextUtils.isEmpty(tisanesType)) {
                // The two methods that show ll_time need a duration. The early return keeps the
                // sheet open and shows a toast until one is picked.
                if ((TextUtils.equals(tisanesType, "先煎") || TextUtils.equals(tisanesType, "后下")) && TextUtils.isEmpty(tisanesTime)) {
                    ToastUtils.showLong("请选择时间");
                    return;
                }

                Message msg1 = new Message();
                msg1.what = -1;
                // The result is the method alone, or the method and the time joined by one space;
                // for example "后下" and "15分钟" give "后下 15分钟".
                if (TextUtils.isEmpty(tisanesTime)) { //只选择了方式
                    msg1.obj = tisanesType;
                } else { //选择方式和时间
                    msg1.obj = tisanesType + " " + tisanesTime;
                }
                handler.sendMessage(msg1);
            }
            // The sheet closes after Confirm whether or not a message went out; the only way to
            // stay open is the missing-time return above.
            mDialog.dismiss();
        } else if (id == R.id.tv_text21) {
            clearTimeColor();
            // The stored time is the option's own trimmed label, the same form that setTimeColor
            // matches and the result string carries.
            tisanesTime = tv_text21.getText().toString().trim();
            tv_text21.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text21.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text22) {
            clearTimeColor();
            tisanesTime = tv_text22.getText().toString().trim();
            tv_text22.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text22.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text23) {
            clearTimeColor();
            tisanesTime = tv_text23.getText().toString().trim();
            tv_text23.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text23.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text24) {
            clearTimeColor();
            tisanesTime = tv_text24.getText().toString().trim();
            tv_text24.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text24.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text25) {
            clearTimeColor();
            tisanesTime = tv_text25.getText().toString().trim();
            tv_text25.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text25.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text1) {
            clearUsageColor();
            // The time highlight and tisanesTime are both reset, so a new time must be picked.
            clearTimeColor();
            tisanesTime = "";
            // The method is read from the option's trimmed text, so the reported value follows the
            // layout's label rather than a fixed constant.
            tisanesType = tv_text1.getText().toString().trim();
            ll_time.setVisibility(View.VISIBLE);
            tv_text1.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text1.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text2) {
            clearUsageColor();
            clearTimeColor();
            tisanesTime = "";
            tisanesType = tv_text2.getText().toString().trim();
            ll_time.setVisibility(View.VISIBLE);
            tv_text2.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text2.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text3) {
            // The six methods without a duration clear tisanesTime and hide ll_time, but they skip
            // clearTimeColor. Any duration highlight stays as it was, hidden inside ll_time, until
            // picking "先煎" or "后下" resets it.
            clearUsageColor();
            tisanesTime = "";
            tisanesType = tv_text3.getText().toString().trim();
            ll_time.setVisibility(View.GONE);
            tv_text3.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text3.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text4) {
            clearUsageColor();
            tisanesTime = "";
            tisanesType = tv_text4.getText().toString().trim();
            ll_time.setVisibility(View.GONE);
            tv_text4.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text4.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text5) {
            clearUsageColor();
            tisanesTime = "";
            tisanesType = tv_text5.getText().toString().trim();
            ll_time.setVisibility(View.GONE);
            tv_text5.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text5.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text6) {
            clearUsageColor();
            tisanesTime = "";
            tisanesType = tv_text6.getText().toString().trim();
            ll_time.setVisibility(View.GONE);
            tv_text6.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text6.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text7) {
            clearUsageColor();
            tisanesTime = "";
            tisanesType = tv_text7.getText().toString().trim();
            ll_time.setVisibility(View.GONE);
            tv_text7.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text7.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        } else if (id == R.id.tv_text8) {
            clearUsageColor();
            tisanesTime = "";
            tisanesType = tv_text8.getText().toString().trim();
            ll_time.setVisibility(View.GONE);
            tv_text8.setTextColor(context.getResources().getColor(android.R.color.white));
            tv_text8.setBackground(context.getResources().getDrawable(R.drawable.blue_border_blue));
        }
    }
}
