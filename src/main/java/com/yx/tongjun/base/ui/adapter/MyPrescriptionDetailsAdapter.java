/*
 * Shows a list of prescription names, one title per row, and reports a tap on a row to an
 * IItemClick callback with that row's position. The row layout and holder come from the
 * BaseRecyclerAdapter hooks getItemLayoutID and getViewHolder.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.NewCommonUsePrescriptionEntity;

import com.yx.tongjun.base.R;

import java.util.List;

public class MyPrescriptionDetailsAdapter extends BaseRecyclerAdapter<NewCommonUsePrescriptionEntity, MyPrescriptionDetailsAdapter.ContentViewHolder> {
    private IItemClick listener;

    public MyPrescriptionDetailsAdapter(Context context, List<NewCommonUsePrescriptionEntity> datalist, IItemClick listener) {
        super(context, datalist);
        this.listener = listener;
    }

    @Override
    protected void bindData(ContentViewHolder holder, NewCommonUsePrescriptionEntity entity, int pos) {
        holder.mTvTitle.setText(entity.getPname());
        // The click listener is recreated on each bind so the captured pos follows whichever row
        // this recycled holder currently shows. With a null listener, taps do nothing.
        holder.rlitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setOnItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_my_precription;
    }

    @Override
    public ContentViewHolder getViewHolder(View view, AdapterView.OnItemClickListener l) {
        return new ContentViewHolder(view, l);
    }


    /**
     * Caches the title view and the clickable container, found once per inflated row.
     */
    public class ContentViewHolder extends SmartViewHolder {
        public View rootView;
        public TextView mTvTitle;
        public RelativeLayout rlitem;

        public ContentViewHolder(View itemView, AdapterView.OnItemClickListener l) {
            super(itemView, l);
            this.rootView = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            rlitem = itemView.findViewById(R.id.rlitem);

        }
    }

    /**
     * Receives the position captured at bind time for the tapped row.
     */
    public interface IItemClick {
        void setOnItemClick(int pos);
    }
}
