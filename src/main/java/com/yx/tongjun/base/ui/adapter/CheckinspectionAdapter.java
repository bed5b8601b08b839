/*
 * A RecyclerView adapter for an editable list of examination entries, each with a text field and
 * an image slot. bindData sets the title and loads the image. An image string containing "http" is
 * loaded as is, any other string is prefixed with BASE_URL, and an empty one shows the add
 * placeholder. Image taps are passed to the ICheckinspection listener. A fresh TextWatcher per
 * bind writes each edit to the contents map, to the entry's title and to the listener, keyed by
 * the holder's current adapter position.
 */
package com.yx.tongjun.base.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.base.config.ApiBaseConstants;
import app.data.model.DiagnosisDetailEntity;

import com.bumptech.glide.Glide;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.AddDiagnosisActivity;

import java.util.HashMap;
import java.util.List;

/**
 *    辅助检查adapter
 *
 */
public class CheckinspectionAdapter extends BaseRecyclerAdapter<DiagnosisDetailEntity.AccessoryExaminationBean, CheckinspectionAdapter.CheckinspectionViewHolder> {

    /**
     * Maps adapter position to the last text typed there. Keys are never shifted when entries are
     * inserted or removed.
     */
    public HashMap<Integer, String> contents = new HashMap<>();
    private ICheckinspection listener;
    private AddDiagnosisActivity ctx;
    /**
     * The same list handed to the base class, so edits from the watcher change the shown entries
     * in place.
     */
    private List<DiagnosisDetailEntity.AccessoryExaminationBean> datalist;

    public CheckinspectionAdapter(AddDiagnosisActivity ctx, List<DiagnosisDetailEntity.AccessoryExaminationBean> datalist) {
        super(ctx, datalist);
        this.datalist = datalist;
        this.ctx = ctx;
    }

    @Override
    public int getItemLayoutID() {
        return R.layout.item_diagnoscheck;
    }

    @Override
    protected void bindData(final CheckinspectionViewHolder holder, DiagnosisDetailEntity.AccessoryExaminationBean mAccessoryExaminationBean, final int position) {
        // A null entry leaves the holder showing whatever it was last bound to.
        if (mAccessoryExaminationBean == null) {
            return;
        }

        holder.text.setText(mAccessoryExaminationBean.getTitle());
        if(!TextUtils.isEmpty(mAccessoryExaminationBean.getImg())) {
            // Any image string that contains "http" is treated as a full URL. Any other string is
            // treated as a path under BASE_URL.
            if(mAccessoryExaminationBean.getImg().contains("http")) {
                Glide.with(ctx)
                        .load(mAccessoryExaminationBean.getImg())
                        .error(R.drawable.push_small)
                        .into(holder.image);
            }else {
                Glide.with(ctx)
                        .load(ApiBaseConstants.BASE_URL + mAccessoryExaminationBean.getImg())
                        .error(R.drawable.push_small)
                        .into(holder.image);
            }
        }else {
            holder.image.setImageResource(R.drawable.digtion_add);
        }

        holder.text.setTag(position);
        // The tap reports the position captured at bind time. Nothing happens if no listener is
        // set.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setIvimgClick(position);
                }
            }
        });

        if (holder.watcher != null) {
            // Without removing the old watcher, each rebind would add one more, and a single edit
            // would run every watcher the holder ever had.
            holder.text.removeTextChangedListener(holder.watcher);     //避免 afterTextChanged 多次调用
        }
        // The watcher is tied to the holder, not to a fixed position, so it follows the holder to
        // whatever item it is rebound to.
        holder.watcher = new Edittextchange(holder, contents);
        holder.text.addTextChangedListener(holder.watcher);
    }

    public void setICheckinspection(ICheckinspection listener) {
        this.listener = listener;
    }

    @Override
    public CheckinspectionViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new CheckinspectionViewHolder(view, listener);
    }

    class CheckinspectionViewHolder extends SmartViewHolder {

        TextView text;
        ImageView image;
        TextWatcher watcher;

        public CheckinspectionViewHolder(View view, AdapterView.OnItemClickListener listener) {
            super(view, listener);
            text = (TextView) view.findViewById(R.id.et_checkdetails);
            image = (ImageView) view.findViewById(R.id.iv_check);
        }

    }

    private class Edittextchange implements TextWatcher {

        public CheckinspectionViewHolder holder;
        public HashMap<Integer, String> contents;

        public Edittextchange(CheckinspectionViewHolder holder, HashMap<Integer, String> contents) {
            this.holder = holder;
            this.contents = contents;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (null == holder || null == contents) {
                return;
            }
            // The live position is read at edit time. NO_POSITION means the holder is not
            // currently tied to an item, and the edit is dropped.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Guards against a position past the end of the list, for example if the list was
            // shortened after the holder was bound.
            if (position < datalist.size()) {
                contents.put(position,s.toString());
                datalist.get(position).setTitle(s.toString());
                if (listener != null) {
                    listener.updateCheckDesData(position, s.toString());
                }
            }
        }


    }

    /**
     * Callbacks to the host screen: a tap on an entry's image, and the new text after each edit of
     * an entry.
     */
    public interface ICheckinspection {

        void setIvimgClick(int position);

        void updateCheckDesData(int position, String text);
    }
}
