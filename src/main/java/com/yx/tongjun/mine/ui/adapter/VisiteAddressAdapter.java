/*
 * Shows visit addresses in a RecyclerView, each row with name and phone, address, edit and delete
 * actions and a radio button. Row actions are forwarded by position to an IvisiteAddress callback,
 * which owns the data changes. The checked state is not kept in the adapter. It is read from each
 * entity's isIschecked flag on every bind, so a selection change must be written to the entities
 * before the rows are rebound.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.VisiteAddressEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

public class VisiteAddressAdapter extends RecyclerView.Adapter<VisiteAddressAdapter.AddressViewHolder> {
    List<VisiteAddressEntity> addressList;
    Context context;
    IvisiteAddress listener;
    String selectedId;

    public VisiteAddressAdapter(Context context, List<VisiteAddressEntity> addressList, IvisiteAddress listener, String selectedId) {
        this.context = context;
        this.addressList = addressList;
        this.listener = listener;
        this.selectedId = selectedId;
    }

    public interface IvisiteAddress {
        public void deleteAddress(int position);

        public void editAddress(int position);

        public void clickRb(int position);
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * 刷新数据
     */
    public void refresh(List<VisiteAddressEntity> list) {
        // Takes the caller's list by reference and redraws every row, so later changes to that
        // list appear on the next rebind.
        this.addressList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        final VisiteAddressEntity entity = addressList.get(position);
        // Name and phone share one line joined by a single space, and a null getter result prints
        // as "null".
        holder.titleText.setText(entity.getVname() + " " + entity.getVtel());
        holder.introduceText.setText(entity.getVaddress());

        // Listeners are set fresh on each bind and capture that bind's position, so they report
        // the position from the holder's latest bind.
        holder.delText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deleteAddress(position);
                }
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.editAddress(position);
                }
            }
        });
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickRb runs first so the callback can update the entities' checked flags, then
                // every row is rebound. For example, if clickRb marks entity 1 checked and clears
                // entity 0, only row 1's radio ends up checked.
                if (listener != null) {
                    listener.clickRb(position);
                }
                notifyDataSetChanged();
            }
        });
        // Both branches set the radio, so a recycled holder never keeps the state of its previous
        // row.
        if (entity.isIschecked()) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_visit_address, null);
        return new AddressViewHolder(view);
    }


    public class AddressViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout containerLayout;
        TextView titleText;
        TextView introduceText;
        TextView editText;
        TextView delText;
        RadioButton radioButton;

        /**
         * Children are looked up once per holder, using the same ids that
         * SelectVisitAddressAdapter uses for this layout.
         */
        public AddressViewHolder(View itemView) {
            super(itemView);
            containerLayout = (RelativeLayout) itemView.findViewById(R.id.select_zuozhen_rl);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            introduceText = (TextView) itemView.findViewById(R.id.tv_introduce);
            editText = (TextView) itemView.findViewById(R.id.tv_edit);
            delText = (TextView) itemView.findViewById(R.id.tv_del);
            radioButton = (RadioButton) itemView.findViewById(R.id.select_zuozhen);
        }
    }
}
