/*
 * Shows saved note templates with their content and creation time using BaseQuickAdapter, and
 * routes each row's delete and edit buttons to an OnBtnClickListener with the row's current index.
 */
package com.yx.tongjun.base.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import app.data.model.PharNotetemplateEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.tongjun.base.R;

import java.util.List;

public class PharNoteTemplateAdapter extends BaseQuickAdapter<PharNotetemplateEntity, BaseViewHolder> {

    private OnBtnClickListener mBtnClickListener;

    public PharNoteTemplateAdapter(@Nullable List<PharNotetemplateEntity> data) {
        super(R.layout.item_yz_tmp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PharNotetemplateEntity item) {
        helper.setText(R.id.advice_content, item.getContent());
        helper.setText(R.id.advice_time, item.getCreate_time());

        // The listeners read the position at click time through the holder instead of capturing it
        // at bind time, so taps after inserts or removals still report the row's current index.
        helper.getView(R.id.btn_delete).setOnClickListener(v -> onDeleteClick(helper, v));
        helper.getView(R.id.btn_edit).setOnClickListener(v -> onEditClick(helper, v));
    }

    private void onDeleteClick(BaseViewHolder helper, View v) {
        int position = helper.getAdapterPosition();
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is being
        // removed or is not yet laid out, and such taps are dropped. A tap is also dropped when no
        // listener is set.
        if (position != -1) {
            if (mBtnClickListener != null)
                mBtnClickListener.onDelete(position);
        }
    }

    private void onEditClick(BaseViewHolder helper, View v) {
        int position = helper.getAdapterPosition();
        if (position != -1) {
            if (mBtnClickListener != null)
                mBtnClickListener.onEdit(position);
        }
    }

    /**
     * Can be set at any time; taps before that are ignored.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mBtnClickListener = listener;
    }

    public interface OnBtnClickListener {
        void onDelete(int pos);

        void onEdit(int pos);
    }
}
