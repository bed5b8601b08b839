/*
 * Backs a grid of share targets in which each entry is a label string. The label is shown as text,
 * and a known label also selects a matching icon. getView inflates item_share_gridview only for
 * cells that are not recycled. It stores the image and text views in a ViewHolder set as the
 * view's tag, so reused cells skip the view lookups. Item ids are the positions.
 */
package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.tongjun.base.R;

import java.util.List;

/**
 * 九宫格
 */

public class ShareAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<String> list;

    public ShareAdapter(Context context, List<String> list) {
        //获得LayoutInflater对象
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    //获取列表中共有多少项
    @Override
    public int getCount() {
        return list.size();
    }

    //获取列表中指定位置的项目
    @Override
    public Object getItem(int position) {
        // Returns the label string itself.
        return list.get(position);
    }

    //获取列表中指定位置的项目的id
    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null when no recycled cell is offered; the layout is then inflated and a
        // new holder is filled and tagged.
        if (convertView == null) {
            //获得布局的view
            convertView = mInflater.inflate(R.layout.item_share_gridview, parent,
                    false);
            //初始化holder
            holder = new ViewHolder();
            holder.iconView = convertView.findViewById(R.id.img);
            holder.nameView = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            //通过调用view的getTag()方法获得已经存在的视图的Holder，并且重用这个holder，避免耗时的findViewById()方法的调用
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(list.get(position));
        // Icons are chosen by exact match against seven labels. Any other label leaves the image
        // unchanged, so a reused cell keeps the icon of the entry it showed before.
        if ("微信".equals(list.get(position))) {
            holder.iconView.setImageResource(R.drawable.wechat_yaoqing);
        } else if ("生成二维码".equals(list.get(position))) {
            holder.iconView.setImageResource(R.drawable.haoyou);
        } else if ("朋友圈".equals(list.get(position))) {
            holder.iconView.setImageResource(R.drawable.wechatcomm);
        } else if ("QQ".equals(list.get(position))) {
            holder.iconView.setImageResource(R.drawable.qq);
        } else if ("微博".equals(list.get(position))) {
            holder.iconView.setImageResource(R.drawable.weibo);
        } else if ("QQ空间".equals(list.get(position))) {
            holder.iconView.setImageResource(R.drawable.qqzone);
        } else if ("我的患者".equals(list.get(position))) {
            holder.iconView.setImageResource(R.drawable.my_huanze);
        }
        convertView.setTag(holder);
        return convertView;
    }

    //holder类，用来定义每个列表项的变量
    static class ViewHolder {
        ImageView iconView;
        TextView nameView;
    }
}
