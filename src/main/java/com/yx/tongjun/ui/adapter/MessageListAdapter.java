/*
 * Shows message entries, each with a title, content and creation time, in a BaseRecyclerAdapter
 * list that uses item_message rows and MessageViewHolder. Rows are filled from the adapter's own
 * list field, which the constructor sets and refresh replaces, and getItemCount reports its size.
 * Tapping a row's rlparent layout sends its position to OnRecyclerViewListener when one was
 * supplied.
 */
package com.yx.tongjun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.MessageListEntity;

import com.yx.tongjun.R;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerAdapter<MessageListEntity, MessageListAdapter.MessageViewHolder> {
    private List<MessageListEntity> list;
    private OnRecyclerViewListener Ilistener;

    @Override
    protected void bindData(MessageViewHolder holder, MessageListEntity bookInfo, int postion) {
        // Text is taken from this adapter's list at postion; the bookInfo argument is not read.
        holder.titleView.setText(list.get(postion).getM_title());
        holder.contentView.setText(list.get(postion).getM_content());
        holder.dateView.setText(list.get(postion).getM_createtime());
        // The whole rlparent layout is the tap target, and it reports the position captured at
        // bind time.
        holder.rootLayout.setOnClickListener(view -> dispatchItemClick(postion, view));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MessageViewHolder extends SmartViewHolder {
        TextView titleView, contentView, dateView;
        View rootLayout;

        public MessageViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            titleView = itemView.findViewById(R.id.message_title);
            contentView = itemView.findViewById(R.id.message_content);
            dateView = itemView.findViewById(R.id.message_date);
            rootLayout = itemView.findViewById(R.id.rlparent);
        }

    }

    /**
     * Swaps the list reference and redraws, so getItemCount follows the new list's size.
     */
    public void refresh(List<MessageListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MessageListAdapter(Context context, List<MessageListEntity> data, OnRecyclerViewListener listener) {
        super(context, data);
        this.list = data;
        this.Ilistener = listener;
    }

    //点击
    private void dispatchItemClick(int position, View view) {
        // With a null listener, taps do nothing.
        if (Ilistener != null) {
            Ilistener.onItemClick(position);
        }
    }

    @Override
    public MessageListAdapter.MessageViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new MessageListAdapter.MessageViewHolder(view, listener);
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_message;
    }

    //回调接口
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }


}
