/*
 * Binds withdrawal records to RecyclerView rows built on BaseRecyclerAdapter. Each row shows the
 * bank, amount and time, plus a status word chosen from the record's state code. refreshdata swaps
 * in a new list and redraws every row.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.CashwithdrawaldetailEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

public class CashwithdrawaDetailsAdapter extends BaseRecyclerAdapter<CashwithdrawaldetailEntity, CashwithdrawaDetailsAdapter.MoneyDetailholder> {

    private Context ctx;
    private List<CashwithdrawaldetailEntity> listbean;

    public CashwithdrawaDetailsAdapter(Context ctx, List<CashwithdrawaldetailEntity> listbean) {
        super(ctx, listbean);
        this.ctx = ctx;
        this.listbean = listbean;
    }

    @Override
    protected void bindData(MoneyDetailholder holder, CashwithdrawaldetailEntity model, int position) {
        // Reads the record from listbean by position and ignores model, so rows follow the list
        // last passed to refreshdata.
        CashwithdrawaldetailEntity bean = listbean.get(position);
        holder.depict.setText(bean.getBank());
        // Amount and status are drawn in red whatever the state is.
        holder.changeMoney.setTextColor(Color.RED);
        holder.balance.setTextColor(Color.RED);
        holder.changeMoney.setText(bean.getWmoney());
        holder.createTime.setText(bean.getWtimeStr());
        //申请状态(1：申请；2：已提现；其他：拒绝)
        if (bean.getWstate().equals("1")) {
            holder.balance.setText("申请中");
        } else if (bean.getWstate().equals("2")) {
            holder.balance.setText("已提现");
        } else {
            holder.balance.setText("已拒绝");
        }
        holder.arrow.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Counts listbean, so after refreshdata the count matches the new list.
        return listbean.size();
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.moneyadapter;
    }

    /**
     * Replaces the list reference rather than its contents, then rebinds every row.
     */
    public void refreshdata(List<CashwithdrawaldetailEntity> listbean) {
        this.listbean = listbean;
        notifyDataSetChanged();
    }

    @Override
    public MoneyDetailholder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new MoneyDetailholder(view, listener);
    }

    /**
     * Looks up the five row views once, when the holder is created, so binding only sets their
     * values.
     */
    class MoneyDetailholder extends SmartViewHolder {
        TextView depict, changeMoney, balance, createTime;
        ImageView arrow;

        public MoneyDetailholder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            depict = (TextView) itemView.findViewById(R.id.depict);
            changeMoney = (TextView) itemView.findViewById(R.id.changemoney);
            balance = (TextView) itemView.findViewById(R.id.balance);
            createTime = (TextView) itemView.findViewById(R.id.createtime);
            arrow = (ImageView) itemView.findViewById(R.id.ivarrow);
        }
    }

}
