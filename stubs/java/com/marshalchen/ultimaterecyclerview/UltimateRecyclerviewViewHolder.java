/**
 * Stand-in for UltimateRecyclerviewViewHolder (com.marshalchen.ultimaterecyclerview,
 * UltimateRecyclerView library): the row holder of UltimateViewAdapter. Only the constructor is
 * called.
 */
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {

    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
