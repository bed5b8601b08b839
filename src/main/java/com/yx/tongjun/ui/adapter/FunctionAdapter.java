/*
 * Feeds an AdapterView rows that show a function entry's title and a remote icon. The list can be
 * replaced (MyRefresh), appended to (addList) or emptied (removeFunction), and each of these then
 * calls notifyDataSetChanged so the view calls getCount and getView again. getView recycles rows
 * through a ViewHolder kept in each row's tag and loads the icon with Glide.
 */
package com.yx.tongjun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.base.config.ApiBaseConstants;
import app.data.model.FunctionEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yx.tongjun.R;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends BaseAdapter {

    /**
     * Holds the caller's list object itself, so addList and removeFunction also change that list.
     */
    private List<FunctionEntity> list = new ArrayList<>();
    private Context mContext;

    private LayoutInflater mInflater;

    public FunctionAdapter(Context context,List<FunctionEntity> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
    }

    public void MyRefresh(List<FunctionEntity> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    public void addList(List<FunctionEntity> mList){
        list.addAll(mList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FunctionEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow each row's place in the list rather than
        // its data.
        return position;
    }

    @RequiresApi(api = 4)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionAdapter.ViewHolder viewHolder;
        // There is no row to recycle, so inflate one without attaching it (the AdapterView adds
        // it) and store its ViewHolder in the tag so later reuse skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.m_function, parent,false);
            viewHolder = new FunctionAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FunctionAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.mFunctionName.setText(list.get(position).getTitle());
        // An image path of icons/a.png is requested as BASE_URL followed by icons/a.png, and
        // RESULT caches the resized image on disk.
        Glide.with(mContext).load(ApiBaseConstants.BASE_URL + list.get(position).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(viewHolder.mIcon);
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView mIcon;
        public TextView mFunctionName;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mIcon = (ImageView) rootView.findViewById(R.id.icon);
            this.mFunctionName = (TextView) rootView.findViewById(R.id.function_name);

        }

    }

    public void removeFunction(){
        // A null or empty list is left alone, with no redraw.
        if(list!=null && list.size()>0){
            list.clear();
            notifyDataSetChanged();
        }
    }
}
