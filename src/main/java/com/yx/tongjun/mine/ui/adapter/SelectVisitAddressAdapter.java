/*
 * Backs a ListView-style list of visit addresses, using a recycled row holder and routing every
 * row control's click to itself. getView inflates item_select_visit_address when no recycled view
 * is given and keeps the looked-up children in a ViewHolder tag. It registers this adapter as the
 * click listener of the container, edit, delete and radio views, and onClick then acts on the
 * clicked view's id.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.model.SelectVisitAddressModel;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.ui.activity.EditorVisitActivity;

import java.util.List;

public class SelectVisitAddressAdapter extends BaseAdapter implements View.OnClickListener{
    private List<SelectVisitAddressModel> list;
    private Context context;
    /**
     * Replaced with a new Intent on each edit click.
     */
    private Intent intent;

    private LayoutInflater inflater;
    public SelectVisitAddressAdapter(Context context,List<SelectVisitAddressModel> list){
        this.context =context;
        this.list =list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the row id.
        return i;
    }


    @Override
    public void onClick(View view) {
        // Only a click on the view with id tv_edit opens EditorVisitActivity. Clicks on the
        // container, delete text or radio button reach this method but match no branch.
        if(view.getId()==R.id.tv_edit){
            intent = new Intent(context, EditorVisitActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder =null;
        // A null view means no recycled row is available, so the layout is inflated and its
        // children found once and kept in the tag. Otherwise the tag supplies them.
        if(view ==null){
            view =inflater.inflate(R.layout.item_select_visit_address,viewGroup,false);
            viewHolder = new ViewHolder();
            viewHolder.containerLayout =(RelativeLayout)view.findViewById(R.id.select_zuozhen_rl);
            viewHolder.titleText =(TextView)view.findViewById(R.id.tv_title);
            viewHolder.introduceText =(TextView)view.findViewById(R.id.tv_introduce);
            viewHolder.editText =(TextView)view.findViewById(R.id.tv_edit);
            viewHolder.delText =(TextView)view.findViewById(R.id.tv_del);
            viewHolder.radioButton =(RadioButton)view.findViewById(R.id.select_zuozhen);
            view.setTag(viewHolder);
        }else{
            viewHolder =(ViewHolder)view.getTag();

        }
        // Listeners are set on every call because a recycled view may come back for any position.
        viewHolder.containerLayout.setOnClickListener(this);
        viewHolder.editText.setOnClickListener(this);
        viewHolder.delText.setOnClickListener(this);
        viewHolder.radioButton.setOnClickListener(this);
        return view;
    }

    class ViewHolder{
        RelativeLayout containerLayout;
        TextView titleText;
        TextView introduceText;
        TextView editText;
        TextView delText;
        RadioButton radioButton;
    }
}
