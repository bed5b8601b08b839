/*
 * Shows a dialog of digit keys pinned to the bottom of the screen and keeps the typed digits in
 * one string, mNum. The three-argument constructor stores the Handler and calls showDialog.
 * showDialog inflates the layout, sends every key to onClick and sizes the window. onClick turns
 * each key into an append or a delete through calculate, which posts the whole current string to
 * the Handler after every change. The finish key only closes the dialog. The Context-only
 * constructor creates the dialog without a Handler and without showing it.
 */
package com.yx.tongjun.widgets.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.yx.tongjun.widgets.R;

public class DigitalNumberKeyboard implements View.OnClickListener {

    private Button one, two, three, four, five, six, seven, eight, nine, zero;
    private Button finish;
    private ImageView del;
    private Context context;
    private  Dialog mDialog;
    private  ViewGroup viewGroup;
    private  int mDialogHeight;
    /**
     * Digits typed so far. Each change sends this whole string to the Handler, not the single key
     * pressed.
     */
    private String mNum = "";

    /**
     * Gets a message with what 1103 and mNum as obj after every append or delete.
     */
    private  Handler handler;
    private  enum ARITHMETIC_OPERATORS{
        PLUS,  MINUS;
    }

    public DigitalNumberKeyboard(Context context , Handler handler , String num) {
        this.context = context;
        this.handler = handler;
        this.mNum = num;
        mDialog = new Dialog(context , R.style.BottomTransparentDialog);
        showDialog(num);
    }

    public DigitalNumberKeyboard(Context context) {
        this.context = context;
        mDialog = new Dialog(context , R.style.BottomTransparentDialog);
    }

    /**
     * PLUS appends data to mNum. MINUS drops the last character, ignores data and leaves an empty
     * string empty. Either way a message with what 1103 and the new string is sent, so deleting
     * from "" still sends "". Example: mNum "42" with PLUS "7" gives "427", and MINUS then gives
     * "42" again.
     */
    private void calculate( String data ,  ARITHMETIC_OPERATORS INDEX){
           if(INDEX == ARITHMETIC_OPERATORS.PLUS){
               if(mNum.equals("")){
                   mNum = data;
               }else{
                   mNum += data;
               }
           }else if(INDEX == ARITHMETIC_OPERATORS.MINUS){
                    if(mNum.length() == 0){
                        mNum = "";
                    }else {
                         mNum = mNum.substring(0, mNum.length() - 1);
                         if(mNum.length() == 0){ mNum = "";}
                    }

           }
           // A new Message is built on each call because a sent Message belongs to the queue until
           // it is handled.
           Message msg = new Message();
           msg.what = 1103;
           msg.obj = mNum;
           handler.sendMessage(msg);
    }

    /**
     * Replaces the digits without notifying the Handler or changing the dialog.
     */
    public void setetNum(String num){
        this.mNum = num;
    }

    /**
     * The isShowing check makes this a no-op when the dialog is already hidden.
     */
    public void dismiss(){
        if(mDialog.isShowing()) mDialog.dismiss();
    }

    /**
     * Set in showDialog, so this is 0 until showDialog has run.
     */
    public int getDialogHeight(){
        return   mDialogHeight;
    }

    public boolean isShowing(){
        return  mDialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.finish) {
            mDialog.dismiss();
        } else if (id == R.id.del) {
            calculate( mNum , ARITHMETIC_OPERATORS.MINUS);
        } else {
                // Digit keys are ignored once six or more characters are held. "12345" accepts one
                // more key and becomes "123456", and later digits are dropped. Delete and finish
                // still work.
                if(mNum.length() > 5) return;
                 // The digit is the pressed button's own trimmed label, so the layout text decides
                 // what is appended. An id that matches no digit appends "".
                 String num =  v.getId() == R.id.one ? one.getText().toString().trim() :
                               v.getId() == R.id.two ? two.getText().toString().trim() :
                               v.getId() == R.id.three ? three.getText().toString().trim() :
                               v.getId() == R.id.four ? four.getText().toString().trim() :
                               v.getId() == R.id.five ? five.getText().toString().trim() :
                               v.getId() == R.id.six ? six.getText().toString().trim() :
                               v.getId() == R.id.seven ? seven.getText().toString().trim() :
                               v.getId() == R.id.eight ? eight.getText().toString().trim() :
                               v.getId() == R.id.nine ? nine.getText().toString().trim() :
                               v.getId() == R.id.zero ? zero.getText().toString().trim() : "";
                calculate( num , ARITHMETIC_OPERATORS.PLUS);
        }
    }

    /**
     * Inflates a new view tree on each call and binds all twelve keys to this listener before
     * showing.
     */
    public void showDialog(String num) {
        mNum = num;
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.digital_keyboard, null);

        one = (Button) viewGroup.findViewById(R.id.one);
        two = (Button) viewGroup.findViewById(R.id.two);
        three = (Button) viewGroup.findViewById(R.id.three);
        four = (Button) viewGroup.findViewById(R.id.four);
        five = (Button) viewGroup.findViewById(R.id.five);
        six = (Button) viewGroup.findViewById(R.id.six);
        seven = (Button) viewGroup.findViewById(R.id.seven);
        eight = (Button) viewGroup.findViewById(R.id.eight);
        nine = (Button) viewGroup.findViewById(R.id.nine);
        zero = (Button) viewGroup.findViewById(R.id.zero);
        finish = (Button) viewGroup.findViewById(R.id.finish);
        del = (ImageView) viewGroup.findViewById(R.id.del);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);
        finish.setOnClickListener(this);
        del.setOnClickListener(this);

        mDialog.setContentView(viewGroup);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With these flags the keyboard takes no input focus, and touches outside it go to the
        // window behind, so the screen underneath stays usable.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.x = 0;
        lp.y = 0;
        // The window spans the full screen width. measure with 0 specs (UNSPECIFIED) gives the
        // layout's natural height, which is used for the window and kept for getDialogHeight.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        viewGroup.measure(0, 0);
        lp.height = viewGroup.getMeasuredHeight();
        mDialogHeight  = viewGroup.getMeasuredHeight();
        lp.alpha = 9.0f;
        window.setAttributes(lp);
        mDialog.show();
    }

}
