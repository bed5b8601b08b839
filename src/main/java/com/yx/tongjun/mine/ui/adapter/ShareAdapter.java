/*
 * Fills a grid of share targets from a list of label strings, showing each label with a matching
 * icon. getView reuses a recycled view through its ViewHolder tag, sets the label text, and picks
 * the drawable by comparing the label with seven fixed strings.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.tongjun.mine.R;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<String> list;

    public ShareAdapter(Context context, List<String> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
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
        // Position doubles as the id.
        return i;
    }

    /**
     * Static, so holders keep no reference to the adapter. It caches the two child views found
     * once per inflated row.
     */
    static class ViewHolder {
        ImageView iconImage;
        TextView nameText;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_share_gridview, viewGroup, false);
            holder = new ViewHolder();
            holder.iconImage = (ImageView) view.findViewById(R.id.img);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The label is shown as given, so the list order is the grid order.
        holder.nameText.setText(list.get(i));
        // Literals come first in each comparison, so a null label matches no branch instead of
        // throwing. A label outside the seven leaves the image as the view last had it.
        if ("微信".equals(list.get(i))) {
            holder.iconImage.setImageResource(R.drawable.wechat_yaoqing);
        } else if ("生成二维码".equals(list.get(i))) {
            holder.iconImage.setImageResource(R.drawable.haoyou);
        } else if ("朋友圈".equals(list.get(i))) {
            holder.iconImage.setImageResource(R.drawable.wechatcomm);
        } else if ("QQ".equals(list.get(i))) {
            holder.iconImage.setImageResource(R.drawable.qq);
        } else if ("微博".equals(list.get(i))) {
            holder.iconImage.setImageResource(R.drawable.weibo);
        } else if ("QQ空间".equals(list.get(i))) {
            holder.iconImage.setImageResource(R.drawable.qqzone);
        } else if ("我的患者".equals(list.get(i))) {
            holder.iconImage.setImageResource(R.drawable.my_huanze);
        }
        view.setTag(holder);
        return view;
    }
}
