/*
 * Shows MessageListEntity rows in a RecyclerView, each with a title, content and creation time
 * from item_message. A tap on a row's container reports that row's position to an
 * OnRecyclerViewListener. The adapter keeps its own reference to the list it also passes to
 * BaseRecyclerAdapter. Binding and the item count read only this reference, and refresh(List)
 * replaces only this reference.
 */
package app.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.model.MessageListEntity;

import com.yx.tongjun.base.R;

import java.util.List;

public class MessageListAdapter extends
        BaseRecyclerAdapter<MessageListEntity, MessageListAdapter.MessageViewHolder> {
    private Context context;
    OnRecyclerViewListener listener;

    private List<MessageListEntity> list;

    public MessageListAdapter(Context context, List<MessageListEntity> list,
            OnRecyclerViewListener listener) {
        super(context, list);
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_message;
    }


    @Override
    public MessageViewHolder getViewHolder(View view,
            AdapterView.OnItemClickListener listener) {
        return new MessageViewHolder(view, listener);
    }

    @Override
    protected void bindData(MessageViewHolder holder, MessageListEntity data,
            final int position) {
        // Reads by position from the adapter's own list rather than from the data argument, so
        // rows follow the list set by refresh.
        holder.titleView.setText(list.get(position).getM_title());
        holder.contentView.setText(list.get(position).getM_content());
        holder.dateView.setText(list.get(position).getM_createtime());
        // The handler is set again on each bind and captures this bind's position; when the
        // listener is null, taps are ignored.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own list, so after refresh the number of rows matches the new list.
        return list.size();
    }

    class MessageViewHolder extends SmartViewHolder {

        TextView titleView;
        TextView contentView;
        TextView dateView;
        LinearLayout containerView;

        public MessageViewHolder(View view, AdapterView.OnItemClickListener listener) {
            super(view, listener);
            titleView = view.findViewById(R.id.message_title);
            contentView = view.findViewById(R.id.message_content);
            dateView = view.findViewById(R.id.message_date);
            containerView = view.findViewById(R.id.rlparent);
        }
    }

    /**
     * Stores the passed list reference without copying it, so later changes to that list appear
     * after the next notify.
     */
    public void refresh(List<MessageListEntity> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewListener {

        void onItemClick(int position);
    }
}
