/*
 * Binds a list of CouponEntity rows into a ListView adapter. Each recycled coupons_item view is
 * filled with the coupon's money, remarks, type name, validity period and overdue badge. Two
 * strings passed in shape each row: Type picks the background and text colours, and isActivity set
 * to "1" hides the selection markers. Selection state lives in a map from row index to flag.
 * setPosition rewrites that map and redraws, while refresh swaps the list and both strings but
 * leaves the map as it was.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.model.CouponEntity;

import com.yx.tongjun.base.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsAdapter extends BaseAdapter {

    private Context context;
    private List<CouponEntity> list;
    private LayoutInflater inflater;
    private String Type;
    private String isActivity="";
    /**
     * Maps row index to selected flag; getView treats an index missing from the map as not
     * selected.
     */
    private Map<Integer, Boolean> map;
    /**
     * The last int goes into the position field and does not mark a row; the map starts with false
     * for every row until setPosition puts a true entry in it.
     */
    public CouponsAdapter(Context context,List<CouponEntity> list,String Type,String isActivity,int type){
        this.context = context;
        this.list=list;
        this.Type = Type;
        this.isActivity=isActivity;
        position=type;
        inflater=LayoutInflater.from(context);
        initMap();
    }
    /**
     * Puts false for each index from 0 to size-1 of the current list; the map is created once and
     * reused, and entries at larger indices are not removed.
     */
    private void initMap(){
        if(map==null){
            map=new HashMap<>();
        }
        for (int i = 0;i<list.size();i++){
            map.put(i,false);
        }
    }
    /**
     * Holds the type argument of the constructor and refresh, or the index given to setPosition;
     * getView reads only its own position parameter, which shadows this field.
     */
    private int position=-1;
    class ViewHolder {
        private RelativeLayout coupons_bg;
        private TextView coupons_type;
        private TextView face_value, obtain_way, period_validity;
        private ImageView select_yes, select_no,isOverdue_iv;
        private TextView  moneyText;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Child views are inflated and looked up only when no recycled row is offered; after that
        // the holder is kept in the view's tag and reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coupons_item, parent, false);
            holder = new ViewHolder();
            holder.face_value = (TextView) convertView.findViewById(R.id.face_value_tv);
            holder.obtain_way = (TextView) convertView.findViewById(R.id.obtain_way);
            holder.coupons_type = (TextView) convertView.findViewById(R.id.coupons_type);
            holder.period_validity = (TextView) convertView.findViewById(R.id.period_validity);
            holder.coupons_bg = (RelativeLayout) convertView.findViewById(R.id.coupons_bg);
            holder.select_no = (ImageView) convertView.findViewById(R.id.select_no);
            holder.select_yes = (ImageView) convertView.findViewById(R.id.select_yes);
            holder.isOverdue_iv=(ImageView) convertView.findViewById(R.id.isOverdue_iv);
            holder.moneyText = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.face_value.setText(list.get(position).getMoney());
        holder.obtain_way.setText(list.get(position).getRemarks());
        holder.coupons_type.setText(list.get(position).getTypeName());
        String start_time = list.get(position).getStart_time();
        String end_time = list.get(position).getEnd_time();

        // Start and end times are joined as the entity returns them, with no parsing, so a null
        // time shows as the text null.
        holder.period_validity.setText("有效期：" + start_time + "至" + end_time);

        // isActivity "1" hides both markers; any other value shows exactly one of them, according
        // to the map.
        if( isActivity.equals("1")){
            holder.select_yes.setVisibility(View.GONE);
            holder.select_no.setVisibility(View.GONE);
        }else {
            // The selection flag is looked up by row position; a position with no entry counts as
            // not selected.
            if (Boolean.TRUE.equals(map.get(position))) {
                holder.select_yes.setVisibility(View.VISIBLE);
                holder.select_no.setVisibility(View.GONE);
            } else {
                holder.select_yes.setVisibility(View.GONE);
                holder.select_no.setVisibility(View.VISIBLE);
            }
        }
        // Type "0" uses the coupons_no_use background with mostly col_101010 text, while "1" and
        // "2" use coupons_yes_use with secondary and grey text; any other value sets neither, so a
        // recycled row keeps the colours of its previous bind.
        if (Type.equals("0")) {
            holder.coupons_bg.setBackground(context.getResources().getDrawable(R.drawable.coupons_no_use));
            holder.face_value.setTextColor(context.getResources().getColor(R.color.col_101010));
            holder.obtain_way.setTextColor(context.getResources().getColor(R.color.col_101010));
            holder.coupons_type.setTextColor(context.getResources().getColor(R.color.text_secondary));
            holder.period_validity.setTextColor(context.getResources().getColor(R.color.col_101010));
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.col_101010));
        }
        if (Type.equals("1")||Type.equals("2")) {
            holder.coupons_bg.setBackground(context.getResources().getDrawable(R.drawable.coupons_yes_use));
            holder.face_value.setTextColor(context.getResources().getColor(R.color.text_secondary));
            holder.obtain_way.setTextColor(context.getResources().getColor(R.color.text_secondary));
            holder.coupons_type.setTextColor(context.getResources().getColor(R.color.text_secondary));
            holder.period_validity.setTextColor(context.getResources().getColor(R.color.main_text_hui));
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.main_text_hui));

        }
        // equalsIgnoreCase is called on the literal, so a null isOverdue simply hides the badge.
        if("1".equalsIgnoreCase(list.get(position).getIsOverdue())){
            holder.isOverdue_iv.setVisibility(View.VISIBLE);
        }else {
            holder.isOverdue_iv.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Replaces the list and both strings, then redraws; the selection map is not rebuilt here, so
     * its flags stay keyed by the old row indices.
     */
    public void refresh(List<CouponEntity> list,String Type,String isActivity,int type){
        this.list = list;
        this.Type = Type;
        this.isActivity=isActivity;
        position=type;
        notifyDataSetChanged();
    }
    /**
     * Clears the flags of the current list, marks row i and redraws, so within the list only row i
     * shows the selected marker; for example, after setPosition(2) on four coupons the map holds
     * false, false, true, false.
     */
    public void setPosition(int i){
        position = i;
        initMap();
        map.put(i,true);
        notifyDataSetChanged();

    }
}
