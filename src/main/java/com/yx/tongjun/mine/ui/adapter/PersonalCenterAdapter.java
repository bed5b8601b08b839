package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.data.model.PersonalCenterModel;

import com.yx.tongjun.mine.databinding.ItemPersonalCenterBinding;

import java.util.List;

/**
 * Menu grid of the Mine tab: each cell shows an entry's icon and name. The position is the
 * entry's index in the list, which MineFragment's click handling switches on.
 */
public class PersonalCenterAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<PersonalCenterModel> list;

    public PersonalCenterAdapter(Context context, List<PersonalCenterModel> list) {
        this.mInflater = LayoutInflater.from(context);
        // Holds the caller's list itself, not a copy.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PersonalCenterModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPersonalCenterBinding binding;
        if (convertView == null) {
            binding = ItemPersonalCenterBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled cell carries the binding put in its tag when it was first inflated.
            binding = (ItemPersonalCenterBinding) convertView.getTag();
        }
        PersonalCenterModel item = list.get(position);
        binding.name.setText(item.getName());
        binding.image.setImageResource(item.getImage());
        return convertView;
    }
}
