/*
 * Shows a list of medical treatment records, one row per entry, each with four text fields. The
 * row layout and holder factory are handed to the base class through getItemLayoutID and
 * getViewHolder. bindData then fills a holder's views with the entry's name, doctor name, phone
 * and time period.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.MedicalTreatmentEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

/**
 * Keeps its own reference to the list passed to the constructor, and both the row count and the
 * bound text are read from that list.
 */
public class PerferOrderEveryAdapter extends BaseRecyclerAdapter<MedicalTreatmentEntity, PerferOrderEveryAdapter.InvateViewholder> {
    private Context context;
    private List<MedicalTreatmentEntity> entityList;

    public PerferOrderEveryAdapter(List<MedicalTreatmentEntity> entityList, Context context) {
        super(context, entityList);
        this.context = context;
        this.entityList = entityList;
    }

    @Override
    protected void bindData(InvateViewholder holder, MedicalTreatmentEntity model, int position) {
        // Reads the entry from entityList by position rather than from the model argument, so the
        // shown text follows that list's order.
        MedicalTreatmentEntity entity = entityList.get(position);
        holder.nameText.setText(entity.getName());
        holder.doctorText.setText(entity.getDoctor_name());
        holder.telText.setText(entity.getOor_tel());
        holder.timeText.setText(entity.getTime_quantum());

    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_perferorderevery;
    }

    @Override
    public InvateViewholder getViewHolder(View view, AdapterView.OnItemClickListener clickListener) {
        // Hands the item click listener to the SmartViewHolder constructor along with the inflated
        // row.
        return new InvateViewholder(view, clickListener);
    }

    class InvateViewholder extends SmartViewHolder {
        TextView nameText;
        TextView telText;
        TextView doctorText;
        TextView timeText;

        public InvateViewholder(View itemView, AdapterView.OnItemClickListener clickListener) {
            super(itemView, clickListener);
            // These ids must exist in item_perferorderevery, and each cast assumes the view is a
            // TextView.
            nameText = (TextView) itemView.findViewById(R.id.tv_patientname);
            telText = (TextView) itemView.findViewById(R.id.tv_patient_tel);
            doctorText = (TextView) itemView.findViewById(R.id.tv_patient_doc);
            timeText = (TextView) itemView.findViewById(R.id.tv_patient_time);
        }
    }
}
