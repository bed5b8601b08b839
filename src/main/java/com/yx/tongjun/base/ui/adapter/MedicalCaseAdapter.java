/*
 * Binds case/order records into list rows showing patient name, description, date, status, price
 * and an avatar, and picks which action buttons appear from each record's status code. The host
 * screen supplies an IMedicalCase callback. Taps on adjust, pay, refund, cancel, confirm and a
 * long-press on the row go to that callback with the row position and the record's mid. The
 * logistics button opens a web page, and a tap on the row body starts the detail activity
 * directly. The row layout and holder creation are handed to BaseRecyclerAdapter through
 * getItemLayoutID and getViewHolder.
 */
package com.yx.tongjun.base.ui.adapter;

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
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.base.ui.activity.WebViewActivity;

import java.util.List;

public class MedicalCaseAdapter extends BaseRecyclerAdapter<YiAnDetailEntity, MedicalCaseAdapter.PersonViewHolder> {
    /**
     * Holds the same list reference that is passed to the base adapter.
     */
    private List<YiAnDetailEntity> datalist;
    private Context ctx;
    /**
     * Host callback for row actions, passed in at construction.
     */
    private IMedicalCase Listener;
    /**
     * Compared with "2" in bindData when choosing the status text colour.
     */
    private String type;


    public MedicalCaseAdapter(Context ctx, List<YiAnDetailEntity> datalist, IMedicalCase Listener, String type) {
        super(ctx, datalist);
        this.ctx = ctx;
        this.datalist = datalist;
        this.Listener = Listener;
        this.type = type;

    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_basis;
    }

    @SuppressLint("RecyclerView")
    @Override
    protected void bindData(PersonViewHolder holder, YiAnDetailEntity entity, int pos) {


        // TextUtils.isEmpty treats null and "" alike, so a missing name falls back to the
        // placeholder text. Setting text in both branches also keeps a recycled row from showing
        // the previous row's name.
        if (TextUtils.isEmpty(entity.getPatient_name())) {
            holder.name.setText("暂无");
        } else {
            holder.name.setText(entity.getPatient_name());
        }

        if (TextUtils.isEmpty(entity.getM_ctx())) {

            holder.illnessDesc.setText("暂无");
        } else {
            holder.illnessDesc.setText(entity.getM_ctx());
        }


        holder.dateText.setText(entity.getM_addtime());

        // This type-based colour comes before the statu-based colour set below, so the later block
        // decides the colour finally shown.
        if (type != null && type.equals("2")) {
            holder.statusText.setTextColor(ctx.getResources().getColor(R.color.color_warning));
        } else {
            holder.statusText.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }

        holder.statusText.setText(entity.getStatuName());

        // The price and currency unit show when no user id is stored or when the stored id equals
        // the record's d_uid. Otherwise the not_result string replaces the price and the unit is
        // hidden.
        String pharmacist = HeaderConfig.getUserId();
            if (TextUtils.isEmpty(pharmacist) || pharmacist.equals(entity.getD_uid())) {
                holder.money.setText(entity.getOprice());
                holder.unit.setVisibility(View.VISIBLE);
            }else {
                holder.money.setText(ctx.getText(R.string.not_result));
                holder.unit.setVisibility(View.GONE);
            }
            // Every status-driven action button is reset to GONE before the status chain, because
            // holders are recycled and a row must not keep buttons from an earlier item. The chain
            // below then turns on only the buttons its status allows.
            holder.cancelOrder.setVisibility(View.GONE);
            holder.adjust.setVisibility(View.GONE);
            holder.logistics.setVisibility(View.GONE);
            holder.pay.setVisibility(View.GONE);
            holder.refund.setVisibility(View.GONE);

        // "1".equals(...) tolerates a null flag, which simply leaves the confirm button hidden.
        if ("1".equals(entity.getIshas_medconfir())) {
            holder.confirm.setVisibility(View.VISIBLE);
        } else {
            holder.confirm.setVisibility(View.GONE);
        }


        // With a face image URL, Glide loads it at 200x200 with full disk caching and a
        // placeholder. Without one, a fixed drawable is chosen by whether m_pic is non-empty.
        if (!TextUtils.isEmpty(entity.getFaceimg())) {

            Glide.with(ctx).load(entity.getFaceimg()).override(200, 200).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.main_no_pic).into(holder.imgHead);
//处方
        } else if (!entity.getM_pic().equals("")) {
            holder.imgHead.setImageResource(R.drawable.pdsy);
            //电子处方
        } else {
            holder.imgHead.setImageResource(R.drawable.dzcf);

        }
        if (entity.getStatu().equals("1")) {
            holder.statusText.setTextColor(ctx.getResources().getColor(R.color.color_warning));
        } else {
            holder.statusText.setTextColor(ctx.getResources().getColor(R.color.col_66787B));
        }

