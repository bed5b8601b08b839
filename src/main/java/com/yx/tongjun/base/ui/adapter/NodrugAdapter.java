/*
 * Shows non-drug therapy options as checkable rows inside AddDiagnosisActivity. Each bean's own
 * ischecked flag is the source of truth: a checkbox tap flips that flag, tells the optional
 * INoDrug listener the row position, then redraws every row from the beans. The public datalist is
 * the same list reference given to the base adapter, so outside readers see the toggled flags.
 */
package com.yx.tongjun.base.ui.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.DiacrisisConfigEntity;

import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.AddDiagnosisActivity;

import java.util.List;

/**
 * 非药物疗法
 */

public class NodrugAdapter extends BaseRecyclerAdapter<DiacrisisConfigEntity.NonmedicineTherapyBean, NodrugAdapter.NodrugViewHolder> {
    private AddDiagnosisActivity ctx;
    private INoDrug listener;

    public List<DiacrisisConfigEntity.NonmedicineTherapyBean> datalist;
    public NodrugAdapter(AddDiagnosisActivity ctx, List<DiacrisisConfigEntity.NonmedicineTherapyBean> datalist) {
        super(ctx, datalist);
        this.datalist = datalist;
        this.ctx = ctx;
    }


    @Override
    protected void bindData(NodrugViewHolder holder, DiacrisisConfigEntity.NonmedicineTherapyBean entity, int pos) {
        // A null entry returns before any view is touched.
        if(null==entity){
            return;
        }
        holder.name.setText(entity.getTitle());
        // The checkbox is reset from the bean on every bind so a recycled row never keeps another
        // row's tick.
        holder.checkBox.setChecked(entity.isIschecked());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so the listener already sees the
                // new state. notifyDataSetChanged then rebinds all rows from the updated beans.
                entity.setIschecked(!entity.isIschecked());
                if (listener != null) {
                    listener.AddNodrugCheckClick(pos);
                }

                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_diagnosbingyin;
    }

    /**
     * Optional listener that may be set after construction; until it is set, toggles only change
     * the beans.
     */
    public void setINoDrug(INoDrug listener) {
        this.listener = listener;
    }

    @Override
    public NodrugViewHolder getViewHolder(View view, AdapterView.OnItemClickListener l) {
        return new NodrugViewHolder(view, l);
    }

    class NodrugViewHolder extends SmartViewHolder {

        TextView name;
        EditText content;
        CheckBox checkBox;

        public NodrugViewHolder(View itemView, AdapterView.OnItemClickListener l) {
            super(itemView, l);
            checkBox=itemView.findViewById(R.id.cbbox);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.et_content);
        }

    }

    public interface INoDrug {
        void AddNodrugCheckClick(int pos);

    }

}
