/*
 * Shows the herbs of a prescription template as list rows, each with a name and alias, an editable
 * dose and a take-way note, and keeps every edit in step with the shared list and the owning
 * activity. Doses change in three ways: the plus and minus buttons, and a numeric keypad dialog
 * opened from the dose field, whose result comes back through MHandler. mView and mPosition name
 * the row the keypad result is written to, so each interaction sets them before any result can
 * arrive. Tapping the name row opens TakeWaySelectDialog and stores its answer. After each dose
 * change or removal the whole list is passed back through mActivity.getHerbsDate.
 */
package com.yx.tongjun.base.ui.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.model.HerbsEntity;
import app.util.DoubleUtil;
import app.util.EditTextInputLimits;
import app.util.PointLengthFilter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.NewAddPresriptionTemplateActivity;
import com.yx.tongjun.widgets.ExpandListView;
import com.yx.tongjun.widgets.dialog.TakeWaySelectDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Modification of the selected medicinal herbs
 * */
public class SelectHerbsAdapter1 extends BaseAdapter {
    /**
     * Owning screen: it receives the edited list, opens and closes its English keyboard, and
     * supplies the heights used to size the scroll view for the last row.
     */
    private NewAddPresriptionTemplateActivity mActivity;
    private List<HerbsEntity> list;
    private ExpandListView myListView;
    /**
     * List index the next keypad result is stored at; set by touch, plus, minus, name clicks, the
     * one-shot keypad open and the focus scan in getView.
     */
    private int mPosition;
    /**
     * Created once in the constructor and passed to every DigitalKeyboard1, so keypad results
     * arrive in MHandler.
     */
    private MHandler handler;
    /**
     * Created on first need and reused afterwards; null until then, which close and isOpen allow
     * for.
     */
    private DigitalKeyboard1 utils;
    /**
     * Row view whose select_herbs_num field is rewritten by MHandler; it has to be set before a
     * what-1 message arrives, because handleMessage reads it without a check.
     */
    private View mView;
    private EnglishKeyboard1 keyboardUtils;
    /**
     * Any value other than "DigitalKeyboardUtils" makes the next getView open the keypad once and
     * then set this back.
     */
    private String isCloseDigitalKeyboard = "";
    private String unitPrice;//单价
    /**
     * Set true by plus, minus, double-tap and name clicks; refresh clears it.
     */
    private boolean isClick = false;
    /**
     * When true, binding the last row may shrink the scroll view to leave room for the English
     * keyboard dialog.
     */
    private boolean isPerform;
    /**
     * Dose field that supplies the keypad's starting number: the touched field, or the focused
     * field found while binding.
     */
    private EditText focusView;
    private boolean isGetFocus = true;
    /**
     * Keyed by the position last bound. A recycled EditText is moved to its new key, so it sits
     * under one key only.
     */
    private Map<Integer, EditText> textList = new HashMap<>();

    /**
     * Swaps in a new list and flags and rebinds every row; a flag other than
     * "DigitalKeyboardUtils" reopens the keypad on the next bind.
     */
    public void refresh(ExpandListView myListView, List<HerbsEntity> list, String isCloseDigitalKeyboard,
                        boolean isPerform) {
        this.myListView = myListView;
        this.list = list;
        this.isPerform = isPerform;
        this.isCloseDigitalKeyboard = isCloseDigitalKeyboard;
        isClick = false;
        notifyDataSetChanged();
    }

    public SelectHerbsAdapter1(ExpandListView myListView, NewAddPresriptionTemplateActivity mActivity,
                               List<HerbsEntity> list, EnglishKeyboard1 keyboardUtils,
                               String isCloseDigitalKeyboard, boolean isPerform) {
        this.myListView = myListView;
        this.mActivity = mActivity;
        this.list = list;
        this.keyboardUtils = keyboardUtils;
        this.isCloseDigitalKeyboard = isCloseDigitalKeyboard;
        this.isPerform = isPerform;
        getNumDate();
    }

    /**
     * A Handler built with no arguments uses the calling thread's Looper, so the adapter must be
     * constructed on a thread that has one, normally the main thread.
     */
    private void getNumDate() {
        handler = new MHandler();
    }

    @SuppressLint("HandlerLeak")
    class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    boolean click = isClick;
                    EditText numText = (EditText) mView.findViewById(R.id.select_herbs_num);
                    TextView priceText = (TextView) mView.findViewById(R.id.select_herbs_price);
                    String text = msg.obj + "";

                    numText.setText(text);
                    numText.setSelection(text.length());

