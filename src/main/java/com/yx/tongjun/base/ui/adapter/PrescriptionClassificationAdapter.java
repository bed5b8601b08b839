/*
 * Shows prescription categories as a vertical selector with one highlighted index. setIndex stores
 * the index and redraws all rows, and bindData compares each row's position with it to choose
 * highlighted or dimmed styling. selectIndex starts at Java's int default of 0, so the first row
 * is highlighted until setIndex is called, and an index outside the list highlights no row.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.AbsRecyclerViewAdapter;
import app.data.model.PrescriptionClassificationEntity;

import com.yx.tongjun.base.R;

import java.util.List;

public class PrescriptionClassificationAdapter extends AbsRecyclerViewAdapter<PrescriptionClassificationEntity, PrescriptionClassificationAdapter.ContentViewHolder> {
    private int selectIndex;



    public PrescriptionClassificationAdapter(Context context, List<PrescriptionClassificationEntity> datalist) {
        super(context, datalist);
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_precription_classification;
    }
    /**
     * A full rebind is used because both the previously selected row and the newly selected row
     * change appearance.
     */
    public void setIndex(int selectIndex){
        this.selectIndex=selectIndex;
        notifyDataSetChanged();

    }

    @Override
    public void bindData(ContentViewHolder holder, PrescriptionClassificationEntity entity,int position) {

        // The selected row gets a white background, the accent title colour and a visible
        // indicator. Other rows use INVISIBLE rather than GONE for the indicator, so it keeps its
        // space and the title does not shift when the selection moves.
        if (position==selectIndex){
            holder.rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mTvTitle.setTextColor(Color.parseColor("#26c08a"));
            holder.b_view.setVisibility(View.VISIBLE);

        }else {
            holder.rootView.setBackgroundColor(Color.parseColor("#e6e6e6"));
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.text_secondary));
            holder.b_view.setVisibility(View.INVISIBLE);
        }
        holder.mTvTitle.setText(entity.getPc_name());
    }

    @Override
    public ContentViewHolder getViewHolder(View v) {
        return new ContentViewHolder(v);
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public View rootView;
        public View b_view;
        public ContentViewHolder(View itemView) {
            super(itemView);
            this.rootView=itemView;
            mTvTitle =itemView.findViewById(R.id.tv_title);
            b_view=itemView.findViewById(R.id.b_view);
        }
    }


}
