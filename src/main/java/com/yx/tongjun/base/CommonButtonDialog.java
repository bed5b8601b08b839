/*
 * Shows a bottom-anchored dialog whose expandable list groups titles and herb lines built either
 * from a list of AddMedicalCaseListRespVO or from a single FatherListItemRespVO. onCreate sets the
 * layout and then initViews, which fills parallel group and child lists, attaches
 * CommonButtonDialogAdapter, expands every group and blocks collapsing. It also loads the image
 * set through setImage_sign. The cancel and OK buttons report false or true to OnCloseListener and
 * then dismiss; the close image only dismisses.
 */
package com.yx.tongjun.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.response.AddMedicalCaseListRespVO;
import app.data.response.FatherListItemRespVO;
import app.util.DoubleUtil;

import com.bumptech.glide.Glide;
import com.yx.tongjun.base.ui.adapter.CommonButtonDialogAdapter;

import java.util.ArrayList;
import java.util.List;

//底部弹窗：分组展示列表，带确定与取消按钮
public class CommonButtonDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the two constructors that take a list or an item set mContext, list, item and listener;
     * the others leave them null.
     */
    private Context mContext;

    private List<AddMedicalCaseListRespVO> list;
    private FatherListItemRespVO item;
    private OnCloseListener listener;
    /**
     * Image source for image_sign; it is read once in initViews.
     */
    private String sign;

    private CustomExpandableListView mListView;
    private CommonButtonDialogAdapter adapter;
    /**
     * mGroupList and mChildList are parallel: index i of mChildList holds the children of group i.
     */
    private List<String> mGroupList = new ArrayList<String>();
    private List<List<String>> mChildList = new ArrayList<List<String>>();
    private Button butt_del;
    private Button butt_ok;
    private ImageView image;
    private ImageView image_sign;

    public CommonButtonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonButtonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public CommonButtonDialog(Context mContext, int defStyle, List<AddMedicalCaseListRespVO> list, OnCloseListener listener) {
        super(mContext, defStyle);
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    public CommonButtonDialog(Context mContext, int defStyle, FatherListItemRespVO item, OnCloseListener listener) {
        super(mContext, defStyle);
        this.mContext = mContext;
        this.item = item;
        this.listener = listener;
    }

    /**
     * confirm is true for the OK button and false for the cancel button; closing through the image
     * does not call it.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    protected void initViews() {
        this.image = findViewById(R.id.image);
        this.butt_del = findViewById(R.id.butt_del);
        this.butt_ok = findViewById(R.id.butt_ok);
        this.image_sign = findViewById(R.id.image_sign);
        butt_del.setOnClickListener(this);
        butt_ok.setOnClickListener(this);
        image.setOnClickListener(this);
        mListView = findViewById(R.id.mListView);
        // A non-empty list takes precedence, and item is used only when the list is null or empty.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                mGroupList.add(list.get(i).getFatherTitle());
                List<String> childtemp = new ArrayList<>();
                // Each of the three sections adds up to two children: its title if it is
                // non-empty, then one line joining all of its entries.
                if (list.get(i).getFatherList().getOverdoseIdArr() != null&&!TextUtils.isEmpty(list.get(i).getFatherList().getOverdoseIdArr().getTitle())) {
                    childtemp.add(list.get(i).getFatherList().getOverdoseIdArr().getTitle());
                }
                if (list.get(i).getFatherList().getOverdoseIdArr() != null&&list.get(i).getFatherList().getOverdoseIdArr().getList()!=null&&list.get(i).getFatherList().getOverdoseIdArr().getList().size() > 0) {
                    String name="";
                    for (int j = 0; j < list.get(i).getFatherList().getOverdoseIdArr().getList().size(); j++) {
                        // Each entry appends name, two spaces, the formatted grammage, 克 and two
                        // spaces. Double.parseDouble throws on a non-numeric grammage and on null,
                        // and nothing here catches that.
                        name += list.get(i).getFatherList().getOverdoseIdArr().getList().get(j).getH_name()+"  "+DoubleUtil.keepTwoDecimalPlaces(Double.parseDouble(list.get(i).getFatherList().getOverdoseIdArr().getList().get(j).getLimitGrammage()))+"克"+"  ";
                    }
                    childtemp.add(name);
                }
                if (list.get(i).getFatherList().getEightNineteen() != null&&!TextUtils.isEmpty(list.get(i).getFatherList().getEightNineteen().getTitle())) {
                    childtemp.add(list.get(i).getFatherList().getEightNineteen().getTitle());
                }
                if (list.get(i).getFatherList().getEightNineteen() != null&&list.get(i).getFatherList().getEightNineteen().getList()!=null&&list.get(i).getFatherList().getEightNineteen().getList().size() > 0) {
                    String name="";
                    for (int j = 0; j < list.get(i).getFatherList().getEightNineteen().getList().size(); j++) {
                        name += list.get(i).getFatherList().getEightNineteen().getList().get(j).getH_name()+"  "+DoubleUtil.keepTwoDecimalPlaces(Double.parseDouble(list.get(i).getFatherList().getEightNineteen().getList().get(j).getLimitGrammage()))+"克"+"  ";
                    }
                    childtemp.add(name);
                }
                if (list.get(i).getFatherList().getExternaluseDrink() != null&&!TextUtils.isEmpty(list.get(i).getFatherList().getExternaluseDrink().getTitle())) {
                    childtemp.add(list.get(i).getFatherList().getExternaluseDrink().getTitle());
                }
                if (list.get(i).getFatherList().getExternaluseDrink() != null&&list.get(i).getFatherList().getExternaluseDrink().getList()!=null&&list.get(i).getFatherList().getExternaluseDrink().getList().size() > 0) {
                    String name="";
                    for (int j = 0; j < list.get(i).getFatherList().getExternaluseDrink().getList().size(); j++) {
                        name += list.get(i).getFatherList().getExternaluseDrink().getList().get(j).getH_name()+"  "+DoubleUtil.keepTwoDecimalPlaces(Double.parseDouble(list.get(i).getFatherList().getExternaluseDrink().getList().get(j).getLimitGrammage()))+"克"+"  ";
                    }
                    childtemp.add(name);
                }
                // The child list is added even when it is empty, which keeps the indexes aligned
                // with mGroupList.
                mChildList.add(childtemp);
            }
        } else if (item != null) {
            // The single-item form gets one group with an empty title.
            mGroupList.add("");
            List<String> childtemp = new ArrayList<>();
            if (item.getOverdoseIdArr() != null&&!TextUtils.isEmpty(item.getOverdoseIdArr().getTitle())) {
                childtemp.add(item.getOverdoseIdArr().getTitle());
            }
            if (item.getOverdoseIdArr() != null&&item.getOverdoseIdArr().getList()!=null&&item.getOverdoseIdArr().getList().size() > 0) {
                String name="";
                for (int j = 0; j < item.getOverdoseIdArr().getList().size(); j++) {
                    name += item.getOverdoseIdArr().getList().get(j).getH_name()+"  "+DoubleUtil.keepTwoDecimalPlaces(Double.parseDouble(item.getOverdoseIdArr().getList().get(j).getLimitGrammage()))+"克"+"  ";
                }
                childtemp.add(name);
            }
            if (item.getEightNineteen() != null&&!TextUtils.isEmpty(item.getEightNineteen().getTitle())) {
                childtemp.add(item.getEightNineteen().getTitle());
            }
            if (item.getEightNineteen() != null&&item.getEightNineteen().getList()!=null&&item.getEightNineteen().getList().size() > 0) {
                String name="";
                for (int j = 0; j < item.getEightNineteen().getList().size(); j++) {
                    name += item.getEightNineteen().getList().get(j).getH_name()+"  "+DoubleUtil.keepTwoDecimalPlaces(Double.parseDouble(item.getEightNineteen().getList().get(j).getLimitGrammage()))+"克"+"  ";
                }
                childtemp.add(name);
            }
            if (item.getExternaluseDrink() != null&&!TextUtils.isEmpty(item.getExternaluseDrink().getTitle())) {
                childtemp.add(item.getExternaluseDrink().getTitle());
            }
            if (item.getExternaluseDrink() != null&&item.getExternaluseDrink().getList()!=null&&item.getExternaluseDrink().getList().size() > 0) {
                String name="";
                for (int j = 0; j < item.getExternaluseDrink().getList().size(); j++) {
                    name += item.getExternaluseDrink().getList().get(j).getH_name()+"  "+DoubleUtil.keepTwoDecimalPlaces(Double.parseDouble(item.getExternaluseDrink().getList().get(j).getLimitGrammage()))+"克"+"  ";
                }
                childtemp.add(name);
            }
            mChildList.add(childtemp);
        }
        adapter = new CommonButtonDialogAdapter(mContext, mGroupList, mChildList);
        mListView.setAdapter(adapter);
        // Every group is expanded here, and the listener below keeps them expanded.
        for (int i = 0; i < mGroupList.size(); i++) {
            mListView.expandGroup(i);
        }
        // 拦截分组点击，使分组始终保持展开
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition, final long id) {
                // Returning true consumes the click, so the list never collapses the group.
                return true;
            }
        });
        // Because initViews runs from onCreate, setImage_sign must be called before the dialog is
        // first shown to take effect.
        Glide.with(mContext).load(sign).into(image_sign);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.butt_del) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // The listener runs before dismiss, so it sees the dialog still showing.
            this.dismiss();
        } else if (id == R.id.butt_ok) {
            if (listener != null) {
                listener.onClick(this, true);
            }
            this.dismiss();
        } else if (id == R.id.image) {
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls depend on it.
        setContentView(R.layout.dialog_button_common);
        setCanceledOnTouchOutside(false);
        initViews();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        // The existing attributes are modified so that only the width changes, making the dialog
        // span the full screen width at the bottom.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
    }

    public void setImage_sign(String sign) {
        this.sign = sign;
    }

}
