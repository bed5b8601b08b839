/*
 * Binds medical treatment records into rows showing time, patient name, organization, status, and
 * sex with age, plus two action buttons. treatType is fixed at construction and sets the styling
 * for all rows. "1" gives blue buttons that work, "2" and "3" give grey buttons that do nothing
 * when clicked, and any other value hides both buttons. Button clicks reach the IMedicaltreat
 * listener with the row position only when treatType is "1".
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.MedicalTreatmentEntity;

import com.yx.tongjun.base.R;

import java.util.List;

public class MedicaTreatmentAdapter extends BaseRecyclerAdapter<MedicalTreatmentEntity, MedicaTreatmentAdapter.PersonViewHolder> {
    private List<MedicalTreatmentEntity> datalist;
    private Context ctx;
    /**
     * Must not be null, because bindData calls equals on it.
     */
    String treatType;

    /**
     * One callback for each action button; both receive the adapter position captured when the row
     * was bound.
     */
    public interface IMedicaltreat {
        void onlinekaifangClick(int position);

        void paidansongyaoClick(int position);
    }

    private IMedicaltreat Listener;

    public MedicaTreatmentAdapter(Context mContext, List<MedicalTreatmentEntity> mlistData, IMedicaltreat listener, String treatType) {
        super(mContext, mlistData);
        this.datalist = mlistData;
        this.ctx = mContext;
        this.Listener = listener;
        this.treatType = treatType;
    }

    @Override
    protected void bindData(PersonViewHolder holder, MedicalTreatmentEntity item, int position) {
        // A null item leaves the text views as they were, while the button styling below still
        // runs.
        if (item != null) {
            // The day and the time period are joined with a single space.
            holder.timeText.setText(item.getDay() + " " + item.getTime_quantum());


            if (item.getName() != null && !TextUtils.isEmpty(item.getName())) {
                holder.nameText.setText(item.getName());
            } else {
                holder.nameText.setText("");
            }
            holder.placeText.setText(item.getOrg_name() != "" ? item.getOrg_name() : "");
            holder.stateText.setText(item.getStatuName());
            String sex = "";
            // Sex code "1" maps to 男, "2" maps to 女, and any other value maps to 未知.
            if (item.getSex().equals("1")) {
                sex = "男";
            } else if (item.getSex().equals("2")) {
                sex = "女";
            } else {
                sex = "未知";
            }
            // Age is added only when present. Sex "1", years "30" and months "2" give "男/30岁2月";
            // with only months given the result is "男2月".
            if (!TextUtils.isEmpty(item.getPage_y())) {
                sex = sex + "/" + item.getPage_y() + "岁";
            }
            if (!TextUtils.isEmpty(item.getPage_m())) {
                sex = sex + item.getPage_m() + "月";
            }
            holder.ageSexText.setText(sex);
        }


        // "1" uses the primary color and blue buttons; "2" uses the hint color and "3" the warning
        // color, both with grey buttons.
        if (treatType.equals("1")) {
            holder.stateText.setTextColor(ctx.getResources().getColor(R.color.color_primary));
            holder.paidanButton.setBackgroundResource(R.drawable.blue_border_blue);
            holder.onlinePrescribeButton.setBackgroundResource(R.drawable.blue_border_blue);
            holder.onlinePrescribeButton.setVisibility(View.VISIBLE);
            holder.paidanButton.setVisibility(View.VISIBLE);
        } else if (treatType.equals("2")) {
            holder.stateText.setTextColor(ctx.getResources().getColor(R.color.hintColor));
            holder.paidanButton.setBackgroundResource(R.drawable.lightgray_border_gray);
            holder.onlinePrescribeButton.setBackgroundResource(R.drawable.lightgray_border_gray);
            holder.onlinePrescribeButton.setVisibility(View.VISIBLE);
            holder.paidanButton.setVisibility(View.VISIBLE);

        } else if (treatType.equals("3")) {
            holder.stateText.setTextColor(ctx.getResources().getColor(R.color.color_warning));
            holder.paidanButton.setBackgroundResource(R.drawable.lightgray_border_gray);
            holder.onlinePrescribeButton.setBackgroundResource(R.drawable.lightgray_border_gray);
            holder.onlinePrescribeButton.setVisibility(View.VISIBLE);
            holder.paidanButton.setVisibility(View.VISIBLE);

        } else {
            // Any other treatType uses the hint color and hides both buttons.
            holder.stateText.setTextColor(ctx.getResources().getColor(R.color.hintColor));
            holder.onlinePrescribeButton.setVisibility(View.GONE);
            holder.paidanButton.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so each one captures this binding's position.
        // treatType is checked again here, which is why the visible buttons for "2" and "3" do
        // nothing.
        holder.onlinePrescribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener is read when the click happens, so a listener set later through
                // setIMedicalCase also applies to rows already bound.
                if (Listener != null && treatType.equals("1")) {
                    Listener.onlinekaifangClick(position);
                }
            }
        });
        holder.paidanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener != null && treatType.equals("1")) {
                    Listener.paidansongyaoClick(position);
                }
            }
        });
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_medicaltream;
    }

    @Override
    public PersonViewHolder getViewHolder(View view, AdapterView.OnItemClickListener onItemClickListener) {
        // The item click listener is passed on to SmartViewHolder together with the row view.
        return new PersonViewHolder(view, onItemClickListener);
    }

    class PersonViewHolder extends SmartViewHolder {
        TextView nameText;
        TextView timeText;
        TextView stateText;
        TextView ageSexText;
        TextView placeText;
        TextView paidanButton;
        TextView onlinePrescribeButton;

        public PersonViewHolder(View itemView, AdapterView.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            onlinePrescribeButton = (TextView) itemView.findViewById(R.id.bt_onlinekaifang);
            paidanButton = (TextView) itemView.findViewById(R.id.bt_paidansongyao);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            stateText = (TextView) itemView.findViewById(R.id.tv_state);
            placeText = (TextView) itemView.findViewById(R.id.tv_place);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            ageSexText = (TextView) itemView.findViewById(R.id.tv_nl_sex);
        }
    }

    /**
     * Replaces the listener given to the constructor; it takes effect on the next click, with no
     * rebinding needed.
     */
    public void setIMedicalCase(IMedicaltreat listener) {
        this.Listener = listener;
    }
}
