/*
 * Binds rating history records to RecyclerView rows: avatar, name, comment text, star score and
 * creation time. Rows are read from listbean by position. refreshdata swaps that list and redraws
 * all rows.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.HonorDisHistoryEntity;

import com.bumptech.glide.Glide;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.MyRatingBar;
import com.yx.tongjun.widgets.imageView.GlideCircleTransform;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.util.List;

public class HonorHisDisAdapter extends BaseRecyclerAdapter<HonorDisHistoryEntity, HonorHisDisAdapter.HonorViewholder> {

    private Context ctx;
    private List<HonorDisHistoryEntity> listbean;

    public HonorHisDisAdapter(Context ctx, List<HonorDisHistoryEntity> listbean) {
        super(ctx, listbean);
        this.ctx = ctx;
        this.listbean = listbean;
    }

    @Override
    protected void bindData(HonorViewholder holder, HonorDisHistoryEntity Model, int position) {
        HonorDisHistoryEntity bean = listbean.get(position);
        // An empty faceimg shows the default push drawable; any other value is loaded by Glide and
        // cropped to a circle. A null faceimg throws NullPointerException here.
        if (bean.getFaceimg().equals("")) {
            holder.image.setImageResource(R.drawable.push);
        } else {
            Glide.with(ctx).load(
                            bean.getFaceimg())
                    .transform(new GlideCircleTransform(ctx))
                    .into(holder.image);
        }
        holder.my_honor_name.setText(bean.getName());
        holder.my_honor_content.setText(bean.getContent());
        // The score arrives as text and is parsed, so "4.5" gives a 4.5 star mark. A non-numeric
        // value throws NumberFormatException and null throws NullPointerException, so the bind
        // fails.
        holder.my_honor_RatingBar.setStarMark(Float.parseFloat(bean.getAverage_score()));
        holder.my_honor_date.setText(bean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_my_honor;
    }

    /**
     * Replaces the reference that getItemCount and bindData both read, then rebinds every row.
     */
    public void refreshdata(List<HonorDisHistoryEntity> listbean) {
        this.listbean = listbean;
        notifyDataSetChanged();
    }

    @Override
    public HonorViewholder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new HonorViewholder(view, listener);
    }

    /**
     * Caches the row's views, including the MyRatingBar that receives the parsed score.
     */
    class HonorViewholder extends SmartViewHolder {
        private RoundAngleImageView image;
        private TextView my_honor_name;
        private TextView my_honor_content;
        private TextView my_honor_date;
        private MyRatingBar my_honor_RatingBar;

        public HonorViewholder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            image = itemView.findViewById(R.id.my_honor_image);
            my_honor_name = itemView.findViewById(R.id.my_honor_name);
            my_honor_content = itemView.findViewById(R.id.my_honor_content);
            my_honor_date = itemView.findViewById(R.id.my_honor_date);
            my_honor_RatingBar = itemView.findViewById(R.id.my_honor_RatingBar);
        }
    }

}
