/*
 * Shows the herbs of a quick prescription. Each row has a name, an editable weight, a status tip
 * and, for a herb that was not found, a replacement button. convert writes typed weights straight
 * back into the row's HerbsQuickEntity through a TextWatcher. It also registers the delete and
 * replace buttons as child clicks, which BaseQuickAdapter passes to its item-child click listener.
 */
package com.yx.tongjun.base.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.data.model.HerbsQuickEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.QuickPrescriptionActivity;

public class QuickPrescriptionAdapter extends BaseQuickAdapter<HerbsQuickEntity, BaseViewHolder> {
    private QuickPrescriptionActivity mActivity;

    public QuickPrescriptionAdapter(QuickPrescriptionActivity activity) {
        super(R.layout.item_quick_prescription);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HerbsQuickEntity entity) {
        // Keeps holders out of the recycle pool, so scrolling does not reuse an EditText for
        // another row's herb.
        helper.setIsRecyclable(false);
        helper.setText(R.id.etName, entity.getEntity() == null ? "" : entity.getEntity().getH_name());
        helper.setText(R.id.select_herbs_num, entity.getWeight());
        boolean weightEmpty = TextUtils.isEmpty(entity.getWeight());
        int status = entity.getStatus();
        String tip = "";
        int color = R.color.red;
        // Status 0 gives a not-found tip and status 2 a duplicate tip, both in red. Any other
        // status shows a warning-colored prompt for grams only when the weight is empty, and an
        // empty tip otherwise.
        switch (status) {
            case 0:
                tip = "未找到";
                break;
            case 2:
                tip = "重复";
                break;
            default:
                if (weightEmpty) {
                    color = R.color.color_warning;
                    tip = "请填克数";
                }
        }
        helper.setText(R.id.tv_status, tip);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(helper.itemView.getContext(), color));
        EditText etWeight = helper.getView(R.id.select_herbs_num);
        // The tag holds the watcher added on the previous bind, so it can be removed before the
        // new one is attached. Without this, watchers would pile up and every keystroke would run
        // all of them.
        Object tag = etWeight.getTag();
        if (tag instanceof TextWatcher) {
            etWeight.removeTextChangedListener((TextWatcher) tag);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                entity.setWeight(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etWeight.addTextChangedListener(watcher);
        etWeight.setTag(watcher);
        helper.addOnClickListener(R.id.ivDelete);
        // Hidden by default. It is shown only for a not-found herb with at least one replacement,
        // and the button takes the name of the first replacement.
        helper.setGone(R.id.ll_replace, false);
        if (entity.getStatus() == 0 && entity.getReplaceHerbs() != null && !entity.getReplaceHerbs().isEmpty()) {
            helper.setGone(R.id.ll_replace, true);
            helper.setText(R.id.btn_replace_herbs, entity.getReplaceHerbs().get(0).getH_name());
            helper.addOnClickListener(R.id.btn_replace_herbs);
        }

    }
}
