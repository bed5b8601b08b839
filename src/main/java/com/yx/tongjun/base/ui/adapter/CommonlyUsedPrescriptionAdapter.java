/*
 * A RecyclerView adapter that lists saved common prescriptions. Each row shows the name, a herb
 * count taken from the size of cruded_json, the creation time formatted by DateUtils.timedate, and
 * an efficacy line. Taps on the whole row are passed by position to the listener given to the
 * constructor.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.util.DateUtils;

import com.yx.tongjun.base.R;

import java.util.List;

public class CommonlyUsedPrescriptionAdapter extends BaseRecyclerAdapter<NewCommonUsePrescriptionEntity, CommonlyUsedPrescriptionAdapter.ContentViewHolder> {
    /**
     * May be null, and dispatchItemClick checks for that before calling it.
     */
    IOnItemClickListener itemClickListener;
    public  CommonlyUsedPrescriptionAdapter(Context ctx , List<NewCommonUsePrescriptionEntity> list , IOnItemClickListener itemClickListener) {
        super(ctx , list);
        this.itemClickListener = itemClickListener;
    }

    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.setOnItemClick(position);
        }
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_commonly_used_prescription;
    }

    @Override
    public ContentViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new ContentViewHolder(view, listener);
    }

    @Override
    protected void bindData(ContentViewHolder holder, NewCommonUsePrescriptionEntity mNewCommonUsePrescriptionEntity ,int position) {
        holder.mPrescriptionName.setText(mNewCommonUsePrescriptionEntity.getPname());

        // The count stays 0 when cruded_json is null or empty. For example, 5 entries give "5味药".
        int herbNum = 0;
        if(mNewCommonUsePrescriptionEntity.getCruded_json() != null && !mNewCommonUsePrescriptionEntity.getCruded_json().isEmpty()) {
            herbNum = mNewCommonUsePrescriptionEntity.getCruded_json().size();
        }
        holder.mPrescriptionHerbsNumber.setText(herbNum + "味药");
        holder.mCreatePrescriptionTime.setText(DateUtils.timedate(mNewCommonUsePrescriptionEntity.getPtime()));
        // A null or empty pctx shows "功效：暂无". Otherwise the text follows "功效：".
        if(mNewCommonUsePrescriptionEntity.getPctx() != null && !TextUtils.isEmpty(mNewCommonUsePrescriptionEntity.getPctx())) {
            holder.mPrescriptionEfficacy.setText("功效：" + mNewCommonUsePrescriptionEntity.getPctx());
        }else {
            holder.mPrescriptionEfficacy.setText("功效：暂无");
        }

        // The row tap reports the position captured at this bind.
        holder.rootView.setOnClickListener(v -> dispatchItemClick(position , v));
    }

    /**
     * 常用处方列表项
     */
    public class ContentViewHolder extends SmartViewHolder {
        /**
         * The item's root view, used as the tap target for the whole row.
         */
        public View rootView;
        public TextView mPrescriptionName;
        public TextView mPrescriptionHerbsNumber;
        public TextView mCreatePrescriptionTime;
        public TextView mPrescriptionEfficacy;

        public ContentViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            this.rootView = itemView;
            mPrescriptionName = (TextView) itemView.findViewById(R.id.prescription_name);
            mPrescriptionHerbsNumber = (TextView) itemView.findViewById(R.id.prescription_herbs_number);
            mCreatePrescriptionTime = (TextView) itemView.findViewById(R.id.create_prescription_time);
            mPrescriptionEfficacy = (TextView) itemView.findViewById(R.id.prescription_efficacy);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface  IOnItemClickListener {
        void setOnItemClick(int pos);
    }
}
