/*
 * Binds each herb entity into a herbs_information_item row, showing a marked-up unit price and the
 * herb name with any alias in parentheses. tc_id decides which price is shown: "6" uses the grain
 * price and shows the new-standard badge when the item's flag is "1", while any other value uses
 * the plain price and hides the badge. The price goes through DoubleUtil with the factor 1 +
 * premiumRate and is printed with three decimals.
 */
package com.yx.tongjun.base.ui.adapter;

import android.text.TextUtils;

import app.data.model.HerbsInformationEntity;
import app.util.DoubleUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.tongjun.base.R;

import java.text.DecimalFormat;

public class HerbsInformationAdapter extends BaseQuickAdapter<HerbsInformationEntity, BaseViewHolder> {
    private final String tc_id;
    private final double premiumRate;

    public HerbsInformationAdapter(String tc_id, double premiumRate) {
        super(R.layout.herbs_information_item);
        this.tc_id = tc_id;
        this.premiumRate = premiumRate;
    }

    @Override
    protected void convert(BaseViewHolder helper, HerbsInformationEntity item) {
        String price;
        if (TextUtils.equals(tc_id, "6")) {
            price = item.getH_grain_price();
            helper.setVisible(R.id.ivXinBiao, "1".equals(item.getIsnewstandard()));
        } else {
            price = item.getH_price();
            // The badge is hidden explicitly because rows are recycled and may still show it from
            // an earlier "6" binding.
            helper.setVisible(R.id.ivXinBiao, false);
        }

        // For a premiumRate of 0.2 the factor passed is 1.2.
        double finalPrice = DoubleUtil.calcPrice(price, (1 + premiumRate));
        String priceStr;
        try {
            // The "0.000" pattern always prints three decimals, so 12.5 becomes "12.500".
            DecimalFormat df = new DecimalFormat("0.000");
            priceStr = df.format(DoubleUtil.numberRoundThree(finalPrice));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // Any formatting failure is logged, and the row shows the text "NAN" instead of a
            // number.
            priceStr = "NAN";
        }
        helper.setText(R.id.herbs_price, priceStr + "元/" + item.getUnit());
        // With an empty alias only the name is shown; name "A" with alias "B" gives "A(B)".
        Boolean alias = StringUtils.isEmpty(item.getAlias());
        StringBuilder aliasBuilder = new StringBuilder();
        aliasBuilder.append(item.getH_name());
        if (!alias) {
            aliasBuilder.append("(")
                    .append(item.getAlias())
                    .append(")");
        }
        helper.setText(R.id.herbs_name, aliasBuilder.toString());
    }
}
