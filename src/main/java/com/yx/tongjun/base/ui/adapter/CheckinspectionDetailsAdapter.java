/*
 * A read-only RecyclerView adapter that lists examination entries as a title and an optional
 * image. The image is shown only when the entry has an image string. A string containing "http"
 * loads as is, any other string loads under BASE_URL, and the push drawable is shown on error.
 * Taps on the image go through dispatchClick to the IChecktreat listener, carrying the bound
 * position.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.base.config.ApiBaseConstants;
import app.data.model.DiagnosisDetailEntity;

import com.bumptech.glide.Glide;
import com.yx.tongjun.base.R;

import java.util.List;

/**
 * 
 * 看诊中 检查
 */
public class CheckinspectionDetailsAdapter extends BaseRecyclerAdapter<DiagnosisDetailEntity.AccessoryExaminationBean, CheckinspectionDetailsAdapter.DiagnosbingyinViewHolder> {

    private IChecktreat listener;
    private Context ctx;
    private List<DiagnosisDetailEntity.AccessoryExaminationBean> datalist;

    public CheckinspectionDetailsAdapter(Context ctx, List<DiagnosisDetailEntity.AccessoryExaminationBean> datalist) {
        super(ctx, datalist);
        this.datalist = datalist;
        this.ctx = ctx;
    }

    /**
     * The view argument is not passed on. Only the position reaches the listener, and nothing
     * happens while no listener is set.
     */
    private void dispatchClick(int position, View view) {
        if (listener != null) {
            listener.setIVOnclickListener(position);
        }

    }

    @Override
    protected void bindData(DiagnosbingyinViewHolder holder, DiagnosisDetailEntity.AccessoryExaminationBean mAccessoryExaminationBean, int position) {
        holder.text.setText(mAccessoryExaminationBean.getTitle());
        // The image view is shown or hidden on every bind, so a recycled holder never keeps a
        // previous entry's image visibility.
        if(!TextUtils.isEmpty(mAccessoryExaminationBean.getImg())) {
            if(mAccessoryExaminationBean.getImg().contains("http")) {
                Glide.with(ctx).load(mAccessoryExaminationBean.getImg()).error(R.drawable.push).into(holder.image);
            }else {
                Glide.with(ctx).load(ApiBaseConstants.BASE_URL + mAccessoryExaminationBean.getImg()).error(R.drawable.push).into(holder.image);
            }
            holder.image.setVisibility(View.VISIBLE);
        }else {
            holder.image.setVisibility(View.GONE);
        }

        // The lambda captures the position as of this bind.
        holder.image.setOnClickListener( v-> dispatchClick(position, v));
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_diagnoscheckdetilas;
    }

    public void setIChecktreat(IChecktreat listener) {
        this.listener = listener;
    }

    @Override
    public DiagnosbingyinViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new DiagnosbingyinViewHolder(view, listener);
    }

    class DiagnosbingyinViewHolder extends SmartViewHolder {

        TextView text;
        ImageView image;

        public DiagnosbingyinViewHolder(View view, AdapterView.OnItemClickListener listener) {
            super(view, listener);
            text = (TextView) view.findViewById(R.id.tv_checkdetails);
            image = (ImageView) view.findViewById(R.id.iv_check);
        }

    }

    /**
     * Callback for taps on an entry's image, given by position.
     */
    public interface IChecktreat {
        void setIVOnclickListener(int position);

    }
}
