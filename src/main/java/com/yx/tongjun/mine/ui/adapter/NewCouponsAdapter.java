/*
 * Binds coupons into rows showing the face value, a remark, a rule and a validity range. When
 * isActivity is "1", both selection marks are hidden. Otherwise map decides per position whether
 * the selected or the unselected mark shows. Type "0" gives one background with dark text, and any
 * other value gives the other background with grey text. An IsOverdue of "1" shows the overdue
 * icon.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.CouponEntity;

import com.yx.tongjun.mine.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCouponsAdapter extends BaseRecyclerAdapter<CouponEntity, NewCouponsAdapter.CoupViewHolder> {
          private Context context;
           private String isActivity="";
           private LayoutInflater inflater;
           /**
            * Position to selected flag, filled with false for each index of list when the adapter
            * is built. A position with no entry makes map.get return null, which throws on
            * unboxing, so every bound position must be covered.
            */
           private Map<Integer,Boolean> map;
           private List<CouponEntity>list;
           private String Type;
           /**
            * Stored from the constructor; bindData's own position parameter hides this field
            * inside that method.
            */
           private int position=-1;

           public NewCouponsAdapter(Context mContext,List<CouponEntity>list,String type,String iactivity,int position){
            super(mContext,list);
            this.context=mContext;
            this.list=list;
            this.Type=type;
            this.isActivity=iactivity;
            this.position=position;
            inflater=LayoutInflater.from(mContext);
                     initMap();
         }

           /**
            * Reuses an existing map and overwrites the entries for 0 to size-1 with false. Keys
            * beyond the current size are left as they are.
            */
           private void initMap(){
            if(map ==null){
                map =new HashMap<Integer, Boolean>();
            }
               for(int i=0;i<list.size();i++){
                  map.put(i,false);
            }
         }

        @Override
        protected void bindData(CoupViewHolder dataHolder, CouponEntity data, int position) {
            dataHolder.face_value.setText(list.get(position).getMoney());
            dataHolder.obtain_way.setText(list.get(position).getRemarks());
            dataHolder.coupons_type.setText(list.get(position).getRule());
            String  start_time=list.get(position).getStart_time();
            String  end_time=list.get(position).getEnd_time();
            dataHolder.period_validity.setText("有效期："+start_time+"至"+end_time);
               // isActivity must be non-null, since equals is called on it.
               if(isActivity.equals("1")){
                 dataHolder.select_yes.setVisibility(View.GONE);
                 dataHolder.select_no.setVisibility(View.GONE);
             }else{
                 // map.get returns a Boolean that is unboxed here, so a missing entry throws.
                 if(map.get(position)){
                     dataHolder.select_yes.setVisibility(View.VISIBLE);
                     dataHolder.select_no.setVisibility(View.GONE);
                 }else{
                     dataHolder.select_yes.setVisibility(View.GONE);
                     dataHolder.select_no.setVisibility(View.VISIBLE);
                 }
             }
            // Type must be non-null. Only the exact string "0" selects the first look.
            if(Type.equals("0")){
                dataHolder.coupons_bg.setBackground(context.getResources().getDrawable(R.drawable.coupons_no_use));//item背景色
                dataHolder.face_value.setTextColor(context.getResources().getColor(R.color.col_101010));//面值颜色
                dataHolder.obtain_way.setTextColor(context.getResources().getColor(R.color.col_101010));//说明值颜色
                dataHolder.coupons_type.setTextColor(context.getResources().getColor(R.color.main_text_hui));//规则颜色
                dataHolder.period_validity.setTextColor(context.getResources().getColor(R.color.col_101010));//有效值颜色
                // The ￥ sign view follows the same colour as the value text.
                dataHolder.money.setTextColor(context.getResources().getColor(R.color.col_101010));//￥值颜色
            }else{
                // This branch's background and colours are set explicitly, so a recycled row from
                // the other branch loses the old look.
                dataHolder.coupons_bg.setBackground(context.getResources().getDrawable(R.drawable.coupons_yes_use));
                dataHolder.face_value.setTextColor(context.getResources().getColor(R.color.main_text_hui));
                dataHolder.obtain_way.setTextColor(context.getResources().getColor(R.color.main_text_hui));
                dataHolder.coupons_type.setTextColor(context.getResources().getColor(R.color.main_text_hui));
                dataHolder.period_validity.setTextColor(context.getResources().getColor(R.color.main_text_hui));
                dataHolder.money.setTextColor(context.getResources().getColor(R.color.main_text_hui));
            }

            // With the literal first, a null IsOverdue takes the hidden branch instead of
            // throwing, and case is ignored.
            if ("1".equalsIgnoreCase(list.get(position).getIsOverdue())) {
                //过期标志
                dataHolder.isOverdue_iv.setVisibility(View.VISIBLE);
            } else {
                dataHolder.isOverdue_iv.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemLayoutID() {
            return R.layout.coupons_item;
        }

        @Override
        public NewCouponsAdapter.CoupViewHolder getViewHolder(View view, AdapterView.OnItemClickListener onItemClickListener) {
           return  new CoupViewHolder(view, onItemClickListener);
        }

        class CoupViewHolder extends SmartViewHolder{
            private TextView face_value,coupons_type,obtain_way,period_validity,money;
        private ImageView select_no,select_yes,isOverdue_iv;
        private RelativeLayout coupons_bg;

            public CoupViewHolder(View arg0, AdapterView.OnItemClickListener onItemClickListener) {
                super(arg0, onItemClickListener);
                face_value=(TextView) arg0.findViewById(R.id.face_value_tv);
                obtain_way=(TextView) arg0.findViewById(R.id.obtain_way);
                coupons_type=(TextView) arg0.findViewById(R.id.coupons_type);
                period_validity=(TextView) arg0.findViewById(R.id.period_validity);
                coupons_bg=(RelativeLayout) arg0.findViewById(R.id.coupons_bg);
                select_no=(ImageView) arg0.findViewById(R.id.select_no);
                select_yes=(ImageView) arg0.findViewById(R.id.select_yes);
                money=(TextView) arg0.findViewById(R.id.money);
                isOverdue_iv = arg0.findViewById(R.id.isOverdue_iv);
            }


        }
}
