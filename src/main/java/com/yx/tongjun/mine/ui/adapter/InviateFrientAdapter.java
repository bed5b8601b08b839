/*
 * Shows invited friends using the plain RecyclerView.Adapter API, inflating
 * item_invitation_details for each new holder. Each row shows the name, type, status, a reward
 * amount and the date part of the creation time. Fallbacks fill in when the reward or the time is
 * missing. The list is fixed at construction, since there is no refresh method.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.InviateFriendsEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

public class InviateFrientAdapter extends RecyclerView.Adapter<InviateFrientAdapter.InvateViewholder> {

    private Context ctx;
    private List<InviateFriendsEntity.InviateFriendBean> listbean;

    public InviateFrientAdapter(Context ctx, List<InviateFriendsEntity.InviateFriendBean> listbean) {
        this.ctx = ctx;
        this.listbean = listbean;
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    @Override
    public void onBindViewHolder(InvateViewholder holder, int position) {
        InviateFriendsEntity.InviateFriendBean bean = listbean.get(position);
        holder.name.setText(bean.getName());
        holder.typeName.setText(bean.getTypeName());
        holder.statuName.setText(bean.getStatuName());
        // Set to "0.00" first because holders are recycled. An empty or null reward keeps "0.00"
        // instead of showing the previous row's value.
        holder.rewardStr.setText("0.00");
        if (!TextUtils.isEmpty(bean.getRewardStr())) {
            holder.rewardStr.setText(bean.getRewardStr());
        }
        // Cleared first so that a failed cut below leaves the field empty instead of showing a
        // recycled row's date.
        holder.createTime.setText("");
        try {
            String time = bean.getCreatetime();
            // Keeps the first ten characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A
            // null or shorter string throws, is caught, and the field stays empty.
            String timedata = time.substring(0, 10);
            holder.createTime.setText(timedata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public InvateViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitation_details, parent, false);
        return new InvateViewholder(view);
    }


    /**
     * Looks up the five text views once per holder; onBindViewHolder only sets their text.
     */
    class InvateViewholder extends RecyclerView.ViewHolder {
        TextView name, typeName, statuName, rewardStr, createTime;

        public InvateViewholder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            typeName = (TextView) itemView.findViewById(R.id.typeName);
            statuName = (TextView) itemView.findViewById(R.id.statuName);
            rewardStr = (TextView) itemView.findViewById(R.id.rewardStr);
            createTime = (TextView) itemView.findViewById(R.id.createtime);
        }
    }

}
