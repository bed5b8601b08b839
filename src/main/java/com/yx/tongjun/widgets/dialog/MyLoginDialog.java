/*
 * Builds plain Dialog instances on the dlg_yian_dig layout with the CDialog style, each wired to
 * an AuditedDialogListener that receives the dialog when sure or cancel is clicked. The
 * three-argument and five-argument onCreate overloads and onCreateSingle create a local dialog,
 * fill it and show it at once as non-cancelable, leaving dismissal to the listener. The
 * seven-argument onCreate instead stores the dialog and its sure button in fields and does not
 * show the dialog. After it, setOntouch shows the dialog and setPosText relabels the button.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.tongjun.widgets.R;

public class MyLoginDialog {
    private Context mContext;
    private String mText;
    /**
     * Set only by the seven-argument onCreate; the other builders declare a local variable of the
     * same name.
     */
    Dialog dialog;
    private AuditedDialogListener mAuditedDialogListener;


    /**
     * Each callback receives the dialog that was clicked; nothing in this class dismisses it, so
     * implementations must close it.
     */
    public interface AuditedDialogListener {
        void OnSure(Dialog dlg);
        void OnCancel(Dialog dlg);
    }

    public void onCreate(Context context,
                         final AuditedDialogListener listener,
                         String comment
    ) {

        // This local final dialog shadows the field so the click listeners can capture it; the
        // field stays unchanged.
        final Dialog dialog = new Dialog(context, R.style.CDialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dlgView = inflater.inflate(R.layout.dlg_yian_dig, null);


        TextView tv_dlg_content = (TextView) dlgView.findViewById(R.id.tv_dlg_content);
        Button btn_sure = (Button) dlgView.findViewById(R.id.btn_sure);
        Button btn_cancel = (Button) dlgView.findViewById(R.id.btn_cancel);
        tv_dlg_content.setText(comment);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnSure(dialog);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancel(dialog);
            }
        });

        dialog.setContentView(dlgView);
        dialog.setCanceledOnTouchOutside(false); // 点击外围无法取消 ; 按返回键也无法取消
        dialog.setCancelable(false);
        // Any exception from show is printed and swallowed, so the caller gets no error and no
        // visible dialog.
        try
        {
            dialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void onCreateSingle(Context context,
                         final AuditedDialogListener listener,
                         String comment
    ) {

        final Dialog dialog = new Dialog(context, R.style.CDialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dlgView = inflater.inflate(R.layout.dlg_yian_dig, null);

        TextView tv_dlg_content = (TextView) dlgView.findViewById(R.id.tv_dlg_content);
        // The single-button variant shows the ll_center block and hides the buttons row, so only
        // btn_surebuy is clickable and OnCancel is never called.
        LinearLayout ll_center = (LinearLayout) dlgView.findViewById(R.id.ll_center);
        ll_center.setVisibility(View.VISIBLE);

        LinearLayout ll_button = (LinearLayout) dlgView.findViewById(R.id.buttons);
        ll_button.setVisibility(View.GONE);

        Button btn_surebuy = (Button) dlgView.findViewById(R.id.btn_surebuy);
        btn_surebuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnSure(dialog);
            }
        });

        tv_dlg_content.setText(comment);

        dialog.setContentView(dlgView);
        dialog.setCanceledOnTouchOutside(false); // 点击外围无法取消 ; 按返回键也无法取消
        dialog.setCancelable(false);
        try
        {
            dialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Acts only after the seven-argument onCreate has set the field; otherwise it does nothing.
     * true lets outside touches and back press cancel the dialog, false blocks both, and in either
     * case the dialog is shown.
     */
    public void setOntouch(boolean isTouch) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isTouch); // 点击外围及按返回键是否可以取消
            dialog.setCancelable(isTouch);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private Button sure;
    /**
     * sure is assigned only by the seven-argument onCreate, so this must be called after it.
     */
    public void setPosText(String posText){
        sure.setText(posText);
    }

    public MyLoginDialog(){

    }

    public MyLoginDialog(Context context, AuditedDialogListener listener, String text){
        this.mAuditedDialogListener = listener;
        this.mText = text;
        this.mContext = context;
    }

    public void onCreate(Context context,
                         final AuditedDialogListener listener,
                         String comment,
                         String okText,
                         Boolean hasTitle) {
        final Dialog dialog = new Dialog(context, R.style.CDialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dlgView = inflater.inflate(R.layout.dlg_yian_dig, null);

        TextView title = (TextView) dlgView.findViewById(R.id.tv_dlg_title);
        TextView tv_dlg_content = (TextView) dlgView.findViewById(R.id.tv_dlg_content);
        Button btn_sure = (Button) dlgView.findViewById(R.id.btn_sure);
        Button btn_cancel =  (Button) dlgView.findViewById(R.id.btn_cancel);

        // A null or empty okText keeps the layout's button label.
        if(!TextUtils.isEmpty(okText)){
            btn_sure.setText(okText);
        }
        // This overload sets no title text, so a visible title shows whatever the layout holds;
        // hasTitle is unboxed, so null throws NullPointerException.
        if (hasTitle == true) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        tv_dlg_content.setText(comment);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnSure(dialog);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancel(dialog);
            }
        });

        dialog.setContentView(dlgView);
        dialog.setCanceledOnTouchOutside(false); // 点击外围无法取消 ; 按返回键也无法取消
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(Context context,
                         final AuditedDialogListener listener,
                         String comment,
                         String okText,
                         Boolean hasTitle,
                         String sTitle,Boolean hasBtnCancel
    ) {
        // Assigns the field rather than a local, so setOntouch can reach this dialog; calling
        // again replaces the previous reference.
        dialog = new Dialog(context, R.style.CDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dlgView = inflater.inflate(R.layout.dlg_yian_dig, null);

        TextView title = (TextView) dlgView.findViewById(R.id.tv_dlg_title);
        TextView tv_dlg_content = (TextView) dlgView.findViewById(R.id.tv_dlg_content);
        sure = (Button) dlgView.findViewById(R.id.btn_sure);
        Button btn_cancel = (Button) dlgView.findViewById(R.id.btn_cancel);

        if (!TextUtils.isEmpty(okText)) {
            sure.setText(okText);
        }
        // The title text is set even when hasTitle is false and the view is hidden.
        title.setText(sTitle);
        if (hasTitle == true) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // true hides the cancel button and false leaves it as laid out; like hasTitle, a null
        // value throws on unboxing.
        if (hasBtnCancel) {
            btn_cancel.setVisibility(View.GONE);
        }

        tv_dlg_content.setText(comment);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnSure(dialog);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancel(dialog);
            }
        });

        // The dialog is not shown here; setOntouch shows it.
        dialog.setContentView(dlgView);
    }

}
