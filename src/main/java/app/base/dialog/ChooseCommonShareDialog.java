/*
 * Shows a bottom dialog that lists share targets in a grid and routes taps to an IpopInterface
 * callback. The constructor builds and shows the dialog right away through showDialog. Each tap
 * compares the tapped label from list against fixed strings. A match either passes a platform name
 * and shareType to ShowShare, or calls GeneralYSQcode or GeneralHZQcode depending on shareType.
 * The cancel text, tapping outside, and the code-generation branch close the dialog.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.adapter.ShareAdapter;

import com.yx.tongjun.base.R;

import java.util.List;

public class ChooseCommonShareDialog {
    private Context context;
    private List<String> list;
    private Dialog mCameraDialog;
    /**
     * Called from the item click listener, where most branches check it for null first.
     */
    IpopInterface shareCallback;
    /**
     * In the code-generation branch, "1" selects GeneralYSQcode and any other value selects
     * GeneralHZQcode; the value is also forwarded unchanged to ShowShare.
     */
    String shareType = "";

    public ChooseCommonShareDialog(Context context, List<String> list, IpopInterface shareCallback, String shareType) {
        this.context = context;
        this.list = list;
        this.shareCallback = shareCallback;
        this.shareType = shareType;
        showDialog();
    }


    /**
     * Rounds to the nearest pixel: 90 dp at density 2.0 gives 90 * 2 + 0.5 = 180.5, truncated to
     * 180.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void showDialog() {
        mCameraDialog = new Dialog(context, R.style.ShareBottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        TextView cancle = root.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        GridView gridView = (GridView) root.findViewById(R.id.grid);
        int itemPaddingHorizontal = dip2px(context, 90);
        int itemPaddingRow = dip2px(context, 1);
        int size = list.size();
        // Sizes the grid to fit every item side by side: with 3 items at density 2.0, each column
        // is 180 px plus 2 px spacing, so 3 * 182 = 546 px.
        int gridviewWidth = size * (itemPaddingHorizontal + itemPaddingRow);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemPaddingHorizontal);
        gridView.setHorizontalSpacing(itemPaddingRow);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // Rows hold six columns, so a seventh item starts a new row.
        gridView.setNumColumns(6);
        ShareAdapter adapter = new ShareAdapter(context, list);
        gridView.setAdapter(adapter);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // root gets its layout params from setContentView above, so this read must follow that
        // call.
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) root
                .getLayoutParams();
        params2.leftMargin = dip2px(context, 5);
        params2.rightMargin = dip2px(context, 5);
        params2.bottomMargin = dip2px(context, 0);

        root.setLayoutParams(params2);
        //设置dialog显示位置
        dialogWindow.setGravity(Gravity.BOTTOM);

        //获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口位置和大小
        lp.x = 0;
        lp.y = 0;
        // The window spans the full screen width, and its height comes from measuring root with
        // unspecified specs, which gives its natural content height.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; //透明度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();//显示对话框
        // Once this is set, a tap outside the dialog dismisses it.
        mCameraDialog.setCanceledOnTouchOutside(true);
        // Labels are matched by exact string equality, so a list entry that matches none of them
        // does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if ("\u5fae\u4fe1".equals(list.get(position))) {

                    // The sharing branches leave the dialog open; only the code-generation branch
                    // below dismisses it.
                    shareCallback.ShowShare("Wechat", shareType);

                } else if ("\u751f\u6210\u4e8c\u7ef4\u7801".equals(list.get(position))) {
                    if(shareType.equals("1")){//一审群
                        if(shareCallback!=null){
                            shareCallback.GeneralYSQcode();
                        }
                    }else{//会诊群
                        if(shareCallback!=null) {
                            shareCallback.GeneralHZQcode();
                        }
                    }
                    mCameraDialog.dismiss();
                } else if ("\u670b\u53cb\u5708".equals(list.get(position))) {
                    if(shareCallback!=null){
                        shareCallback.ShowShare("WechatMoments", shareType);
                    }
                } else if ("QQ".equals(list.get(position))) {
                    if(shareCallback!=null){
                        shareCallback.ShowShare("QQ", shareType);
                    }
                } else if ("QQ\u7a7a\u95f4".equals(list.get(position))) {
                    if(shareCallback!=null) {
                        shareCallback.ShowShare("QZone", shareType);
                    }
                } else if ("\u5fae\u535a".equals(list.get(position))) {
                    if(shareCallback!=null) {
                        shareCallback.ShowShare("SinaWeibo", shareType);
                    }
                }
            }
        });
    }

    /**
     * Implemented by the caller: ShowShare receives a platform name such as "Wechat" or "QQ" plus
     * the dialog's shareType.
     */
    public interface IpopInterface {
        void GeneralHZQcode();
        void GeneralYSQcode();
        void ShowShare(String name, String shareType);

    }


}
