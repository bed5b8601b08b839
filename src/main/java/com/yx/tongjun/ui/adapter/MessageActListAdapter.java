/*
 * Binds MessageActListEntity items into a BaseRecyclerAdapter list: getItemLayoutID and
 * getViewHolder supply the msgact_item row and its holder, and bindData fills each row with an
 * image, a creation time and a name. The adapter keeps its own list reference, which bindData and
 * getItemCount read and refresh replaces. A tap on a row's image reaches the caller through
 * OnRecyclerViewListener with that row's position.
 */
package com.yx.tongjun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.MessageActListEntity;

import com.bumptech.glide.Glide;
import com.yx.tongjun.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.util.List;

public class MessageActListAdapter extends BaseRecyclerAdapter<MessageActListEntity, MessageActListAdapter.MessageViewHolder> {
    private Context context;
    private List<MessageActListEntity> list;
    //声明接口
    OnRecyclerViewListener listener;

    class MessageViewHolder extends SmartViewHolder {
        private TextView activity_message_date, activity_message_name;
        private RoundAngleImageView image;

        public MessageViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            image = itemView.findViewById(R.id.message_image);
            activity_message_date = itemView.findViewById(R.id.activity_message_date);
            activity_message_name = itemView.findViewById(R.id.activity_message_name);
        }

    }

    public MessageActListAdapter(Context context, List<MessageActListEntity> data, OnRecyclerViewListener listener) {
        super(context, data);
        this.context = context;
        this.list = data;
        this.listener = listener;
    }

    //点击
    private void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }


    @Override
    protected void bindData(MessageViewHolder holder, MessageActListEntity msg, int position) {
        // Values come from this adapter's list at position, not from the msg argument; a failed
        // image load shows the error drawable.
        Glide.with(context).load(list.get(position).getImg()).error(R.drawable.error).into(holder.image);
        holder.activity_message_date.setText(list.get(position).getCreat_time());
        holder.activity_message_name.setText(list.get(position).getName());
        // Only the image takes taps, and the lambda keeps the position given at bind time.
        holder.image.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the list reference without copying it and redraws every row.
     */
    public void refresh(List<MessageActListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MessageViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new MessageViewHolder(view, listener);
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.msgact_item;
    }

    //回调接口
    public interface OnRecyclerViewListener {
        /**
         * Receives the tapped row's position; nothing is sent when the adapter was built with a
         * null listener.
         */
        public void onItemClick(int position);

    }
}
