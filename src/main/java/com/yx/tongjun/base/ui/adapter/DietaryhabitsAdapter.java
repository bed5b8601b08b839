/*
 * Lists FoodHabitsBean entries in a RecyclerView using the item_diagnosbingyin row: a title, a
 * checkbox and a description EditText that is shown only while the entry is checked. A checkbox
 * click flips the bean's flag, passes the row's bind position to an optional IDietaryhabits
 * listener and rebinds all rows. Edits in the description field are written to the bean's des and
 * to the contents map, under the row index the holder has at edit time.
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

public class DietaryhabitsAdapter
        extends BaseRecyclerAdapter<DiacrisisConfigEntity.FoodHabitsBean, DietaryhabitsAdapter.DiagnosbingyinViewHolder> {
    /**
     * Maps row index to typed description; only the text watcher writes to it.
     */
    public HashMap<Integer, String> contents = new HashMap<>();

    /**
     * The same list passed to the base adapter; descriptions are stored into its beans.
     */
    public List<DiacrisisConfigEntity.FoodHabitsBean> datalist;
    private IDietaryhabits listener;

    public DietaryhabitsAdapter(AddDiagnosisActivity context, List<DiacrisisConfigEntity.FoodHabitsBean> incentivelist) {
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
    protected void bindData(final DiagnosbingyinViewHolder holder, final DiacrisisConfigEntity.FoodHabitsBean model, final int position) {
        if (model == null) return;
        final DiacrisisConfigEntity.FoodHabitsBean data = model;
        final int myposition = position;
        holder.nameText.setText(data.getTitle());
        // The saved description is restored on every bind, so a recycled row shows the new row's
        // des instead of the text typed for an earlier row.
        holder.contentEdit.setText(data.getDes());
        holder.checkBox.setChecked(data.getIschecked());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the bean instead of the view keeps the state when rows scroll away;
                // notifyDataSetChanged then rebinds every row so the field visibility matches.
                data.setIschecked(!data.getIschecked());
                if (listener != null) {
                    listener.AddHabitsCheckClick(myposition);
                }
                notifyDataSetChanged();
            }
        });
        holder.contentEdit.setTag(position);
        // Unchecked entries hide the field but keep their des.
        holder.contentEdit.setVisibility(data.getIschecked() == true ? View.VISIBLE : View.GONE);

        // Only one watcher stays attached per EditText, however many times the holder is rebound.
        if (holder.textWatcher != null) {
            holder.contentEdit.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new Edittextchange(holder, contents);
        holder.contentEdit.addTextChangedListener(holder.textWatcher);
    }

    public void setIDietaryhabits(IDietaryhabits value) {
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
                // getAdapterPosition gives the holder's current row and returns -1 while the
                // holder is unbound; such edits are skipped, as are indices at or past the list
                // size.
                int index = holder.getAdapterPosition();
                if (index == -1 || index >= datalist.size()) return;
                contents.put(index, s.toString());
                datalist.get(index).setDes(s.toString());
            }
        }

    }

    /**
     * Notified with the bind-time index after an entry's checked flag has flipped.
     */
    public interface IDietaryhabits {
        void AddHabitsCheckClick(int index);
    }
}
