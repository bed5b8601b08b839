/*
 * Shows the herbs of a CrudedJson list with name, shortage marker, weight and unit, total price
 * and preparation note. A row counts as granule when its isKe is 1 or when the adapter's tcName is
 * "颗粒". Granule rows may show the new-standard badge and a converted weight and never show the
 * preparation note. Their price uses calcTotalPriceKL only when two SharedPreferences flags, the
 * item's new-standard flag and a conversion value all allow it; every other row uses
 * calcTotalPrice. setLackArr marks items in place and then redraws the list.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.AbsRecyclerViewAdapter;
import app.data.model.CrudedJson;
import app.util.DoubleUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yx.tongjun.base.R;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

public class HerbsListAdapter extends AbsRecyclerViewAdapter<CrudedJson, HerbsListAdapter.ContentViewHolder> {

    private double mPremiumRate;
    /**
     * The currency format of the device's default locale is used for every price.
     */
    private final NumberFormat mCurrency;
    private String mTcName;

    public HerbsListAdapter(Context context, List<CrudedJson> list, double premiumRate, String tcName) {
        super(context, list);
        mCurrency = NumberFormat.getCurrencyInstance();
        mPremiumRate = premiumRate;
        this.mTcName = tcName;
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_herbs_list;
    }

    /**
     * 标记当前的所有缺药
     */
    public void setLackArr(String[] lackArr) {
        // A null array is treated as empty, so every item ends up marked as not lacking.
        if (lackArr == null) {
            lackArr = new String[0];
        }
        List<String> lackIds = Arrays.asList(lackArr);
        for (final CrudedJson json : getList()) {
            // Items are matched on getName(), and an item missing from the array is reset to
            // false, so marks from an earlier call are cleared. For example, {"A"} flags only the
            // item named "A".
            if (lackIds.contains(json.getName())) {
                json.isLack = true;
            } else {
                json.isLack = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindData(final ContentViewHolder holder, final CrudedJson json, int position) {
        holder.mName.setText(json.getName());

        // Both branches set the visibility and the color because views are reused between rows.
        if (json.isLack) {
            holder.mStatusImg.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.col_707070));
        } else {
            holder.mStatusImg.setVisibility(View.GONE);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.col_101010));
        }

        String weightStr = json.getWeight();
        holder.mNum.setText(weightStr + json.getUnit());

        // For granules the badge and the converted weight depend on the item's flag; tcName "颗粒"
        // applies this to every row.
        if (json.isKe == 1 || TextUtils.equals(mTcName, "颗粒")) {


            String ishasnewstandard = json.getIsnewstandard();
            if (StringUtils.equals("1", ishasnewstandard)) {
                holder.ivXinBiao.setVisibility(View.VISIBLE);
            } else {
                holder.ivXinBiao.setVisibility(View.GONE);
            }

            String mConversionQ = json.getConversion();
            // Both flags are read from SharedPreferences on each bind and default to "0", so a
            // missing flag turns the conversion path off.
            String is_qyxbhs = SPUtils.getInstance().getString("is_qyxbhs", "0");
            String is_convert = SPUtils.getInstance().getString("is_convert", "0");
            double totalPrice = 0d;
            // All four conditions must hold; otherwise the converted weight row is hidden and the
            // plain total is used.
            if (StringUtils.equals("1", is_qyxbhs)
                    && StringUtils.equals("1", is_convert)
                    && StringUtils.equals("1", ishasnewstandard)
                    && !TextUtils.isEmpty(mConversionQ)
            ) {
                holder.llNumNew.setVisibility(View.VISIBLE);
                // Double.parseDouble throws on a weight or conversion that is not numeric. For
                // weight "10" and conversion "0.5", the result of DoubleUtil.mul is shown followed
                // by "g".
                holder.tvNumNew.setText(DoubleUtil.mul(Double.parseDouble(weightStr), Double.parseDouble(mConversionQ)) + "g");
                totalPrice = DoubleUtil.calcTotalPriceKL(json.getUnit_price(), (1 + mPremiumRate), json.getWeight(), mConversionQ);
            } else {
                holder.llNumNew.setVisibility(View.GONE);
                totalPrice = DoubleUtil.calcTotalPrice(json.getUnit_price(), (1 + mPremiumRate), json.getWeight());
            }
            holder.mPrice.setText(mCurrency.format(totalPrice));

        } else {
            // Non-granule rows hide the badge and the converted weight so that reused views do not
            // keep them from a granule row.
            holder.ivXinBiao.setVisibility(View.GONE);
            holder.llNumNew.setVisibility(View.GONE);
            double totalPrice = DoubleUtil.calcTotalPrice(json.getUnit_price(), (1 + mPremiumRate), json.getWeight());
            holder.mPrice.setText(mCurrency.format(totalPrice));
        }

        String takeWay = getTakeWay(json);
        // Same granule test as above; granule rows never show the preparation note.
        boolean takeWay_a = (json.isKe == 1 || TextUtils.equals(mTcName, "颗粒"));
        if (takeWay_a) {
            holder.mTakeWay.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(takeWay)) {
                holder.mTakeWay.setVisibility(View.GONE);
            } else {
                holder.mTakeWay.setVisibility(View.VISIBLE);
                holder.mTakeWay.setText(takeWay);
            }
        }
    }

    /**
     * Joins the preparation type and time with a space, for example "A" and "B" give "A B". If
     * only one is present it is used alone, and the result is empty when both are empty.
     */
    public static String getTakeWay(CrudedJson json) {
        String takeWay = "";
        if (!TextUtils.isEmpty(json.getTisanes_type())) {
            takeWay = json.getTisanes_type();
            if (!TextUtils.isEmpty(json.getTisanes_time())) {
                takeWay = takeWay + " " + json.getTisanes_time();
            }
        } else if (!TextUtils.isEmpty(json.getTisanes_time())) {
            takeWay = json.getTisanes_time();
        }
        return takeWay;
    }

    @Override
    public ContentViewHolder getViewHolder(View view) {
        return new ContentViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binding does not
     * search the layout again.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ImageView mStatusImg;
        public TextView mName;
        public TextView mTakeWay;
        public TextView mNum;
        public TextView mPrice;
        public LinearLayout llNumNew;
        public TextView tvNumNew;
        public ImageView ivXinBiao;

        public ContentViewHolder(View itemView) {
            super(itemView);
            mStatusImg = itemView.findViewById(R.id.status_img);
            mName = itemView.findViewById(R.id.herbs_name);
            ivXinBiao = itemView.findViewById(R.id.ivXinBiao);
            mTakeWay = itemView.findViewById(R.id.herbs_take_way);
            mNum = itemView.findViewById(R.id.herbs_num);
            mPrice = itemView.findViewById(R.id.herbs_price);
            llNumNew = itemView.findViewById(R.id.llNumNew);
            tvNumNew = itemView.findViewById(R.id.tvNumNew);
        }
    }
}
