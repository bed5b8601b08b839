/*
 * Binds each herb entity into a herbs_information_item row with a marked-up unit price and the
 * bare herb name, with no alias and no badge. tc_id "6" selects the grain price and any other
 * value the plain price; either one goes through DoubleUtil with the factor 1 + premiumRate and is
 * printed with three decimals.
 */
package com.yx.tongjun.base.ui.adapter;

import android.text.TextUtils;

import app.data.model.HerbsInformationEntity;
import app.util.DoubleUtil;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.QuickPrescriptionActivity;

import java.text.DecimalFormat;

public class HerbsInformationQuickAdapter extends BaseQuickAdapter<HerbsInformationEntity, BaseViewHolder> {
    private QuickPrescriptionActivity mActivity;
    private final String tc_id;
    private final double premiumRate;

    public HerbsInformationQuickAdapter(QuickPrescriptionActivity activity, String tc_id, double premiumRate) {
        super(R.layout.herbs_information_item);
        this.mActivity = activity;
        this.tc_id = tc_id;
        this.premiumRate = premiumRate;
    }

    @Override
    protected void convert(BaseViewHolder helper, HerbsInformationEntity item) {
        String price;
        if (TextUtils.equals(tc_id, "6")) {
            price = item.getH_grain_price();
        } else {
            price = item.getH_price();
        }

        // For a premiumRate of 0.15 the factor passed is 1.15.
        double finalPrice = DoubleUtil.calcPrice(price, (1 + premiumRate));
        String priceStr;
        try {
            // The pattern always keeps three decimals, so 2 prints as "2.000".
            DecimalFormat df = new DecimalFormat("0.000");
            priceStr = df.format(DoubleUtil.numberRoundThree(finalPrice));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // The row shows "NAN" when formatting fails, and the error is logged.
            priceStr = "NAN";
        }
        // The price is followed by "元/" and the item's unit, for example "2.000元/g".
        helper.setText(R.id.herbs_price, priceStr + "元/" + item.getUnit());
        helper.setText(R.id.herbs_name, item.getH_name());
    }
}
