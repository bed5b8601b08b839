/*
 * Lists coupons with face value, source, rule and validity period, and tracks a single selected
 * row through a map from index to boolean. The constructor, refresh and setPosition all rebuild
 * that map from the current position, and onBindViewHolder reads it to show the selected or
 * unselected mark. Type decides between normal and greyed styling, and isActivity "1" hides the
 * selection marks entirely. A row tap only reports the position to CouponInterface; the selection
 * itself changes only through setPosition or refresh.
 */
package com.yx.tongjun.base.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.CouponEntity;

import com.yx.tongjun.base.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCouponsAdapter extends RecyclerView.Adapter<NewCouponsAdapter.Viewholder> {

    private Context context;
    private List<CouponEntity> list;
    private CouponInterface listener;
    /**
     * Both values are compared against string literals during binding, so both must be non-null.
     * isActivity's "" initial value is replaced by the constructor.
     */
    private String Type, isActivity = "";
    private LayoutInflater inflater;
    /**
     * Index of the selected row. Any value outside 0..size-1, such as -1, leaves every listed row
     * unselected.
     */
    private int position = -1;
    /**
     * Holds the selection state per row index; onBindViewHolder unboxes its values, so each bound
     * index needs an entry.
     */
    private Map<Integer, Boolean> map;

    public NewCouponsAdapter(Context context, List<CouponEntity> list, String Type, String isActivity, int pos, CouponInterface listener) {
        this.context = context;
        this.list = list;
        this.Type = Type;
        this.isActivity = isActivity;
        this.position = pos;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        initMap();

    }


    /**
     * Reuses the existing map and overwrites keys 0..size-1 only. Example: refreshing from 5 items
     * to 2 rewrites keys 0 and 1 and leaves keys 2 to 4. Those extra keys are never read, because
     * binding only asks for indices below getItemCount.
     */
    private void initMap() {
        if (null==map){
            map=new HashMap<>();
        }
        for (int i = 0; i < list.size(); i++) {
            if (position==i){
                map.put(i,true);
            }else {
                map.put(i,false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The map is rebuilt before notifyDataSetChanged so that a longer new list already has an
     * entry for every index that will be bound.
     */
    public void refresh(List<CouponEntity> list, String Type, String isActivity,int pos) {
        this.list = list;
        this.Type = Type;
        this.isActivity = isActivity;
        position=pos;
        initMap();
        notifyDataSetChanged();
    }

    /**
     * 修改选中的item
     *
     * @param position
     */
    public void setPosition(int position) {
        // initMap marks only the given index as true. The extra put also records that index when
        // it lies outside the current list.
        this.position = position;
        initMap();
        map.put(position,true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Viewholder holder, @SuppressLint("RecyclerView") int position) {
        holder.face_value.setText(list.get(position).getMoney());

        String countnum = list.get(position).getCountnum();
        if (TextUtils.isEmpty(countnum)) {
            holder.obtain_way.setText(list.get(position).getRemarks());
        } else {
            // Example: remarks "X" with countnum "3" displays X（共3张）. An empty or null count shows
            // the remarks alone.
            holder.obtain_way.setText(list.get(position).getRemarks() + "（共" + countnum + "张）");
        }
        holder.coupons_type.setText(list.get(position).getRule());
        String start_time = list.get(position).getStart_time();
        String end_time = list.get(position).getEnd_time();
        holder.period_validity.setText("有效期：" + start_time + "至" + end_time);
        if (isActivity.equals("1")) {
            holder.select_yes.setVisibility(View.GONE);
            holder.select_no.setVisibility(View.GONE);
        } else {
            // Relies on initMap having stored an entry for this index; a missing entry would unbox
            // null here.
            if (map.get(position)) {

                holder.select_yes.setVisibility(View.VISIBLE);
                holder.select_no.setVisibility(View.GONE);
            } else {
                holder.select_yes.setVisibility(View.GONE);
                holder.select_no.setVisibility(View.VISIBLE);
            }
        }
        // Type "0" gets the usable background and dark text, while "1" or "2" get the used
        // background and grey text. Any other value leaves whatever styling the recycled view last
        // had.
        if (Type.equals("0")) {//可使用
            holder.coupons_bg.setBackground(context.getResources().getDrawable(R.drawable.coupons_no_use));
            holder.face_value.setTextColor(context.getResources().getColor(R.color.col_101010));
            holder.obtain_way.setTextColor(context.getResources().getColor(R.color.col_101010));
            holder.coupons_type.setTextColor(context.getResources().getColor(R.color.text_secondary));
            holder.period_validity.setTextColor(context.getResources().getColor(R.color.col_101010));
            holder.money.setTextColor(context.getResources().getColor(R.color.col_101010));
        }
        if (Type.equals("1") || Type.equals("2")) {
            holder.coupons_bg.setBackground(context.getResources().getDrawable(R.drawable.coupons_yes_use));
            holder.face_value.setTextColor(context.getResources().getColor(R.color.main_text_hui));
            holder.obtain_way.setTextColor(context.getResources().getColor(R.color.main_text_hui));
            holder.coupons_type.setTextColor(context.getResources().getColor(R.color.main_text_hui));
            holder.period_validity.setTextColor(context.getResources().getColor(R.color.main_text_hui));
            holder.money.setTextColor(context.getResources().getColor(R.color.main_text_hui));
        }
        // equalsIgnoreCase on the literal side tolerates a null overdue flag, which hides the
        // badge.
        if ("1".equalsIgnoreCase(list.get(position).getIsOverdue())) {
            holder.isOverdue_iv.setVisibility(View.VISIBLE);

        } else {

            holder.isOverdue_iv.setVisibility(View.GONE);
        }


        // The position is captured at bind time and passed unchanged to the callback.
        holder.rlparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemclickListener(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, as RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupons_item, parent, false);
        return new Viewholder(view);
    }

    /**
     * 面值 领劵途径 有效期 优惠劵使用范围
     */
    class Viewholder extends RecyclerView.ViewHolder {
        private TextView face_value, obtain_way, coupons_type, period_validity, money;
        private RelativeLayout coupons_bg, rlparent;
        private ImageView select_no, select_yes, isOverdue_iv;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            face_value = itemView.findViewById(R.id.face_value_tv);
            obtain_way = itemView.findViewById(R.id.obtain_way);
            coupons_type = itemView.findViewById(R.id.coupons_type);
            period_validity = itemView.findViewById(R.id.period_validity);
            coupons_bg = itemView.findViewById(R.id.coupons_bg);
            select_no = itemView.findViewById(R.id.select_no);
            select_yes = itemView.findViewById(R.id.select_yes);
            money = itemView.findViewById(R.id.money);
            rlparent = itemView.findViewById(R.id.rlparent);
            isOverdue_iv = itemView.findViewById(R.id.isOverdue_iv);
        }
    }


    public interface CouponInterface {
        /**
         * itemclick 事件
         */
        void OnItemclickListener(int pos);
    }

}
