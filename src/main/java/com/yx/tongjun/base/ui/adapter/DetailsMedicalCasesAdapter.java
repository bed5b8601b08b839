/*
 * Shows a list of CrudedJson entries in a RecyclerView, one prescribing_detail_item row each, with
 * name, weight and unit, an optional new-standard icon and a price. Prices appear only when the
 * user id from HeaderConfig is empty or equals the duid given to the constructor; otherwise the
 * price and the converted-weight block are hidden. When isKe is true and both the item's
 * isnewstandard and is_conversion are "1", the row also shows the converted weight in grams and is
 * priced with calcTotalPriceKL using the item's conversion value; in every other case
 * calcTotalPrice is used.
 */
package com.yx.tongjun.base.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.CrudedJson;
import app.http.HeaderConfig;
import app.util.DoubleUtil;

import com.yx.tongjun.base.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

public class DetailsMedicalCasesAdapter extends RecyclerView.Adapter<DetailsMedicalCasesAdapter.ViewHolder> {

    /**
     * Formats prices in the currency of the device's default locale at the moment the adapter is
     * built.
     */
    private final NumberFormat mCurrency = NumberFormat.getCurrencyInstance();
    private List<CrudedJson> mDataList;
    private String duid;
    private final String is_conversion;
    private final boolean isKe;

    /**
     * Rounds to two decimals with ROUND_UP, which moves away from zero whenever any later digit is
     * non-zero: 2.341 becomes 2.35, -2.341 becomes -2.35, and 2.34 stays 2.34. Building the
     * BigDecimal from String.valueOf starts from the double's short decimal text, so 0.1 is
     * rounded as 0.1 and not as its long binary expansion.
     */
    public static Double keepTwoPosition(double a) {

        return new BigDecimal(String.valueOf(a)).setScale(2,
                BigDecimal.ROUND_UP).doubleValue();
    }

    public DetailsMedicalCasesAdapter(List<CrudedJson> list, String duid, String is_conversion, boolean isKe) {
        this.mDataList = list;
        this.duid = duid;
        this.is_conversion = is_conversion;
        this.isKe = isKe;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Swaps in a new list reference and rebinds every row.
     */
    public void refreshListview(List<CrudedJson> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.nameText.setText(mDataList.get(position).getName());
        // The icon needs both isKe and the item flag, so with isKe false no row shows it, whatever
        // the data says.
        if (isKe && "1".equals(mDataList.get(position).getIsnewstandard())){
            holder.newStandardIcon.setVisibility(View.VISIBLE);
        }else {
            holder.newStandardIcon.setVisibility(View.GONE);
        }
        // Weight and unit are joined with no separator, so 10 and g give 10g.
        holder.weightText.setText(mDataList.get(position).getWeight() + mDataList.get(position).getUnit());
        String myUid = HeaderConfig.getUserId();
        // An empty user id is treated like a match with duid, so prices are visible when no user
        // id is set.
        if (TextUtils.isEmpty(myUid) || myUid.equals(duid)) {
            holder.priceText.setVisibility(View.VISIBLE);
            //isnewstandard是否是新标配
            if (isKe && "1".equals(mDataList.get(position).getIsnewstandard()) && "1".equals(is_conversion)) {
                holder.numNewLayout.setVisibility(View.VISIBLE);
                holder.numNewText.setText(mDataList.get(position).getHsweight() + "g");
                // Quantity is passed as 1.0 here and in the branch below.
                double price = DoubleUtil.calcTotalPriceKL(mDataList.get(position).getUnit_price(), 1.0, mDataList.get(position).getWeight(), mDataList.get(position).getConversion());
                holder.priceText.setText(mCurrency.format(price));
            } else {
                holder.numNewLayout.setVisibility(View.GONE);
                double price = DoubleUtil.calcTotalPrice(mDataList.get(position).getUnit_price(), 1.0, mDataList.get(position).getWeight());
                holder.priceText.setText(mCurrency.format(price));
            }
        } else {
            // Both price views are hidden together, so a recycled row cannot keep a price from an
            // earlier bind.
            holder.priceText.setVisibility(View.GONE);
            holder.numNewLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prescribing_detail_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView newStandardIcon;
        TextView weightText;
        LinearLayout numNewLayout;
        TextView numNewText;
        TextView priceText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.herbs_name);
            newStandardIcon = itemView.findViewById(R.id.ivXinBiao);
            weightText = itemView.findViewById(R.id.herbs_weight);
            numNewLayout = itemView.findViewById(R.id.llNumNew);
            numNewText = itemView.findViewById(R.id.tvNumNew);
            priceText = itemView.findViewById(R.id.herbs_price);
        }
    }
}
