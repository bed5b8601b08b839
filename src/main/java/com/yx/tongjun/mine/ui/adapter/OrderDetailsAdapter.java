/*
 * Binds appointment records into rows showing a name, the day with its time slot in parentheses,
 * and the organization name. For a day "D" and slot "上午", the time text is "D(上午)".
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.MedicalTreatmentEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

public class OrderDetailsAdapter extends BaseRecyclerAdapter<MedicalTreatmentEntity, OrderDetailsAdapter.OrderDetailsViewHolder>  {
    private Context context;
    private List<MedicalTreatmentEntity> list;

    public OrderDetailsAdapter(Context mContext, List<MedicalTreatmentEntity> list) {
        super(mContext,list);
        this.context = mContext;
        this.list = list;

    }


    @Override
    protected void bindData(OrderDetailsViewHolder data, MedicalTreatmentEntity dta, int pos) {
        data.tv_perfer.setText(dta.getName());
              String time = dta.getDay();
              data.tv_time.setText(time+"("+dta.getTime_quantum()+")");
              data.tv_place.setText(dta.getOrg_name());

    }

    @Override
    public int getItemLayoutID() {
           return R.layout.orderdetail_item;
    }

    @Override
    public OrderDetailsViewHolder getViewHolder(View view, AdapterView.OnItemClickListener onItemClickListener) {
        return new OrderDetailsViewHolder(view, onItemClickListener);
    }





        class OrderDetailsViewHolder extends SmartViewHolder {
            private LinearLayout llparent;

              private TextView tv_perfer;
              private TextView tv_time;
              private TextView tv_place;

              /**
               * Each view is looked up once per holder and reused on every bind.
               */
              public OrderDetailsViewHolder(View arg0, AdapterView.OnItemClickListener onItemClickListener) {
                     super(arg0, onItemClickListener);

                      llparent = arg0.findViewById(R.id.llparent);


                      tv_perfer = arg0.findViewById(R.id.tv_perfer);
                      tv_place = arg0.findViewById(R.id.tv_place);
                      tv_time = arg0.findViewById(R.id.tv_time);



              }

       }


}
