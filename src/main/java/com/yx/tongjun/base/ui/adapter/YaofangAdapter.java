/*
 * Binds pharmacy entries, each wrapped in a Data holder, into item_yaofang cards showing name,
 * introduction, remarks, price and out-of-stock items. The selected state and remarks visibility
 * live in the wrapper rather than the entity, so setViewVisible switches the remarks for every row
 * and then rebinds.
 */
package com.yx.tongjun.base.ui.adapter;

import android.text.TextUtils;

import app.data.model.DrugstoEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.tongjun.base.R;

public class YaofangAdapter extends BaseQuickAdapter<YaofangAdapter.Data, BaseViewHolder> {
    public YaofangAdapter() {
        super(R.layout.item_yaofang);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        DrugstoEntity bean = item.getEntity();

        helper.setText(R.id.tv_name, bean.getName());
        helper.setText(R.id.tv_introduce, bean.getIntroduce());

        int id = R.id.tv_remarks;
        // In this BaseViewHolder, setGone with true shows the view and with false hides it as
        // GONE.
        helper.setGone(id, item.isRemarksVisible);
        helper.setText(id, bean.getRemarks());

        // id now names the card container; its background marks the selection, and it is also
        // dimmed by the status check at the end.
        id = R.id.linearLayout;
        int resId = item.isSelected ? R.drawable.shape_2_stroke_primary_16 : R.drawable.shape_2_stroke_white_16;
        helper.setBackgroundRes(id, resId);

        String price = bean.getCfUnitPrice();
        // The price block is hidden when getIsHidePrice() returns 1 or the price is empty;
        // otherwise it shows with a yuan sign.
        if (bean.getIsHidePrice() == 1 || TextUtils.isEmpty(price)) {
            helper.setGone(R.id.ll_price, false);
        } else {
            helper.setGone(R.id.ll_price, true);
            helper.setText(R.id.tv_price, "￥" + price);
        }

        // When any items are out of stock, tv_price is hidden even if ll_price is shown. The items
        // are joined with spaces, and a join that is only whitespace, such as {"", ""}, hides the
        // out-of-stock line.
        String[] arr = bean.getLackArr();
        if (arr == null || arr.length == 0) {
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_lack, false);
        } else {
            // 有缺货不显示价格
            helper.setGone(R.id.tv_price, false);

            String tvLack = TextUtils.join(" ", arr);
            if (StringUtils.isSpace(tvLack)) {
                helper.setGone(R.id.tv_lack, false);
            } else {
                helper.setGone(R.id.tv_lack, true);
                helper.setText(R.id.tv_lack, tvLack);
            }
        }

        // Status "1" dims the card to 60% opacity; any other value restores full opacity.
        if (TextUtils.equals("1", bean.getStatu())) {
            helper.getView(id).setAlpha(0.6f);
        } else {
            helper.getView(id).setAlpha(1f);
        }
    }

    public void setViewVisible(boolean visible) {
        for (Data data : mData) {
            data.setRemarksVisible(visible);
        }
        notifyDataSetChanged();
    }

    /**
     * Per-row view state around a DrugstoEntity; convert reads both flags, and setViewVisible
     * updates the remarks flag of every row.
     */
    public static class Data {
        private DrugstoEntity entity;
        private boolean isRemarksVisible;
        private boolean isSelected;

        public DrugstoEntity getEntity() {
            return entity;
        }

        public boolean isRemarksVisible() {
            return isRemarksVisible;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setEntity(DrugstoEntity entity) {
            this.entity = entity;
        }

        public void setRemarksVisible(boolean remarksVisible) {
            isRemarksVisible = remarksVisible;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
