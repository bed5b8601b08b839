/*
 * An expandable list adapter for a dialog: each group is a header string, and children.get(i)
 * holds the strings under group i. The children list must have an entry for every group index.
 * Each call inflates a new view and ignores convertView. Groups with empty titles are hidden.
 * Child strings containing "以下" show the image and get a 32dp height, while other children get
 * extra line spacing.
 */
package com.yx.tongjun.base.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtil;

import com.yx.tongjun.base.R;

import java.util.List;

public class CommonButtonDialogAdapter extends BaseExpandableListAdapter {
    List<String> groups;
    List<List<String>> children;
    private Context context;

    public CommonButtonDialogAdapter(Context ctx, List<String> groups, List<List<String>> children) {
        this.groups = groups;
        this.children = children;
        context = ctx;
    }

    @Override
    public int getGroupCount() {

        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Ids add the two positions, so group 1 child 0 and group 0 child 1 both give 1.
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {

        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false);
        // An empty header collapses to GONE, so groups can have children without a visible title.
        if (TextUtils.isEmpty(((String) getGroup(groupPosition)))) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            TextView tv = (TextView) view;
            tv.setText((String) getGroup(groupPosition));
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item1, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.text1);
        ImageView iv = (ImageView) view.findViewById(R.id.image);
        // A child containing "以下" shows its image. tv.setHeight converts 32dp to pixels through
        // DensityUtil.
        if (!TextUtils.isEmpty(((String) getChild(groupPosition, childPosition))) && ((String) getChild(groupPosition, childPosition)).contains("以下")) {
            iv.setVisibility(View.VISIBLE);
            tv.setHeight(DensityUtil.dip2px(context, 32));
        } else {
            // Adds 5 extra pixels between lines and keeps the multiplier at 1.
            tv.setLineSpacing(5, 1);
            iv.setVisibility(View.GONE);
        }
        tv.setText((String) getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Returning false means child rows are not selectable.
        return false;
    }

}
