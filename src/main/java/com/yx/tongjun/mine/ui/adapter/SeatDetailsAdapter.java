/*
 * Binds seat detail records into a list whose rows show a name, a scheduled time and an address.
 * The layout id and holder factory go to the base class through getItemLayoutID and getViewHolder.
 * bindData sets the three text views from the model it is given.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.SeatDetailsEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

/**
 * The context and list are stored next to the copies passed to the base constructor, while
 * bindData reads only its model argument.
 */
public class SeatDetailsAdapter extends BaseRecyclerAdapter<SeatDetailsEntity, SeatDetailsAdapter.SeatdetailViewHolder> {
    private Context context;
    private List<SeatDetailsEntity> list;

    public SeatDetailsAdapter(Context context, List<SeatDetailsEntity> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void bindData(SeatdetailViewHolder holder, SeatDetailsEntity model, int position) {
        // Text comes straight from the model getters, with no formatting of the time or address.
        holder.tv_perfer.setText(model.getO_name());
        holder.tv_time.setText(model.getSchedulingTime());
        holder.tv_place.setText(model.getAddress());
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.seatdetail_item;
    }

    @Override
    public SeatdetailViewHolder getViewHolder(View itemView, AdapterView.OnItemClickListener clickListener) {
        return new SeatdetailViewHolder(itemView, clickListener);
    }

    class SeatdetailViewHolder extends SmartViewHolder {
        private LinearLayout llparent;
        private TextView tv_perfer;
        private TextView tv_time;
        private TextView tv_place;

        public SeatdetailViewHolder(View mContentView, AdapterView.OnItemClickListener itemClickListener) {
            super(mContentView, itemClickListener);
            // Each lookup runs once per holder, so bindData can set text without searching the row
            // again.
            llparent = (LinearLayout) mContentView.findViewById(R.id.llparent);
            tv_perfer = (TextView) mContentView.findViewById(R.id.tv_perfer);
            tv_place = (TextView) mContentView.findViewById(R.id.tv_place);
            tv_time = (TextView) mContentView.findViewById(R.id.tv_time);

        }
    }
}
