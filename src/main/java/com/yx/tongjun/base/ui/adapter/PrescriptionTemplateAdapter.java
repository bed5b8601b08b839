/*
 * Lists saved prescription templates, showing each one's name, herb count, formatted time and
 * efficacy text, with delete, modify and row taps. All three taps go through one
 * OnSelectedListener, set with the OnSelectedListener method. Each handler checks it for null, so
 * taps do nothing until it is set. Delete and modify pass both the bound entity and its position,
 * while a row tap passes only the position.
 */
package com.yx.tongjun.base.ui.adapter;

import android.annotation.SuppressLint;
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

public class PrescriptionTemplateAdapter extends BaseRecyclerAdapter<NewCommonUsePrescriptionEntity, PrescriptionTemplateAdapter.ContentViewHolder> {
    /**
     * Null until the OnSelectedListener setter is called.
     */
    private OnSelectedListener mOnSelectedListener;

    public PrescriptionTemplateAdapter(Context context, List<NewCommonUsePrescriptionEntity> datalist) {
        super(context, datalist);
    }

    public void OnSelectedListener(OnSelectedListener onSelectedListener) {
        this.mOnSelectedListener = onSelectedListener;
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_prescription_template;
    }

    /**
     * The annotation silences the lint check that flags listeners capturing the position
     * parameter, which all three click lambdas below do.
     */
    @SuppressLint("RecyclerView")
    @Override
    protected void bindData(ContentViewHolder holder, NewCommonUsePrescriptionEntity itemModel, int position) {
        holder.mPrescriptionName.setText(itemModel.getPname());
        // A null or empty cruded_json list counts as zero, so a template with no herbs shows 0
        // before the unit text, and a list of five entries shows 5.
        int crudedCount = (itemModel.getCruded_json() != null && !itemModel.getCruded_json().isEmpty()) ? itemModel.getCruded_json().size() : 0;
        holder.mPrescriptionHerbsNumber.setText(crudedCount + "味药");
        holder.mCreatePrescriptionTime.setText(DateUtils.timedate(itemModel.getPtime()));
        // When the efficacy text is null or empty, a fixed placeholder follows the label, so the
        // row never shows the label with nothing after it.
        if (itemModel.getPctx() != null && !TextUtils.isEmpty(itemModel.getPctx())) {
            holder.mPrescriptionEfficacy.setText("功效：" + itemModel.getPctx());
        } else {
            holder.mPrescriptionEfficacy.setText("功效：暂无");
        }

        // The listeners are set again on every bind and replace the ones from the row's earlier
        // item, so a reused row reports the item it now shows.
        holder.mPrescriptionDelete.setOnClickListener(v -> onDeleteClick(itemModel, position, v));
        holder.mPrescriptionModify.setOnClickListener(v -> onModifyClick(itemModel, position, v));
        holder.rootView.setOnClickListener(v -> onRowClick(position, v));

    }

    @Override
    public ContentViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new ContentViewHolder(view, listener);
    }


    public class ContentViewHolder extends SmartViewHolder {
        public View rootView;
        public TextView mPrescriptionName;
        public TextView mPrescriptionHerbsNumber;
        public TextView mCreatePrescriptionTime;
        public TextView mPrescriptionEfficacy;
        public TextView mPrescriptionDelete;
        public TextView mPrescriptionModify;

        public ContentViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            rootView = itemView;
            mPrescriptionName = itemView.findViewById(R.id.prescription_name);
            mPrescriptionHerbsNumber = itemView.findViewById(R.id.prescription_herbs_number);
            mCreatePrescriptionTime = itemView.findViewById(R.id.create_prescription_time);
            mPrescriptionEfficacy = itemView.findViewById(R.id.prescription_efficacy);
            mPrescriptionDelete = itemView.findViewById(R.id.prescription_delete);
            mPrescriptionModify = itemView.findViewById(R.id.prescription_modify);
        }
    }


    /**
     * Only forwards the item and position; the adapter itself does not remove anything from its
     * list.
     */
    private void onDeleteClick(NewCommonUsePrescriptionEntity item, int position, View v) {
        if (null != mOnSelectedListener) {
            mOnSelectedListener.deleteListener(item, position);
        }
    }

    private void onModifyClick(NewCommonUsePrescriptionEntity item, int position, View v) {
        if (null != mOnSelectedListener) {
            mOnSelectedListener.ModifyListener(item, position);
        }
    }

    /**
     * Only the index is passed, so the receiver has to look the item up in its own data.
     */
    private void onRowClick(int position, View v) {
        if (null != mOnSelectedListener) {
            mOnSelectedListener.OnItemClickListener(position);
        }
    }

    public interface OnSelectedListener {
        void deleteListener(NewCommonUsePrescriptionEntity item, int position);

        void ModifyListener(NewCommonUsePrescriptionEntity item, int position);

        void OnItemClickListener(int position);
    }
}
