/*
 * Shows case/order records (YiAnDetailEntity) in item_basis rows and turns each record's status
 * code into a set of visible action buttons and a status color. Taps on the change-prescription,
 * pay, refund and cancel buttons go to an IPersonDetail listener with the row position, the
 * record's mid and a flag. The listener is passed to the constructor and can be replaced later.
 * The logistics button opens a WebViewActivity on the record's logistics URL. Tapping the row body
 * opens MedicalCasesDetailActivity for that mid.
 */
package com.yx.tongjun.addressbook.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.YiAnDetailEntity;
import app.http.HeaderConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yx.tongjun.addressbook.R;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.base.ui.activity.WebViewActivity;

import java.util.List;

public class PersonDetailsAdapter  extends BaseRecyclerAdapter<YiAnDetailEntity, PersonDetailsAdapter.PersonViewHolder> {
    /**
     * Checked for null before every callback, so a null listener leaves the four action buttons
     * doing nothing.
     */
    private IPersonDetail IpersonListener;
    private final Context ctx;

    public PersonDetailsAdapter(Context context, List<YiAnDetailEntity> data, IPersonDetail listener) {
        super(context, data);
        this.ctx=context;
        this.IpersonListener=listener;
    }

    /**
     * Finds the row's views once and hands the item listener on to SmartViewHolder.
     */
    class PersonViewHolder extends SmartViewHolder{
        LinearLayout detailContainer;
        ImageView headImage;
        TextView name;
        TextView condition;
        TextView money;
        TextView yuanUnit;
        TextView status;
        TextView date;
        TextView logistics;
        TextView refund;
        TextView cancelOrder;
        TextView dispatch;
        TextView payment;
        LinearLayout extraLayout;

        public PersonViewHolder(View v, AdapterView.OnItemClickListener listener) {
            super(v,listener);
            detailContainer = v.findViewById(R.id.ll_persondetail);
            headImage = v.findViewById(R.id.img_head);
            name = v.findViewById(R.id.Name);
            condition = v.findViewById(R.id.bingqing1);
            money = v.findViewById(R.id.money);
            yuanUnit = v.findViewById(R.id.yuan);
            status = v.findViewById(R.id.statue);
            date = v.findViewById(R.id.data);
            logistics = v.findViewById(R.id.wuliu);
            refund = v.findViewById(R.id.tuikuan);
            cancelOrder = v.findViewById(R.id.quxiaodingdan);
            dispatch = v.findViewById(R.id.tiaofang);
            payment = v.findViewById(R.id.fukuan);


        }
    }

    //列表项操作回调
    public interface IPersonDetail{

        //更改处方
        void changePre(int i,String text);

        //付款
        void payment(int i,String text,int flag);

        //申请退款
        void refund(int i,String text,int flag);

        /**
         * Receives the row position and the record's mid; this adapter always passes flag 3.
         */
        void CancelOrder(int i,String text,int flag);

    }

    //设置操作监听
    public void setIPersonDetail(IPersonDetail IpersonListener){
        // Replaces the constructor's listener. Taps made after this call use the new one, because
        // the click handlers read the field when they fire.
        this.IpersonListener=IpersonListener;
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_basis;
    }

    @Override
    @SuppressLint("RecyclerView")
    protected void bindData(PersonViewHolder holder, final YiAnDetailEntity data, final int i) {
        holder.name.setText(data.getPatient_name());
        holder.condition.setText(data.getM_ctx());
        holder.date.setText(data.getM_addtime());
        holder.status.setText(data.getStatuName());
        // The price shows only when no user id is stored or the id equals the record's d_uid. For
        // example, user 12 viewing a record with d_uid 34 sees not_result and no yuan unit.
        String userId = HeaderConfig.getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(data.getD_uid())) {
            holder.money.setText(ctx.getText(R.string.not_result));
            holder.yuanUnit.setVisibility(View.GONE);
        } else {
            holder.money.setText(data.getOprice());
            holder.yuanUnit.setVisibility(View.VISIBLE);
        }
        // All five buttons are hidden first because holders are recycled; each status branch below
        // turns on only the buttons it needs.
        holder.cancelOrder.setVisibility(View.GONE);
        holder.dispatch.setVisibility(View.GONE);
        holder.logistics.setVisibility(View.GONE);
        holder.payment.setVisibility(View.GONE);
        holder.refund.setVisibility(View.GONE);


