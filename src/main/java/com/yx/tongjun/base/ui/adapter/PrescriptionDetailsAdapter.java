/*
 * Shows a list of prescription entries, one row per entry showing its name, and passes row taps to
 * the IprescripClick callback given to the constructor. bindData fills each row's title and sets
 * the tap handler. notifyItemClick then hands the bound position to the callback, and does nothing
 * when the callback is null.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.PreInformationEntity;

import com.yx.tongjun.base.R;

import java.util.List;

public class PrescriptionDetailsAdapter extends BaseRecyclerAdapter<PreInformationEntity, PrescriptionDetailsAdapter.ContentViewHolder> {
    public PrescriptionDetailsAdapter(Context context, List<PreInformationEntity> datalist, IprescripClick iprescripClick) {
        super(context, datalist);
        this.clickListener = iprescripClick;
    }

    /**
     * Can be null; notifyItemClick checks for that before calling it.
     */
    IprescripClick clickListener;

    public interface IprescripClick {
        void setOnclick(int position);
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_precription;
    }

    private void notifyItemClick(int position, View v) {
        if (clickListener != null) {
            clickListener.setOnclick(position);
        }
    }

    @Override
    protected void bindData(ContentViewHolder holder, PreInformationEntity itemModel, int position) {
        holder.mTvTitle.setText(itemModel.getPname());
        // The lambda keeps the position this row was bound with, so a tap reports that index.
        holder.rootView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    @Override
    public ContentViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new ContentViewHolder(view, listener);
    }

    public class ContentViewHolder extends SmartViewHolder {
        public View rootView;
        public TextView mTvTitle;

        public ContentViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            // rootView is the whole item view, so a tap anywhere on the row is reported.
            rootView = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

}
