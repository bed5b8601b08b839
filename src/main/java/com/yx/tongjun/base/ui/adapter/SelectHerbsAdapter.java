/*
 * Shows the herbs already chosen as list rows with name, unit, weight, price and decoction method,
 * and lets the user change each weight, pick a decoction method or delete a row. Each change is
 * written into the shared CrudedJson list and passed to the activity with setHerbsDate before the
 * list redraws. gPosition and mView record the row of the last interaction, and MHandler applies
 * the numeric keyboard's weight (what 1) and the decoction dialog's choice (what -1) to that row.
 * setLacksNameArr must be called before rows are drawn, because getView loops over that array.
 */
package com.yx.tongjun.base.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import app.data.model.CrudedJson;
import app.util.DoubleUtil;
import app.util.EditTextInputLimits;
import app.util.PointLengthFilter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.SelectHerbsActivity;
import com.yx.tongjun.widgets.dialog.TakeWaySelectDialog;

import java.text.NumberFormat;
import java.util.List;

/**
 * 已选择的草药适配器
 */
public class SelectHerbsAdapter extends BaseAdapter {
    /**
     * The caller's own list, kept by reference: rows are removed and weights set in place, and the
     * same list is handed back to the activity.
     */
    private final List<CrudedJson> list;
    private final SelectHerbsActivity mActivity;
    /**
     * Used as the multiplier 1 + premiumRate in every price call, so 0.2 gives a factor of 1.2.
     */
    private final double premiumRate;
    /**
     * When true, the decoction text is hidden and the decoction dialog never opens.
     */
    private final boolean isGranule;
    /**
     * Row view of the latest getView or interaction; handler case -1 looks up the take_way and
     * select_herbs_num views inside it.
     */
    private View mView;
    /**
     * Index of the row the keyboard or dialog result applies to; static, so all adapter instances
     * share it.
     */
    public static int gPosition;

    /**
     * Passed to DigitalKeyboard and TakeWaySelectDialog so their results come back through
     * handleMessage.
     */
    private final MHandler handler = new MHandler();
    private DigitalKeyboard digitalKeyboard;
    /**
     * Names shown as out of stock; getView compares each row's name against them exactly.
     */
    private String[] lacksNameArr;
    /**
     * Currency format of the default locale, used for prices drawn in getView.
     */
    private final NumberFormat mCurrency = NumberFormat.getCurrencyInstance();

    private EditText focusView;

