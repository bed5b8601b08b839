/*
 * A ListView adapter that shows one row per list entry with a patient name, condition text, added
 * time, price, a status label, an avatar and five action buttons. getView inflates item_basis only
 * when no view is recycled, and caches the child views in a ViewHolder kept as the view's tag.
 * Every call then rewrites the row from the entry at that position. Button visibility is chosen by
 * the entry's status code, and the adapter itself is set as the click listener of all five
 * buttons. Values that some status branches change (unit visibility, status color) are reset
 * first, so a recycled row does not keep the previous row's look.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.model.BasisItemModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yx.tongjun.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础列表的适配器
 */
public class BasisAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater mInflater;
    /**
     * The empty list is replaced by the constructor, so the adapter shows the caller's own list
     * object. Changes the caller makes to that list show after notifyDataSetChanged.
     */
    private List<BasisItemModel> list = new ArrayList<>();
    private int mposition;
    private Intent intent;
    private Context context;

    /**
     * Context is kept for string resources and for Glide. A null list makes getCount throw.
     */
    public BasisAdapter(Context context, List<BasisItemModel> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }


    /**
     * Runs on every bind, so the same five buttons are given this adapter as their listener again
     * each time.
     */
    private void registerClick(ViewHolder viewholder) {
        viewholder.paymentButton.setOnClickListener(this);
        viewholder.dispatchButton.setOnClickListener(this);
        viewholder.refundButton.setOnClickListener(this);
        viewholder.cancelOrderButton.setOnClickListener(this);
        viewholder.logisticsButton.setOnClickListener(this);
    }

    @Override
    public int getCount() {
        return list.size();
    }
 
    @Override
    public BasisItemModel getItem(int position) {
        return list.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when entries before it are added or
        // removed.
        return position;
    }
 
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, the layout root's layout params are not resolved against the
            // ListView.
            convertView = mInflater.inflate(R.layout.item_basis, null);
            holder = new ViewHolder();
            holder.headImage =  convertView.findViewById(R.id.img_head);
            holder.patientName =  convertView.findViewById(R.id.Name);
            holder.condition =  convertView.findViewById(R.id.bingqing1);
            holder.price =  convertView.findViewById(R.id.money);
            holder.unit =  convertView.findViewById(R.id.yuan);
            holder.status =  convertView.findViewById(R.id.statue);
            holder.statusColors = holder.status.getTextColors();
            holder.date =  convertView.findViewById(R.id.data);
            holder.logisticsButton =  convertView.findViewById(R.id.wuliu);
            holder.refundButton =  convertView.findViewById(R.id.tuikuan);
            holder.cancelOrderButton =  convertView.findViewById(R.id.quxiaodingdan);
            holder.dispatchButton =  convertView.findViewById(R.id.tiaofang);
            holder.paymentButton =  convertView.findViewById(R.id.fukuan);
            convertView.setTag(holder);
        } else {
            // A recycled view already holds its ViewHolder, so no findViewById lookups run again.
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置患者姓名，为空时显示默认文字
        if ( list.get(position).getPatient_name().equals("")){
            holder.patientName.setText(context.getText(R.string.no));
        } else {
            holder.patientName.setText(list.get(position).getPatient_name());
        }

        // 病情文字
        holder.condition.setText(list.get(position).getM_ctx());
        // 显示添加时间
        holder.date.setText(list.get(position).getM_addtime());
        // 显示价格
        holder.price.setText(list.get(position).getOprice());
        // Status "0" hides the unit, so it is shown again here before the branches run on a
        // recycled view.
        holder.unit.setVisibility(View.VISIBLE);
        // 显示状态
        holder.status.setText(list.get(position).getStatuName());
        // Restores the default color that status "1" replaces with the warning color.
        holder.status.setTextColor(holder.statusColors);

        // 设置头像显示
        if (!list.get(position).getFaceimg().equals("")){
            // Loads the face image at 200x200, caches it on disk and shows main_no_pic while it
            // loads.
            Glide.with(context).load(list.get(position).getFaceimg()).override(200,200).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.main_no_pic).into(holder.headImage);        } else {
            // 默认头像显示
            if (!list.get(position).getM_pic().equals("")){
                holder.headImage.setImageResource(R.drawable.pdsy);
            } else {
                holder.headImage.setImageResource(R.drawable.dzcf);
            }
        }

        // 根据状态显示按钮
        if ("0".equals(list.get(position).getStatu())){
            holder.price.setText(context.getText(R.string.is_price));
            holder.unit.setVisibility(View.GONE);
            holder.paymentButton.setVisibility(View.GONE);
            holder.dispatchButton.setVisibility(View.GONE);
            holder.refundButton.setVisibility(View.GONE);
            holder.logisticsButton.setVisibility(View.GONE);
            holder.cancelOrderButton.setVisibility(View.VISIBLE);
        }

        // Status "1" shows the payment, dispatch and cancel buttons, and colors the status text
        // with color_warning.
        if ("1".equals(list.get(position).getStatu())){
            holder.paymentButton.setVisibility(View.VISIBLE);
            holder.dispatchButton.setVisibility(View.VISIBLE);
            holder.refundButton.setVisibility(View.GONE);
            holder.logisticsButton.setVisibility(View.GONE);
            holder.cancelOrderButton.setVisibility(View.VISIBLE);
            holder.status.setTextColor(context.getResources().getColor(R.color.color_warning));

        }

        // Status "2" shows only the dispatch and refund buttons.
        if ("2".equals(list.get(position).getStatu())){
            holder.paymentButton.setVisibility(View.GONE);
            holder.dispatchButton.setVisibility(View.VISIBLE);
            holder.refundButton.setVisibility(View.VISIBLE);
            holder.logisticsButton.setVisibility(View.GONE);
            holder.cancelOrderButton.setVisibility(View.GONE);
        }

        // Statuses "3", "8" and "9" show only the dispatch button.
        if ("3".equals(list.get(position).getStatu()) || "8".equals(list.get(position).getStatu())
                || "9".equals(list.get(position).getStatu()) ){
            holder.paymentButton.setVisibility(View.GONE);
            holder.dispatchButton.setVisibility(View.VISIBLE);
            holder.refundButton.setVisibility(View.GONE);
            holder.logisticsButton.setVisibility(View.GONE);
            holder.cancelOrderButton.setVisibility(View.GONE);

        }

        // Status "4" gets the same buttons as "3", "8" and "9".
        if ("4".equals(list.get(position).getStatu())){
            holder.paymentButton.setVisibility(View.GONE);
            holder.dispatchButton.setVisibility(View.VISIBLE);
            holder.refundButton.setVisibility(View.GONE);
            holder.logisticsButton.setVisibility(View.GONE);
            holder.cancelOrderButton.setVisibility(View.GONE);

        }

        // Statuses "5", "6" and "7" show the dispatch and logistics buttons. A code that matches
        // no branch leaves the buttons as the view's previous bind set them.
        if ("5".equals(list.get(position).getStatu()) || "6".equals(list.get(position).getStatu())
                || "7".equals(list.get(position).getStatu())){

            holder.paymentButton.setVisibility(View.GONE);
            holder.dispatchButton.setVisibility(View.VISIBLE);
            holder.refundButton.setVisibility(View.GONE);
            holder.logisticsButton.setVisibility(View.VISIBLE);
            holder.cancelOrderButton.setVisibility(View.GONE);

        }

        registerClick(holder);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Holds the views found once at inflation so each later bind can reach them directly.
     */
    class ViewHolder{

        /**
         * 头像
         */
        ImageView headImage;

        /**
         * 患者名字
         */
        TextView patientName;

        /**
         * 病情
         */
        TextView condition;

        /**
         * 价格
         */
        TextView price;

        /**
         * 价格的单位
         */
        TextView unit;

        /**
         * 状态
         */
        TextView status;

        /**
         * 状态文字的默认颜色
         */
        ColorStateList statusColors;

        /**
         * 日期
         */
        TextView date;

        /**
         * 物流
         */
        TextView logisticsButton;

        /**
         * 退款
         */
        TextView refundButton;

        /**
         * 取消订单
         */
        TextView cancelOrderButton;

        /**
         * 调方
         */
        TextView dispatchButton;

        /**
         * 付款
         */
        TextView paymentButton;
    }
}
