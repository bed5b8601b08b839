/*
 * Lists Chinese medical entries as rows with a header image and a title, built on
 * BaseRecyclerAdapter with the item_news_chinese layout and PersonViewHolder. bindData takes each
 * entry from the adapter's own list, loads its image from BASE_URL plus the entry's head_pic path
 * and sets the title. A tap anywhere on the row's rlparent layout passes the position to
 * OnRecyclerViewListener.onItemClick.
 */
package com.yx.tongjun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.base.config.ApiBaseConstants;
import app.data.model.ChineseMedicalentryBean;

import com.bumptech.glide.Glide;
import com.yx.tongjun.R;

import java.util.List;

public class NewsChineseAdapter extends BaseRecyclerAdapter<ChineseMedicalentryBean, NewsChineseAdapter.PersonViewHolder> {

    private OnRecyclerViewListener Ilistener;
    private Context context;
    private List<ChineseMedicalentryBean> list;

    public NewsChineseAdapter(Context context, List<ChineseMedicalentryBean> data, OnRecyclerViewListener listener) {
        super(context, data);
        this.context = context;
        this.list = data;
        Ilistener = listener;
    }

    //点击
    private void dispatchItemClick(int position, View view) {
        if (Ilistener != null) {
            Ilistener.onItemClick(position);
        }
    }

    @Override
    protected void bindData(NewsChineseAdapter.PersonViewHolder holder, ChineseMedicalentryBean newsInfo, int postion) {
        // With a null list the holder keeps whatever a recycled row showed, yet the click handler
        // below is still set.
        if (list != null) {
            ChineseMedicalentryBean bean = list.get(postion);
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A head_pic of img/x.jpg is fetched from BASE_URL followed by img/x.jpg, and a failed
            // load shows the error drawable.
            Glide.with(context).load(ApiBaseConstants.BASE_URL + bean.getHead_pic()).error(R.drawable.error).into(holder.imageView);
            holder.titleView.setText(bean.getTitle());
        }
        // This sits outside the null check, so every bound row reports its bind-time position when
        // tapped.
        holder.rootLayout.setOnClickListener(view -> dispatchItemClick(postion, view));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public PersonViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new PersonViewHolder(view, listener);
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_news_chinese;
    }


    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    class PersonViewHolder extends SmartViewHolder {
        RelativeLayout rootLayout;
        TextView mainTextView;
        TextView titleView;
        ImageView imageView;
        public int position;

        public PersonViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            imageView = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(R.id.tv_title);
            mainTextView = itemView.findViewById(R.id.main_text_hui);
            rootLayout = itemView.findViewById(R.id.rlparent);

        }

    }
}