        // The avatar is the face image URL if one is set, with main_no_pic as placeholder.
        // Otherwise it is pdsy when m_pic is set, and dzcf when neither is set.
        if(!data.getFaceimg().equals("")){
            Glide.with(ctx)
                    .load(data.getFaceimg())
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.main_no_pic)
                    .into(holder.headImage);
        }else if (!data.getM_pic().equals("")){
            Glide.with(ctx).load(R.drawable.pdsy).into(holder.headImage);
        }else {
            Glide.with(ctx).load(R.drawable.dzcf).into(holder.headImage);
        }

        // Buttons by status: 0 shows cancel; 1 shows pay, cancel and change prescription, in the
        // warning color; 2 shows refund (text set to shenqingtuikuan) and change; 3 or 9 shows
        // change; 4 shows change and refund; 5 to 7 show logistics and change. Any other status
        // shows no buttons. Every status except 1 uses col_66787B.
        if(data.getStatu().equals("0")){
            holder.cancelOrder.setVisibility(View.VISIBLE);
            holder.status.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }else if(data.getStatu().equals("1")){
            holder.payment.setVisibility(View.VISIBLE);
            holder.cancelOrder.setVisibility(View.VISIBLE);
            holder.dispatch.setVisibility(View.VISIBLE);
            holder.status.setTextColor(ctx.getResources().getColor(R.color.color_warning));
        }else if(data.getStatu().equals("2")){
            holder.refund.setVisibility(View.VISIBLE);
            holder.refund.setText(holder.refund.getContext().getResources().getString(R.string.shenqingtuikuan));
            holder.dispatch.setVisibility(View.VISIBLE);
            holder.cancelOrder.setVisibility(View.GONE);
            holder.status.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }else if(data.getStatu().equals("3")||data.getStatu().equals("9")){
            holder.dispatch.setVisibility(View.VISIBLE);
            holder.status.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }else if(data.getStatu().equals("4")){
            holder.dispatch.setVisibility(View.VISIBLE);
            holder.refund.setVisibility(View.VISIBLE);
            holder.status.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }else if(data.getStatu().equals("5")||data.getStatu().equals("6")||data.getStatu().equals("7")){
            holder.logistics.setVisibility(View.VISIBLE);
            holder.dispatch.setVisibility(View.VISIBLE);
            holder.status.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }else{
            holder.status.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }

        holder.dispatch.setOnClickListener(v -> onChangePreClick(i, data, v));

        // Opens the web view titled 物流信息 on the record's logistics URL, without going through the
        // listener.
        holder.logistics.setOnClickListener(v -> WebViewActivity.start(data.getLogistics_url(),"物流信息"));

        holder.payment.setOnClickListener(v -> onPaymentClick(i, data, v));

        holder.refund.setOnClickListener(v -> onRefundClick(i, data, v));

        holder.cancelOrder.setOnClickListener(v -> onCancelOrderClick(i, data, v));

        holder.detailContainer.setOnClickListener(v -> openMedicalCaseDetail(data, v));

        if(TextUtils.isEmpty(data.getM_pic())){

        }

    }

    private void onChangePreClick(int i, YiAnDetailEntity data, View v) {
        if(IpersonListener !=null){
            IpersonListener.changePre(i,data.getMid());
        }
    }

    private void onPaymentClick(int i, YiAnDetailEntity data, View v) {
        if(IpersonListener !=null){
            // The flag is the status parsed as an int. The pay button is visible only for status
            // 1, so a tap here passes 1.
            IpersonListener.payment(i,data.getMid(),Integer.parseInt(data.getStatu()));
        }
    }

    private void onRefundClick(int i, YiAnDetailEntity data, View v) {
        if(IpersonListener !=null){
            // Refund always passes flag 8, whatever the current status is.
            IpersonListener.refund(i,data.getMid(),8);
        }
    }

    private void onCancelOrderClick(int i, YiAnDetailEntity data, View v) {
        if(IpersonListener !=null){
            // Cancel is offered for statuses 0 and 1, and the flag is 3 for both.
            IpersonListener.CancelOrder(i,data.getMid(),3);
        }
    }

    private void openMedicalCaseDetail(YiAnDetailEntity data, View v) {
        // Only the mid is passed; the detail screen gets nothing else from the row.
        Intent intent=new Intent(ctx,MedicalCasesDetailActivity.class);
        intent.putExtra("mid",data.getMid());
        ctx.startActivity(intent);
    }

    @Override
    public PersonViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new PersonViewHolder(view,listener);
    }
}
