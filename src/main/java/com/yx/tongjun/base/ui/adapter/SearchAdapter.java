/*
 * Lists address search results, each row showing a name, a phone number and the area text followed
 * by the address. It reports row taps by position to an IsearchAddress listener. The listener is
 * set through SetIsearchAddress and checked for null on each tap, so taps do nothing until it is
 * set.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.AbsRecyclerViewAdapter;
import app.data.model.AddressSearchEntity;

import com.yx.tongjun.base.R;

import java.util.List;

public class SearchAdapter extends AbsRecyclerViewAdapter<AddressSearchEntity, SearchAdapter.AddressViewHolder> {
    private IsearchAddress listener;
    private List<AddressSearchEntity> datalist;

    public SearchAdapter(Context context, List<AddressSearchEntity> datalist) {
        super(context, datalist);
        this.datalist = datalist;
    }

    public void SetIsearchAddress(IsearchAddress listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.bingrenadapter;
    }

    @Override
    public void bindData(AddressViewHolder holder, AddressSearchEntity itemModel, int position) {
        holder.name.setText(itemModel.getPname());
        holder.phone.setText(itemModel.getPtel());
        // The area and street strings are joined with no separator between them.
        holder.address.setText(itemModel.getProcityarea() + itemModel.getAddress());
        // The anonymous listener keeps the position from this bind and is replaced on each later
        // bind of the row.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemOnclickListener(position);
                }
            }
        });
    }

    @Override
    public AddressViewHolder getViewHolder(View view) {
        return new AddressViewHolder(view);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        public TextView name, phone, address;

        public AddressViewHolder(View view) {
            super(view);
            // Taps are handled on the LinearLayout found by the id item, not on the view passed to
            // the holder.
            rootView = view.findViewById(R.id.item);
            name = view.findViewById(R.id.br_name);
            phone = view.findViewById(R.id.br_phone);
            address = view.findViewById(R.id.br_adress);
        }
    }

    /**
     * Receives only the tapped index; the entity has to be read from the caller's own list.
     */
    public interface IsearchAddress {
        void onItemOnclickListener(int position);
    }
}
