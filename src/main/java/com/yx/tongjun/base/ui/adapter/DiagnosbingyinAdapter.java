/*
 * Renders a checklist of IncentiveBean entries; each row has a title, a checkbox and a description
 * EditText that is visible only while the entry is checked. Checking a box flips the bean's own
 * flag, reports the row to an optional IAddDiagnos listener and rebinds every row, so the
 * description fields appear or vanish. Typing in a description writes the text back into the
 * bean's des and into the contents map keyed by row index, so the beans in datalist carry the
 * edited state.
 */
package com.yx.tongjun.base.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.DiacrisisConfigEntity;

import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.activity.AddDiagnosisActivity;

import java.util.HashMap;
import java.util.List;

public class DiagnosbingyinAdapter
        extends BaseRecyclerAdapter<DiacrisisConfigEntity.IncentiveBean, DiagnosbingyinAdapter.DiagnosbingyinViewHolder> {
    private EditText focusView;
    private int mPosition = 0;
    /**
     * Maps row index to the last typed description; only the text watcher fills it, never the bind
     * step.
     */
    public HashMap<Integer, String> contents = new HashMap<>();

    /**
     * The same list handed to the base adapter; the watcher writes descriptions into these beans
     * by index.
     */
    public List<DiacrisisConfigEntity.IncentiveBean> datalist;
    private IAddDiagnos listener;

    public DiagnosbingyinAdapter(AddDiagnosisActivity context, List<DiacrisisConfigEntity.IncentiveBean> incentivelist) {
        super(context, incentivelist);
        ctx = context;
        datalist = incentivelist;
    }

    private AddDiagnosisActivity ctx;

    @Override
    public int getItemLayoutID() {
        return R.layout.item_diagnosbingyin;
    }

    @Override
    protected void bindData(final DiagnosbingyinViewHolder holder, final DiacrisisConfigEntity.IncentiveBean model, final int position) {
        if (model == null) return;
        final DiacrisisConfigEntity.IncentiveBean data = model;
        final int myposition = position;
        holder.nameText.setText(data.getTitle());
        holder.contentEdit.setText(data.getDes());
        holder.checkBox.setChecked(data.getIschecked());
        // Each bind sets a new click listener, which replaces the one captured for the holder's
        // previous row.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled on the model bean itself, so it survives recycling, and the
                // full rebind that follows updates the EditText visibility.
                data.setIschecked(!data.getIschecked());
                if (listener != null) {
                    // The index sent is the position captured in myposition at bind time.
                    listener.AddDiagnosonCheckClick(myposition);
                }
                notifyDataSetChanged();
            }
        });
        holder.contentEdit.setTag(position);
        holder.contentEdit.setVisibility(data.getIschecked() == true ? View.VISIBLE : View.GONE);

        // Removing the previous watcher before adding a new one keeps one watcher per EditText
        // while the holder is rebound for different rows.
        if (holder.textWatcher != null) {
            holder.contentEdit.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new Edittextchange(holder, contents);
        holder.contentEdit.addTextChangedListener(holder.textWatcher);
    }

    public void setAddDiagnos(IAddDiagnos value) {
        listener = value;
    }

    @Override
    public DiagnosbingyinViewHolder getViewHolder(View view, AdapterView.OnItemClickListener listener) {
        return new DiagnosbingyinViewHolder(view, listener);
    }

    class DiagnosbingyinViewHolder extends SmartViewHolder {
        TextView nameText;
        EditText contentEdit;
        CheckBox checkBox;

        TextWatcher textWatcher;

        public DiagnosbingyinViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView, listener);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbbox);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            contentEdit = (EditText) itemView.findViewById(R.id.et_content);
        }
    }

    private class Edittextchange implements TextWatcher {

        public DiagnosbingyinViewHolder holder;
        public HashMap<Integer, String> contents;

        public Edittextchange(DiagnosbingyinViewHolder h, HashMap<Integer, String> data) {
            holder = h;
            contents = data;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (holder != null && contents != null) {
                // The position is read at edit time, not captured at bind, so the text goes to
                // whichever row the holder shows now; -1 means the holder is not bound to a row,
                // and such an edit is dropped, as is any index past the end of datalist.
                int index = holder.getAdapterPosition();
                if (index == -1 || index >= datalist.size()) return;
                contents.put(index, s.toString());
                datalist.get(index).setDes(s.toString());
            }
        }

    }

    /**
     * Callback for the screen that hosts the list; this adapter calls AddDiagnosonCheckClick after
     * a checkbox toggles.
     */
    public interface IAddDiagnos {
        void AddDiagnosonCheckClick(int index);
        void SetDesClick(int index, String text);
    }
}
