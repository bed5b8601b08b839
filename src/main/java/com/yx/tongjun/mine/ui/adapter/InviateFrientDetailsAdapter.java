/*
 * Shows the same invited-friend rows as InviateFrientAdapter, but on BaseRecyclerAdapter. Holders
 * are built through getViewHolder with an OnItemClickListener handed to SmartViewHolder, and the
 * layout comes from getItemLayoutID. refreshdata can swap in a new list and redraw all rows.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.InviateFriendsEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

public class InviateFrientDetailsAdapter extends BaseRecyclerAdapter<InviateFriendsEntity.InviateFriendBean, InviateFrientDetailsAdapter.InvateViewholder> {

    private Context ctx;
    private List<InviateFriendsEntity.InviateFriendBean> listbean;

    public InviateFrientDetailsAdapter(Context ctx, List<InviateFriendsEntity.InviateFriendBean> listbean) {
        super(ctx, listbean);
        this.ctx = ctx;
        this.listbean = listbean;
    }

    @Override
    protected void bindData(InvateViewholder holder, InviateFriendsEntity.InviateFriendBean Model, int position) {
        // Takes the bean from listbean by position and ignores Model, so rows reflect the list
        // last passed to refreshdata.
        InviateFriendsEntity.InviateFriendBean bean = listbean.get(position);
        holder.name.setText(bean.getName());
        holder.typeName.setText(bean.getTypeName());
        holder.statuName.setText(bean.getStatuName());
        // Reset to "0.00" first so a recycled holder never keeps another row's reward; it is
        // overwritten only when the reward is non-empty.
        holder.rewardStr.setText("0.00");
        if (!TextUtils.isEmpty(bean.getRewardStr())) {
            holder.rewardStr.setText(bean.getRewardStr());
        }

        // Cleared first; if the cut below throws, the date field stays empty instead of showing
        // stale text.
        holder.createTime.setText("");
        try {
            String time = bean.getCreatetime();
            // Cuts the timestamp to its first ten characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes
            // "yyyy-MM-dd". A null or shorter value throws, is caught, and the field stays empty.
            String timedata = time.substring(0,10);
            holder.createTime.setText(timedata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts listbean, so the count and bindData always read the same list.
        return listbean.size();
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_invitation_details;
    }

    /**
     * Replaces the list reference, not its contents, and rebinds every row.
     */
    public void refreshdata(List<InviateFriendsEntity.InviateFriendBean> listbean) {
        this.listbean = listbean;
        notifyDataSetChanged();
    }

    @Override
    public InvateViewholder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new InvateViewholder(view, listener);
    }

    /**
     * Passes the click listener to SmartViewHolder and caches the five text views.
     */
    class InvateViewholder extends SmartViewHolder {
        TextView name, typeName, statuName, rewardStr, createTime;

        public InvateViewholder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            name = (TextView) itemView.findViewById(R.id.name);
            typeName = (TextView) itemView.findViewById(R.id.typeName);
            statuName = (TextView) itemView.findViewById(R.id.statuName);
            rewardStr = (TextView) itemView.findViewById(R.id.rewardStr);
            createTime = (TextView) itemView.findViewById(R.id.createtime);
        }
    }

}
