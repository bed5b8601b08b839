/*
 * Shows a selectable list of payout accounts with bank, holder name, account number and an icon,
 * and reports taps and long presses to an IAccountItem callback by position. The caller receives a
 * position through OnItemOnclick and can pass it to index(). Radio buttons change only when rows
 * are bound again, because onBindViewHolder is the only place their checked state is set.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.AccountEntity;
import app.util.BankUtils;

import com.yx.tongjun.mine.R;

import java.util.List;

/**
 * 选择账户adapter
 */

public class SelectAccountAdapter extends RecyclerView.Adapter<SelectAccountAdapter.AccountViewholder> {
    /**
     * Lists withdrawal accounts with a radio button. A row is checked if its position equals index
     * or, while index is -1, its id equals selectedId.
     */
    private Context context;
    private List<AccountEntity> accountList;
    /**
     * -1 means no row has been picked through index(). Any other value is a row position and takes
     * over from selectedId.
     */
    private int index = -1;
    IAccountItem listener;
    /**
     * Compared with each entity's id only while index is -1. An empty value matches no row,
     * because rows with empty ids are skipped.
     */
    String selectedId = "";//已选择的账户Id
    BankUtils bankUtils;

    public SelectAccountAdapter(Context context, List<AccountEntity> accountList, IAccountItem listener, String selectedId) {
        this.context = context;
        this.accountList = accountList;
        this.listener = listener;
        this.selectedId = selectedId;
        // Maps a deposit bank code to a drawable for rows not named 微信 or 支付宝.
        bankUtils = new BankUtils();
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    /**
     * Stores the chosen position and returns it unchanged. It does not redraw rows, so the change
     * shows only after a later rebind.
     */
    public int index(int index) {
        this.index = index;
        return index;
    }


    @Override
    public void onBindViewHolder(AccountViewholder holder, final int position) {
        final AccountEntity entity = accountList.get(position);
        holder.bankText.setText(entity.getDepositbank());
        holder.nameText.setText(entity.getName());
        holder.accountNumText.setText(entity.getAccountnum());
        // Example: after index(2), row 2 is checked and every other row unchecked, whatever
        // selectedId holds.
        if (position == index) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        //仍选中已选择的该账户
        if (index == -1 && !TextUtils.isEmpty(entity.getId())) {
            if (entity.getId().equals(selectedId)) {
                holder.radio.setChecked(true);
            }
        }
        // Rows named 微信 or 支付宝 get fixed drawables, and any other name is looked up by deposit
        // bank code.
        if ("微信".equals(entity.getName()) || "支付宝".equals(entity.getName())) {
            if ("微信".equals(entity.getName())) {
                holder.bandTypeImage.setImageResource(R.drawable.weixin_tixian);
            } else {
                if ("支付宝".equals(entity.getName())) {
                    holder.bandTypeImage.setImageResource(R.drawable.zhifubao_tixian);
                }
            }
        } else {
            int drawableId = bankUtils.getDrawable(entity.getDepositbankcode());
            holder.bandTypeImage.setImageResource(drawableId);
        }
        // position is captured when the row is bound, so the callback receives the position from
        // that bind.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemOnclick(position);
                }
            }
        });
        holder.clickLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.OnLongItemClick(position);
                }
                // Returning true consumes the long press, so a normal click is not also delivered
                // for it.
                return true;
            }
        });
    }

    public interface IAccountItem {
        void OnItemOnclick(int position);

        void OnLongItemClick(int position);
    }

    @Override
    public AccountViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row's layout params come from the
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bandlistadapter, parent, false);
        return new AccountViewholder(v);
    }

    class AccountViewholder extends RecyclerView.ViewHolder {
        TextView bankText;
        TextView nameText;
        ImageView bandTypeImage;
        TextView accountNumText;
        TextView createTimeText;
        RadioButton radio;
        LinearLayout clickLayout;

        public AccountViewholder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            bankText = (TextView) itemView.findViewById(R.id.depositbank);
            bandTypeImage = (ImageView) itemView.findViewById(R.id.band_type);
            createTimeText = (TextView) itemView.findViewById(R.id.createtime);
            radio = (RadioButton) itemView.findViewById(R.id.radio);
            accountNumText = (TextView) itemView.findViewById(R.id.accountnum);
            // Taps and long presses are attached to this inner layout rather than the whole item
            // view.
            clickLayout = (LinearLayout) itemView.findViewById(R.id.tixixan_tiaozhuan);
        }
    }
}
