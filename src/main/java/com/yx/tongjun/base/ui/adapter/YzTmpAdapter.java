/*
 * Binds saved order-template rows, each showing its content and creation time, and sends delete
 * and edit clicks to a registered listener. The listener receives the row's adapter position read
 * at click time, not the position from binding.
 */
package com.yx.tongjun.base.ui.adapter;

import android.view.View;

import app.data.model.YzTmpEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.tongjun.base.R;

import java.util.List;

public class YzTmpAdapter extends BaseQuickAdapter<YzTmpEntity, BaseViewHolder> {
    private OnBtnClickListener mBtnClickListener;

    public YzTmpAdapter(List<YzTmpEntity> datas) {
        super(R.layout.item_yz_tmp, datas);

    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mBtnClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, YzTmpEntity item) {
        helper.setText(R.id.advice_content, item.getTmpcontent());
        helper.setText(R.id.advice_time, item.getCreate_time());
        // Click handlers are re-set on each bind, so a recycled holder never keeps an old row's
        // lambda.
        helper.getView(R.id.btn_delete).setOnClickListener(v -> handleDelete(helper, v));
        helper.getView(R.id.btn_edit).setOnClickListener(v -> handleEdit(helper, v));
    }

    private void handleDelete(BaseViewHolder holder, View view) {
        // -1 means the holder no longer has an adapter position, for example while its row is
        // being removed, so the click is dropped; with no listener set, clicks do nothing.
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }

        if (mBtnClickListener != null) {
            mBtnClickListener.onDelete(position);
        }
    }

    private void handleEdit(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }

        if (mBtnClickListener != null) {
            mBtnClickListener.onEdit(position);
        }
    }

    /**
     * Receives adapter positions that were valid at click time; the callee looks up the entity
     * itself.
     */
    public interface OnBtnClickListener {
        void onDelete(int position);

        void onEdit(int position);
    }
}
