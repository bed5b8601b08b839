/*
 * Builds a dialog from the dialog_share layout and shows it at once, pinned to the bottom of the
 * screen at full screen width. Its cancel view dismisses it. All the work happens in the
 * constructor, so creating an instance is what displays the dialog.
 */
package com.yx.tongjun.mine.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.tongjun.mine.R;

public class ChooseTimeDialog {
    private Dialog mCameraDialog;
    private Context context;

    public ChooseTimeDialog(Context context){
        this.context=context;
        showDialog();
    }

    /**
     * Converts dp to pixels by the screen density, adding 0.5 so the cast rounds to nearest: 5 dp
     * at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    private void showDialog () {
        mCameraDialog = new Dialog(context,R.style.ShareBottomDialog);
        LinearLayout lay = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        TextView cancle=(TextView)lay.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.setContentView(lay);
        Window dialogWindow = mCameraDialog.getWindow();
        // Must follow setContentView: lay was inflated with no parent, so the margin cast depends
        // on the layout params the content parent gives it.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lay.getLayoutParams();
        mlp.leftMargin = dip2px(context,5);
        mlp.rightMargin =dip2px(context,5);
        mlp.bottomMargin=dip2px(context,0);
        lay.setLayoutParams(mlp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        lp.width = context.getResources().getDisplayMetrics().widthPixels; // 宽度
        // Zero is an unspecified measure spec, so lay reports its natural height, which becomes
        // the window height.
        lay.measure(0, 0);
        lp.height = lay.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);

        mCameraDialog.show();
        // Touching outside the dialog then cancels it.
        mCameraDialog.setCanceledOnTouchOutside(true);
    }
}
