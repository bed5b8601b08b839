/*
 * Lists sent invitations in a RecyclerView. Each row shows the invitee's name, level, invite time,
 * photo and a status line. The status code picks the text and color: accepted and rejected show
 * the update time, and anything else shows pending. Each holder keeps the status view's original
 * colors so the pending case can restore them on a recycled row.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.InviteRecordEntity;

import com.bumptech.glide.Glide;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.util.List;

public class InviateRecordAdapter extends BaseRecyclerAdapter<InviteRecordEntity, InviateRecordAdapter.InvateViewholder> {

    private Context ctx;
    private List<InviteRecordEntity> listbean;

    public InviateRecordAdapter(Context ctx, List<InviteRecordEntity> listbean) {
        super(ctx,listbean);
        this.ctx = ctx;
        this.listbean = listbean;
        this.ctx=ctx;
    }

    @Override
    protected void bindData(InvateViewholder holder, InviteRecordEntity Model, int position) {
        InviteRecordEntity bean = listbean.get(position);
        holder.name.setText(bean.getDoc_name());
        holder.position.setText(bean.getUlevel());
        // The invite time is shown after a fixed label prefix.
        holder.inviteTime.setText("邀请："+bean.getCreate_time());
        // Status "2" reads as accepted in the primary color and "3" as rejected in red, each
        // followed by update_time. A null statu throws NullPointerException.
        if (bean.getStatu().equals("2")){
            holder.state.setText("已同意:"+bean.getUpdate_time());
            holder.state.setTextColor(ctx.getResources().getColor(R.color.color_primary));
            holder.state.setVisibility(View.VISIBLE);
        }else if (bean.getStatu().equals("3")){
            holder.state.setText("已拒绝:"+bean.getUpdate_time());
            holder.state.setTextColor(Color.RED);
            holder.state.setVisibility(View.VISIBLE);
        }else {
            // Visibility and color are set in every branch because a recycled holder keeps what
            // the last bound row left. Here the color returns to the saved default.
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText("待处理");
            holder.state.setTextColor(holder.defaultStateColors);
        }
        // Loads the invitee photo, falling back to the push drawable if Glide fails.
        Glide.with(ctx).load(bean.getFaceimg()).error(R.drawable.push).into(holder.image);
    }


    @Override
    public int getItemCount() {
        return listbean.size();
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_inviterecord;
    }

    /**
     * Swaps the list reference that getItemCount and bindData both read, then redraws all rows.
     */
    public void refreshdata(List<InviteRecordEntity> listbean){
        this.listbean=listbean;
        notifyDataSetChanged();
    }

    @Override
    public InvateViewholder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new InvateViewholder(view, listener);
    }

    class InvateViewholder extends SmartViewHolder {
        TextView name,position,inviteTime,state;
        RoundAngleImageView image;
        ColorStateList defaultStateColors;

        public InvateViewholder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            name=itemView.findViewById(R.id.tv_name);
            position=itemView.findViewById(R.id.tv_zhicheng);
            inviteTime=itemView.findViewById(R.id.tv_invitetime);
            state=itemView.findViewById(R.id.tv_state);
            // Captured before any bind changes the color, so it holds the layout's own text colors
            // for the pending state.
            defaultStateColors=state.getTextColors();
            image=itemView.findViewById(R.id.iv_img);
        }
    }

}