    /**
     * lacksNameArr is not set here; it stays null until setLacksNameArr is called.
     */
    public SelectHerbsAdapter(SelectHerbsActivity mActivity, List<CrudedJson> list, double premiumRate, boolean isGranule) {
        this.mActivity = mActivity;
        this.list = list;
        this.premiumRate = premiumRate;
        this.isGranule = isGranule;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views and the text watcher are set up only once per inflated row; recycled rows reuse
        // the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_herbs1, parent, false);
            holder = new ViewHolder();
            holder.deleteImage = convertView.findViewById(R.id.select_herbs_del_iv);
            holder.statusImage = convertView.findViewById(R.id.status_img);
            holder.xinBiaoImage = convertView.findViewById(R.id.ivXinBiao);
            holder.addNumImage = convertView.findViewById(R.id.select_herbs_num_add);
            holder.reduceNumImage = convertView.findViewById(R.id.select_herbs_num_reduce);
            holder.priceView = convertView.findViewById(R.id.select_herbs_price);
            holder.numEdit = convertView.findViewById(R.id.select_herbs_num);
            // Keeps the system keyboard from showing on focus, so weights are entered through the
            // DigitalKeyboard dialog.
            holder.numEdit.setShowSoftInputOnFocus(false);
            holder.numEdit.setFilters(new InputFilter[]{new PointLengthFilter(2)});
            // Bounds the typed weight to the range 0 to 999999.
            EditTextInputLimits.setRegion(holder.numEdit, 0.0, 999999.0);
            holder.numEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves the cursor to the end after every change, including the setText calls
                    // made by the buttons and by getView.
                    holder.numEdit.setSelection(s.length());
                }
            });
            holder.newNumView = (TextView) convertView.findViewById(R.id.select_herbs_num_new);
            holder.newNumLayout = (LinearLayout) convertView.findViewById(R.id.ll_num_new);
            holder.nameView = convertView.findViewById(R.id.select_herbs_name);
            holder.herbView = convertView.findViewById(R.id.select_herbs);
            holder.takeWayView = convertView.findViewById(R.id.take_way);
            holder.unitView = convertView.findViewById(R.id.g_tv);
            holder.herbNameLayout = convertView.findViewById(R.id.herbname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CrudedJson crudedJson = list.get(position);
        // Each clickable view carries its row index, which the listeners read back to set
        // gPosition.
        int tag = position;
        holder.addNumImage.setTag(tag);
        holder.reduceNumImage.setTag(tag);
        holder.numEdit.setTag(tag);
        holder.herbNameLayout.setTag(tag);

        // 草药缺货
        holder.statusImage.setVisibility(View.GONE);
        //药名
        holder.nameView.setText(crudedJson.getName());
        // Reset to the normal colour first, because a recycled row may still be red from an
        // out-of-stock herb.
        holder.nameView.setTextColor(mActivity.getResources().getColor(R.color.col_101010));
        for (String s : lacksNameArr) {
            if (s.equals(crudedJson.getName())) {
                holder.nameView.setTextColor(Color.RED);
                holder.statusImage.setVisibility(View.VISIBLE);
                break;
            }
        }
        //单位
        holder.unitView.setText(crudedJson.getUnit());
        // 重量
        String weight = crudedJson.getWeight();
        holder.numEdit.setText(weight);

        // Only rows with isKe 1 can show the new-standard marker and the converted weight.
        if (crudedJson.isKe == 1) {
            String isnewstandard = crudedJson.getIsnewstandard();
            if (StringUtils.equals("1", isnewstandard)) {
                holder.xinBiaoImage.setVisibility(View.VISIBLE);
            } else {
                holder.xinBiaoImage.setVisibility(View.GONE);
                holder.newNumLayout.setVisibility(View.GONE);
            }

            String conversion = crudedJson.getConversion();
            String isQyxbhs = SPUtils.getInstance().getString("is_qyxbhs", "0");
            String isConvert = SPUtils.getInstance().getString("is_convert", "0");

            // The converted weight and its price are used only when both stored settings are "1",
            // the herb is flagged "1" and a conversion value exists; otherwise the plain price is
            // shown.
            if (StringUtils.equals("1", isQyxbhs)
                    && StringUtils.equals("1", isConvert)
                    && StringUtils.equals("1", isnewstandard)
                    && !TextUtils.isEmpty(conversion)) {
                holder.newNumLayout.setVisibility(View.VISIBLE);
                // Double.parseDouble throws NumberFormatException if the weight is empty or not
                // numeric. With weight "10" and a product of 5.0, the label reads "5.0g", since a
                // double is concatenated directly.
                String newNum = DoubleUtil.mul(Double.parseDouble(weight), Double.parseDouble(conversion)) + "g";
                holder.newNumView.setText(newNum);
                // 价格
                double itemPrice = DoubleUtil.calcTotalPriceKL(crudedJson.getUnit_price(), 1 + premiumRate, crudedJson.getWeight(), conversion);
                holder.priceView.setText(mCurrency.format(itemPrice));
            } else {
                holder.newNumLayout.setVisibility(View.GONE);
                // 价格
                double itemPrice = DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), 1 + premiumRate, crudedJson.getWeight());
                holder.priceView.setText(mCurrency.format(itemPrice));
            }

        } else {
            holder.xinBiaoImage.setVisibility(View.GONE);
            holder.newNumLayout.setVisibility(View.GONE);

            // 价格
            double itemPrice = DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), 1 + premiumRate, crudedJson.getWeight());
            holder.priceView.setText(mCurrency.format(itemPrice));
        }
        //煎服法
        if (isGranule) {
            holder.takeWayView.setText("");
            holder.takeWayView.setVisibility(View.GONE);
        } else {
            // Uses the static helper of HerbsListAdapter; an empty result hides the view.
            String takeWay = HerbsListAdapter.getTakeWay(crudedJson);
            if (TextUtils.isEmpty(takeWay)) {
                holder.takeWayView.setVisibility(View.GONE);
            } else {
                holder.takeWayView.setText(takeWay);
                holder.takeWayView.setVisibility(View.VISIBLE);
            }
        }

        // Set on every getView, so it holds the last drawn row until a click or touch replaces it.
        mView = convertView;
        // 删除草药
        holder.deleteImage.setOnClickListener(clicked -> {
            // position is captured when the row is drawn. If gPosition is 3 and row 1 is deleted,
            // it becomes 2 and still points at the same herb; if the deleted row is gPosition
            // itself, it now points at the next herb.
            list.remove(position);
            if (position < gPosition)
                gPosition--;
            mActivity.setHerbsDate(list);
            // The keyboard is closed once no rows remain, since nothing is left to edit.
            if (list.isEmpty())
                closeDigital();
            notifyDataSetChanged();
        });
        // 增加草药数量
        View finalConvertView = convertView;
        holder.addNumImage.setOnClickListener(clicked -> {
            String quantity = holder.numEdit.getText().toString().trim();
            // An empty field becomes 1; otherwise one is added, so "2.5" becomes 3.5.
            double weight1 = TextUtils.isEmpty(quantity) ? 1 : DoubleUtil.sum(Double.parseDouble(quantity), 1);
            String weightString = DoubleUtil.getString(weight1);
            openDigital(weightString);
            holder.numEdit.setText(weightString);

            // 新标准计量
            if (crudedJson.isKe == 1) {
                if (!TextUtils.isEmpty(crudedJson.getConversion())) {
                    String newNum = DoubleUtil.mul(Double.parseDouble(weightString), Double.parseDouble(crudedJson.getConversion())) + "g";
                    holder.newNumView.setText(newNum);
                }
            }

            mView = finalConvertView;
            // Ties later keyboard and dialog messages to this row.
            gPosition = (int) clicked.getTag();
            String unit_price = list.get(gPosition).getUnit_price();
            String numText = holder.numEdit.getText().toString().trim();
            double itemPrice = DoubleUtil.calcTotalPrice(unit_price, 1 + premiumRate, numText);
            // Shown as a raw number only briefly: notifyDataSetChanged redraws the row from the
            // stored weight with the currency format.
            holder.priceView.setText(String.valueOf(itemPrice));
            list.get(gPosition).setWeight(numText);
            mActivity.setHerbsDate(list);
            notifyDataSetChanged();
        });

        // 减少草药数量
        holder.reduceNumImage.setOnClickListener(clicked -> {
            String quantity = holder.numEdit.getText().toString().trim();
            // Empty text counts as 0; one is subtracted and the result clamped, so 0.5 becomes 0,
            // not -0.5.
            double weight2 = TextUtils.isEmpty(quantity) ? 0 : Double.parseDouble(quantity);
            weight2 = DoubleUtil.sub(weight2, 1);
            weight2 = weight2 <= 0 ? 0 : weight2;
            holder.numEdit.setText(DoubleUtil.getString(weight2));

            // 新标准计量
            if (crudedJson.isKe == 1) {
                if (!TextUtils.isEmpty(crudedJson.getConversion())) {
                    double newWeight = DoubleUtil.mul(weight2, Double.parseDouble(crudedJson.getConversion()));
                    String newNum = DoubleUtil.getString(newWeight) + "g";
                    holder.newNumView.setText(newNum);
                }
            }

            // Unlike the add button, the keyboard is opened after the field is updated; both pass
            // the new weight.
            openDigital(DoubleUtil.getString(weight2));
            mView = finalConvertView;
            gPosition = (int) clicked.getTag();
            String unit_price = list.get(gPosition).getUnit_price();
            String numText = holder.numEdit.getText().toString().trim();
            if (TextUtils.isEmpty(numText)) {
                list.get(gPosition).setWeight("");
            } else {
                double itemPrice = DoubleUtil.calcTotalPrice(unit_price, 1 + premiumRate, numText);
                holder.priceView.setText(String.valueOf(itemPrice));
                list.get(gPosition).setWeight(numText);
            }
            mActivity.setHerbsDate(list);
            notifyDataSetChanged();
        });

        // 草药重量
        holder.numEdit.setOnTouchListener(new View.OnTouchListener() {
            // Counts touch events, not taps; a tap sends at least a down and an up event, so the
            // keyboard opens on every second event.
            int clickCount = 0;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                EditText view1 = (EditText) view;
                String weight2 = view1.getText().toString().trim();

                clickCount++;
                if (clickCount == 2) {
                    clickCount = 0;
                    focusView = view1;
                    mActivity.closeEnglishKeyboard();
                    // focusView was just assigned, so the keyboard always opens with an empty
                    // value rather than the current weight.
                    if (focusView != null) {
                        weight2 = "";
                    }
                    openDigital(weight2);
                    mView = finalConvertView;
                    gPosition = (int) view.getTag();
                }
                // Returning false leaves the event to the EditText, so it still gets focus and
                // cursor handling.
                return false;
            }
        });
        // 煎服法
        holder.herbNameLayout.setOnClickListener(clicked -> openTakeWayDialog(finalConvertView, clicked));

        return convertView;
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView deleteImage;
        ImageView statusImage;
        ImageView xinBiaoImage;
        ImageView addNumImage;
        ImageView reduceNumImage;
        TextView priceView;
        EditText numEdit;
        TextView nameView;
        RelativeLayout herbView;
        TextView takeWayView;
        TextView unitView;
        LinearLayout newNumLayout;
        TextView newNumView;
        LinearLayout herbNameLayout;
    }

    // 打开数字键
    public void openDigital(String num) {
        // Hides the system and English keyboards first, so only one input method is shown at a
        // time.
        KeyboardUtils.hideSoftInput(mActivity);
        mActivity.closeEnglishKeyboard();
        mActivity.closeDigitalKeyboard();
        // Created once with the handler on first use and reused later. Every call pushes in the
        // current value.
        if (digitalKeyboard == null)
            digitalKeyboard = new DigitalKeyboard(mActivity, handler);
        digitalKeyboard.setNum(num);
        digitalKeyboard.showDialog();
    }

    // 关闭数字键
    public void closeDigital() {
        if (digitalKeyboard != null)
            digitalKeyboard.dismiss();
    }

    // 打开煎服法弹窗
    private void openTakeWayDialog(View finalConvertView, View clickedView) {
        // No decoction method applies in granule mode.
        if (isGranule) return;

        mView = finalConvertView;
        gPosition = (int) clickedView.getTag();
        closeDigital();
        mActivity.closeEnglishKeyboard();
        // Given the handler and the row's current type and time; the chosen text arrives as
        // message -1.
        new TakeWaySelectDialog(mActivity, handler,
                list.get(gPosition).getTisanes_type(), list.get(gPosition).getTisanes_time());
    }

    class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages whose row no longer exists, such as after rows were deleted while a
            // dialog was open.
            if (gPosition >= list.size())
                return;
            switch (msg.what) {
                // 数字键盘输入的克数
                case 1:
                    String num = msg.obj + "";
                    // The keyboard's text is stored as the weight without further checks, then the
                    // list redraws with the new price.
                    list.get(gPosition).setWeight(num);
                    mActivity.setHerbsDate(list);
                    notifyDataSetChanged();
                    break;
                // 煎服法
                case -1:
                    String takeWay = msg.obj.toString().trim();
                    // Updates the label in place; notifyDataSetChanged below redraws it from the
                    // list as well.
                    TextView takeWayView = mView.findViewById(R.id.take_way);
                    takeWayView.setText(takeWay);
                    if (TextUtils.isEmpty(takeWay)) {
                        list.get(gPosition).setTisanes_type("");
                        list.get(gPosition).setTisanes_time("");
                    } else {
                        // Splits on single spaces: "A B" sets type A and time B, "A" sets type A
                        // and an empty time, and any further parts are ignored.
                        String[] split = takeWay.split(" ");
                        list.get(gPosition).setTisanes_type(split[0]);
                        if (split.length > 1)
                            list.get(gPosition).setTisanes_time(split[1]);
                        else
                            list.get(gPosition).setTisanes_time("");
                    }
                    // If the numeric keyboard is still open, it is refreshed with the row's
                    // current weight; otherwise the English keyboard is reopened.
                    if (digitalKeyboard != null && digitalKeyboard.isShowing()) {
                        EditText numView = mView.findViewById(R.id.select_herbs_num);
                        String weight = numView.getText().toString().trim();
                        digitalKeyboard.setNum(weight);
                    } else
                        mActivity.openEnglishKeyboard();
                    notifyDataSetChanged();
                    break;
            }

        }
    }

    public void setLacksNameArr(String[] lacksNameArr) {
        this.lacksNameArr = lacksNameArr;
        // Redraws so names in the new array turn red with the out-of-stock icon.
        notifyDataSetChanged();
    }
}
