/*
 * Lists herb names, with any alias in parentheses, in a plain RecyclerView and shows no prices.
 * Clicking a row reports the view and its position to an optional MyItemClickListener. Each view
 * holder copies the listener when it is created, so setItemClickListener must be called before
 * rows are created, or those rows keep the earlier value, which may be null. MyRefresh swaps in a
 * new list and redraws every row.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.HerbsInformationEntity;

import com.blankj.utilcode.util.StringUtils;
import com.yx.tongjun.base.R;

import java.util.List;

/**
 * 药材信息列表
 */
public class HerbsInformationAdapter1 extends RecyclerView.Adapter<HerbsInformationAdapter1.MyViewHolder> {

    private MyItemClickListener mItemClickListener;
    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    private List<HerbsInformationEntity> mList;
    private final Context mContext;

    public HerbsInformationAdapter1(List<HerbsInformationEntity> list, Context context) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Keeps the given list reference rather than a copy, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void MyRefresh(List<HerbsInformationEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the clicked row view and the holder's position at the time of the click.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HerbsInformationEntity item = mList.get(position);
        Boolean alias = StringUtils.isEmpty(item.getAlias());
        StringBuilder aliasBuilder = new StringBuilder();
        aliasBuilder.append(item.getH_name());
        // Name "A" with alias "B" shows "A(B)"; an empty alias shows "A" alone.
        if (!alias) {
            aliasBuilder.append("(")
                    .append(item.getAlias())
                    .append(")");
        }
        holder.herbs_name.setText(aliasBuilder.toString());
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.herbs_information_item1, parent, false);
        // The listener is passed in as it is now; a later call to setItemClickListener does not
        // reach this holder.
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView herbs_name;
        private MyItemClickListener mListener;

        public MyViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            herbs_name = (TextView) itemView.findViewById(R.id.herbs_name);
            mListener = listener;
            // The whole row view handles clicks, not only the name text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the holder's current layout position, which is read when the
                // click happens rather than when the row was bound.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