        // Example: statu "1" shows pay, cancel and adjust. Statu "0" replaces the price with a
        // pricing-in-progress text and shows only cancel. Statu "3", "9" or "8" shows only adjust,
        // and "5" to "7" add logistics. A code outside this chain leaves every action button
        // hidden from the reset above.
        if (entity.getStatu().equals("0")) {
            holder.money.setText("正在划价...");
            holder.cancelOrder.setVisibility(View.VISIBLE);
            //待划价

        } else if (entity.getStatu().equals("1")) {
            //待缴费

            holder.pay.setVisibility(View.VISIBLE);
            holder.cancelOrder.setVisibility(View.VISIBLE);
            holder.adjust.setVisibility(View.VISIBLE);
        } else if (entity.getStatu().equals("2")) {
            //待退款

            holder.refund.setVisibility(View.VISIBLE);
            // The label is set on every bind, using the button's own context to read the string.
            holder.refund.setText(holder.refund.getContext().getResources().getString(R.string.shenqingtuikuan));
            holder.adjust.setVisibility(View.VISIBLE);
            holder.cancelOrder.setVisibility(View.GONE);
        } else if (entity.getStatu().equals("3") || entity.getStatu().equals("9")) {
            //已关闭

            holder.adjust.setVisibility(View.VISIBLE);

        } else if (entity.getStatu().equals("4")) {
            //待发货

            holder.adjust.setVisibility(View.VISIBLE);
            holder.refund.setVisibility(View.GONE);
        } else if (entity.getStatu().equals("5") || entity.getStatu().equals("6") || entity.getStatu().equals("7")) {
            //已发货
            holder.logistics.setVisibility(View.VISIBLE);
            holder.adjust.setVisibility(View.VISIBLE);

        } else if (entity.getStatu().equals("8")) {
            //已退款
            holder.adjust.setVisibility(View.VISIBLE);

        }

        // Listeners are reattached on each bind so the captured pos and entity belong to the row
        // currently shown by this recycled holder.
        holder.adjust.setOnClickListener(v -> onChangePreClick(pos, entity, v));
        holder.logistics.setOnClickListener(v -> {

            WebViewActivity.start(entity.getLogistics_url(), "物流信息");
        });
        holder.pay.setOnClickListener(v -> onPaymentClick(pos, entity, v));
        holder.refund.setOnClickListener(v -> onRefundClick(pos, entity, v));
        holder.cancelOrder.setOnClickListener(v -> onCancelOrderClick(pos, entity, v));
        holder.llPersonDetail.setOnClickListener(v -> openDetail(entity, v));
        holder.confirm.setOnClickListener(v -> onShowDialogClick(pos, entity, v));
        holder.llPersonDetail.setOnLongClickListener(v -> onLongPressItem(pos, entity, v));


    }


    /**
     * Looks up the child views once per inflated row, so bindData only sets their content.
     */
    class PersonViewHolder extends SmartViewHolder {
        LinearLayout llPersonDetail;
        ImageView imgHead;
        TextView name, illnessDesc, dateText, statusText, money, unit, logistics, refund, cancelOrder, adjust, pay, confirm;

        public PersonViewHolder(View itemView, AdapterView.OnItemClickListener l) {
            super(itemView, l);
            llPersonDetail = itemView.findViewById(R.id.ll_persondetail);
            imgHead = itemView.findViewById(R.id.img_head);
            name = itemView.findViewById(R.id.Name);
            illnessDesc = itemView.findViewById(R.id.bingqing1);
            money = itemView.findViewById(R.id.money);
            unit = itemView.findViewById(R.id.yuan);
            statusText = itemView.findViewById(R.id.statue);
            dateText = itemView.findViewById(R.id.data);
            logistics = itemView.findViewById(R.id.wuliu);
            refund = itemView.findViewById(R.id.tuikuan);
            cancelOrder = itemView.findViewById(R.id.quxiaodingdan);
            adjust = itemView.findViewById(R.id.tiaofang);
            pay = itemView.findViewById(R.id.fukuan);
            confirm = itemView.findViewById(R.id.tv_ok);
        }

    }

    /**
     * Each tap handler forwards the bound position and the record's mid to the host callback.
     */
    private void onChangePreClick(int pos, YiAnDetailEntity entity, View v) {
        if (Listener != null) {
            Listener.changePre(pos, entity.getMid());
        }
    }

    private void onPaymentClick(int pos, YiAnDetailEntity entity, View v) {
        if (Listener != null) {
            // The record's statu is parsed as an int here, so a non-numeric statu throws
            // NumberFormatException on tap.
            Listener.payment(pos, entity.getMid(), Integer.parseInt(entity.getStatu()));
        }
    }

    private void onRefundClick(int pos, YiAnDetailEntity entity, View v) {
        if (Listener != null) {
            // Passes the fixed value 8 rather than the record's own status.
            Listener.refund(pos, entity.getMid(), 8);
        }
    }

    private void onCancelOrderClick(int pos, YiAnDetailEntity entity, View v) {
        if (Listener != null) {
            // Passes the fixed value 3 rather than the record's own status.
            Listener.CancelOrder(pos, entity.getMid(), 3);
        }
    }


    /**
     * The detail screen receives only the record id, under the extra key "mid".
     */
    private void openDetail(YiAnDetailEntity entity, View v) {
        Intent intent = new Intent(ctx, MedicalCasesDetailActivity.class);
        intent.putExtra("mid", entity.getMid());
        ctx.startActivity(intent);
    }

    private void onShowDialogClick(int pos, YiAnDetailEntity entity, View v) {
        Listener.showCommonDialog(pos, entity.getMid());
    }

    /**
     * Returning true consumes the long press, so releasing it does not also fire the row's click
     * and open the detail screen.
     */
    private boolean onLongPressItem(int pos, YiAnDetailEntity entity, View v) {
        if (Listener != null) {
            Listener.onLongClick(pos, entity.getMid());
        }
        return true;
    }


    @Override
    public PersonViewHolder getViewHolder(View view, AdapterView.OnItemClickListener l) {
        return new PersonViewHolder(view, l);
    }

    /**
     * Contract for row actions. Every uid/id parameter receives the record's mid.
     */
    public interface IMedicalCase {
        void changePre(int pos, String uid);

        void payment(int pos, String uid, int orderState);

        void refund(int pos, String uid, int orderStatus);

        void CancelOrder(int pos, String uid, int orderStatus);

        void showCommonDialog(int pos, String procatalog_id);

        void onLongClick(int pos, String zf_uid);
    }


}