                    // The row may have been removed after mPosition was set, so the list is only
                    // written while the index is still in range.
                    if (mPosition < list.size()) {
                        list.get(mPosition).setNum(msg.obj + "");
                    }

                    Log.e("SelectHerbsAdapter", mPosition + "");
                    mActivity.getHerbsDate(list);

                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View itemView;


        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_select_herbs, parent, false);
            holder.deleteImage = (ImageView) itemView.findViewById(R.id.select_herbs_del_iv);
            holder.addImage = (ImageView) itemView.findViewById(R.id.select_herbs_num_add);
            holder.reduceImage = (ImageView) itemView.findViewById(R.id.select_herbs_num_reduce);
            holder.priceText = (TextView) itemView.findViewById(R.id.select_herbs_price);
            holder.numEdit = (EditText) itemView.findViewById(R.id.select_herbs_num);

            EditTextInputLimits.setRegion(holder.numEdit, 0.0, 999999.0);

                final EditText numEditText = holder.numEdit;

                holder.numEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable edit) {

                        // Keeps the caret at the end after every change, including setText calls
                        // made by the adapter itself.
                        numEditText.setSelection(edit.length());

                    }
                });

            holder.nameText = (TextView) itemView.findViewById(R.id.select_herbs_name);
            holder.herbLayout = (RelativeLayout) itemView.findViewById(R.id.select_herbs);
            holder.takeWayText = (TextView) itemView.findViewById(R.id.take_way);
            holder.herbNameLayout = itemView.findViewById(R.id.herbname);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ViewHolder) itemView.getTag();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(list.get(position).getHerbs().getH_name());
        if (!StringUtils.isEmpty(list.get(position).getHerbs().getAlias())) {
            sb.append("(");
            sb.append(list.get(position).getHerbs().getAlias());
            sb.append(")");
        }
        holder.nameText.setText(sb.toString());
        holder.nameText.setTextColor(mActivity.getResources()
                .getColor(R.color.col_101010));

        // An empty dose is shown as-is; otherwise it is parsed and reformatted by
        // DoubleUtil.getString, and a non-numeric dose makes Double.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(list.get(position).getNum().trim())) {
            holder.numEdit.setText(list.get(position).getNum().trim());
        } else {
            double dose = Double.valueOf(list.get(position).getNum().trim());
            holder.numEdit.setText(DoubleUtil.getString(dose));
        }

        holder.numEdit.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        // Stops the system keyboard from opening on focus, leaving the keypad dialog and the plus
        // and minus buttons as the ways to enter a dose.
        holder.numEdit.setShowSoftInputOnFocus(false);
        textList.values().remove(holder.numEdit);
        textList.put(position, holder.numEdit);

        if(textList==null||textList.size()==0){
            mPosition = position;
        }
        // Each bind scans every tracked field and moves the keypad target to the focused one, for
        // example to row 3 when row 3's field holds focus; if more than one matches, the last one
        // wins.
        for (Map.Entry<Integer, EditText> m : textList.entrySet()) {
            if (m.getValue().isFocused()) {
                mPosition = m.getKey();
                focusView = m.getValue();
            }
        }

        // A null take way becomes empty; the literal "null null" is treated as empty too, as in
        // applyTakeWay and parseTakeWay, and any other value is wrapped in parentheses.
        String takeWay = list.get(position).getTake_way() == null?"":list.get(position).getTake_way();
        takeWay = takeWay.trim();

        if (TextUtils.isEmpty(takeWay) || TextUtils.equals(takeWay, "null null")) {
            holder.takeWayText.setText("");
        } else {
            holder.takeWayText.setText("(" + takeWay + ")");
        }

        // One-shot: once the flag is set back, the keypad opens with the row being bound at that
        // moment as both its field (mView) and its list target.
        if (!isCloseDigitalKeyboard.equals("DigitalKeyboardUtils")) {
            isCloseDigitalKeyboard = "DigitalKeyboardUtils";

            mView = itemView;
            mPosition = position;

            EditText editText = (EditText) mView.findViewById(R.id.select_herbs_num);

            // Clearing and then requesting focus gives this row's field focus, so later binds find
            // it in the focus scan and keep it as the target.
            editText.clearFocus();
            editText.setFocusable(true);
            editText.requestFocus();
            // On first use only the constructor runs, with an empty number; later opens call
            // showDialog with an empty number.
            if(utils==null) {
                utils = new DigitalKeyboard1(mActivity, handler, "");
            }else{
                utils.showDialog("");
            }
        }

        /*
         * Delete medicinal materials from the list
         * */
        holder.deleteImage.setOnClickListener(view -> {
            removeItem(position, view);
        });

        holder.addImage.setOnClickListener(view -> {
            addNum(holder, itemView, position, view);
        });

        holder.reduceImage.setOnClickListener(view -> {
            reduceNum(holder, position, itemView, view);
        });

        // Returns false so the EditText still handles the touch itself. The counter rises on every
        // MotionEvent, so the keypad opens on every second event, for example the DOWN and UP of
        // one tap with no moves.
        holder.numEdit.setOnTouchListener(new View.OnTouchListener() {
            private int touchCount = 0;//控制双击事件

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**双击打开数字键盘*/
                touchCount++;
                if (touchCount == 2) {
                    touchCount = 0;

                    focusView = (EditText) v;

                    isClick = true;

                    KeyboardUtils.hideSoftInput(mActivity);
                    mActivity.closeEnglishKeyboard();

                    String num;
                         if(focusView!=null){
                             num = focusView.getText().toString().trim();
                         }else{
                             num = holder.numEdit.getText().toString().trim();
                         }

                    // The keypad is given the field's current text both through setNum and
                    // showDialog, and then mView and mPosition point at this row so the result
                    // lands here.
                    if (utils == null) {
                        utils = new DigitalKeyboard1(mActivity, handler, num);
                    } else {
                        utils.setNum(num);
                    }
                    utils.showDialog(num);

                    mView = itemView;
                    mView.findViewById(R.id.select_herbs_num).setFocusable(true);
                    mPosition = position;
                }
                return false;
            }//end onTouch
        });
        // Dismisses the keypad but remembers whether it was showing, then opens the take-way
        // dialog filled with the row's current method and frequency.
        holder.herbNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView = itemView;
                mPosition = position;

                isClick = true;
                boolean isd = (utils != null && utils.isShowing());

                if(utils!=null) {
                    utils.dismiss();

                }
                mActivity.closeEnglishKeyboard();


                int finalposition = position;
                View finalItemView = itemView;
                String[] temp = parseTakeWay(list.get(finalposition).getTake_way());
                boolean finalIsd = isd;//是否打开小键盘
                // The reply handler runs on the main looper. On what -1 it stores the chosen take
                // way and reopens the keypad with the row's dose if the keypad had been open, or
                // the English keyboard if not; other codes go to default handling.
                new TakeWaySelectDialog(mActivity, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == -1) {
                            String retTakeWay = msg.obj == null ? "" : msg.obj.toString();
                            applyTakeWay(finalItemView, finalposition, retTakeWay);
                            if (finalIsd) {
                                EditText var = (EditText) itemView.findViewById(R.id.select_herbs_num);
                                String num = var != null ? var.getText().toString().trim() : "";
                                utils.showDialog(num);
                            } else {
                                mActivity.openEnglishKeyboard();
                            }

                        } else {
                            super.handleMessage(msg);
                        }
                    }
                }, temp[0], temp[1]);
            }
        });//end herbNameLayout OnClickListener


        // Runs only while binding the last row with isPerform set. If the space below the scroll
        // view is smaller than the English keyboard dialog, the scroll view is shrunk. For
        // example, activity 2000 minus scroll 1500 gives 500; a 600 dialog is larger, so the
        // height becomes 2000 - (600 + 75) = 1325.
        if(list.size() != 0) {
            if (position == list.size() - 1 && isPerform) {
                if (keyboardUtils != null) {
                    int height = mActivity.getActivityHeight() - mActivity.getmScrollView();
                    if (height < keyboardUtils.getDialogHeight()) {
                        mActivity.setScrollViewHeight((mActivity.getActivityHeight() - (keyboardUtils.getDialogHeight() + 75)));
                    }
                }
            }
        }
        return itemView;
    }

    /**
     * Trims the returned take way and turns "null null" into empty, shows it in parentheses or
     * blank, then stores it in the list only if the position is still in range.
     */
    private void applyTakeWay(View finalItemView, int finalposition,
                              String retTakeWay) {
        retTakeWay = retTakeWay==null?"":retTakeWay.trim();
        if (TextUtils.equals(retTakeWay, "null null")) {
            retTakeWay = "";
        }

        if (finalItemView != null) {
            TextView takeWayView = (TextView) finalItemView.findViewById(R.id.take_way);
            if (takeWayView != null) {
                takeWayView.setText(!TextUtils.isEmpty(retTakeWay) ? "(" + retTakeWay + ")" : "");
            }
        }

        // Sync back to data list (guard position bounds)
        if (finalposition >= 0 && finalposition < list.size()) {
            list.get(finalposition).setTake_way(retTakeWay);
        }
    }

    /**
     * Parse take_way string into method and frequency parts.
     * Expected format: "method frequency" (whitespace-separated).
     */
    private String[] parseTakeWay(String takeWay) {
        String method = "";
        String freq = "";
        if (!TextUtils.isEmpty(takeWay) && !TextUtils.equals(takeWay.trim(), "null null")) {
            String[] parts = takeWay.trim().split("\\s+");
            method = parts.length > 0 ? parts[0] : "";
            freq = parts.length > 1 ? parts[1] : "";
        }
        return new String[]{method, freq};
    }

    /**
     * Delete medicinal materials from the list
     *
     * @param position
     * @param view
     */
    private void removeItem(int position, View view) {
        list.remove(position);
        mActivity.getHerbsDate(list);
        if (list.size() == 0 && utils != null && utils.isShowing()) {
            utils.dismiss();
        }
        notifyDataSetChanged();
    }

    /**
     * An empty dose becomes 1; otherwise 1 is added with DoubleUtil.sum, so "2.5" gives 3.5. The
     * keypad's number is updated with setNum without showing it, and is left blank when the result
     * is not above 1e-18. The field text, not num, is what gets stored in the list.
     */
    private void addNum(ViewHolder holder, View itemView, int position, View view) {
        isClick = true;

        double num;
        String numStr;

        if (keyboardUtils != null) {
            keyboardUtils.dismiss();
        }
        KeyboardUtils.hideSoftInput(mActivity);

        numStr = holder.numEdit.getText().toString().trim();
        if (TextUtils.isEmpty(numStr)) {
            num = 1.0;
        } else {
            num = DoubleUtil.sum(Double.valueOf(numStr), 1);
        }
        holder.numEdit.setText("" + DoubleUtil.getString(num));
        numStr = num > 0.000000000000000001 ? String.valueOf(num) : "";

        if (utils == null) {
            utils = new DigitalKeyboard1(mActivity, handler, numStr);
        }

        utils.setNum(numStr);

        mView = itemView;
        mPosition = position;

        list.get(position).setNum(holder.numEdit.getText().toString().trim());
        mActivity.getHerbsDate(list);
    }

    /**
     * The new value is computed from the list's dose rather than the field. An empty field stays
     * empty and the list is left unchanged. A positive dose drops by 1, and a result of zero or
     * less becomes blank, so "1" or "0.5" ends up as "". Parse failures are caught and printed,
     * and all rows are rebound in every case.
     */
    private void reduceNum(ViewHolder holder, int position, View itemView, View view) {
        isClick = true;
        if (keyboardUtils != null) {
            keyboardUtils.dismiss();
        }
        KeyboardUtils.hideSoftInput(mActivity);
        double num;
        String numStr;
        try {
            if (TextUtils.isEmpty(holder.numEdit.getText().toString().trim())) {
                holder.numEdit.setText(numStr = "");

            } else if (Double.parseDouble(list.get(position).getNum().trim()) > 0.000000000000000001) {
                num = DoubleUtil.sub(Double.parseDouble(list.get(position).getNum().trim()), 1);
                numStr = num <= 0 ? "" : String.valueOf(num);
                holder.numEdit.setText(numStr);

                if (utils == null) {

                    utils = new DigitalKeyboard1(mActivity, handler, numStr);
                }
                utils.setNum(numStr);
                mView = itemView;
                mPosition = position;

                list.get(position).setNum(holder.numEdit.getText().toString().trim());//update prescription materials
                mActivity.getHerbsDate(list);//update prescription materials
            } else {
                holder.numEdit.setText(numStr = "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Only dismisses the keypad; the English keyboard is left alone.
     */
    public void close() {
        if (utils != null) {
            utils.dismiss();
        }
    }

    public boolean isOpen() {
        if (utils != null) {
            return utils.isShowing();
        } else {
            return false;
        }
    }

    class ViewHolder {
        ImageView addImage;          //添加药材数量的添加按钮
        ImageView reduceImage;       //减少药材数量的减少按钮
        ImageView deleteImage;       //移除药材图标
        TextView priceText;          //药材价格的text
        EditText numEdit;            //显示药材重量的文本框
        TextView nameText;           //显示药材名称的文本
        RelativeLayout herbLayout;   //点击数量Layout的效果
        TextView takeWayText;        //显示服用方法的文本
        LinearLayout herbNameLayout; //药材名称布局
    }
}
