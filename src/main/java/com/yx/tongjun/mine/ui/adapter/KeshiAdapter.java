/*
 * Adapter of department cells, each showing a name, where a tap toggles the cell's selected state.
 * Selection is kept in three places: the per-position checks array, and the selectedNames and
 * selectedIds sets returned by getLists and getStringList. setData must run before the adapter is
 * shown, since getCount reads list; it also sizes checks. setkeshiID takes a comma-separated id
 * string whose matching rows are preselected once each. appliedIds remembers which ids were
 * already applied, and both setData and setkeshiID clear it.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.data.model.KeshiEntity;

import com.yx.tongjun.mine.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KeshiAdapter extends BaseAdapter {

       private Context mContext;
       private List<KeshiEntity> list;
       private List<String> lists = new ArrayList<>();
       List<String> preselectedNames = new ArrayList<>();
       /**
        * Selection per position, sized to list in setData, so every bound position has a slot.
        */
       private boolean[] checks;
       String keshiIds = "";
       /**
        * Width applied to each cell's text view.
        */
       int itemWidth = 0;
       Set selectedNames=new HashSet<>();
       List<String> extraNames=new ArrayList<>();
       Set selectedIds=new HashSet<>();
       List<String> idList =new ArrayList<>();
       /**
        * Ids from keshiIds already turned into selections since the last setData or setkeshiID.
        */
       private Set<String> appliedIds = new HashSet<>();

       public KeshiAdapter(Context context,int width) {
              mContext = context;
              this.itemWidth=width;
       }

       public void setData(List<KeshiEntity> list) {
              this.list = list;
              // A new list resets every check to false, but the name and id sets keep earlier
              // entries.
              checks = new boolean[list.size()];
              appliedIds.clear();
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
              return i;
       }
       public Set<String> getLists(){
              return selectedNames;
       }

       public Set<String> getStringList() { return selectedIds; }

       @Override
       public View getView(final int position, View view, ViewGroup viewGroup) {
              // A new view is inflated on every call and the passed-in view is ignored. The cell's
              // state comes only from checks and keshiIds.
              View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_keshi, null);
              final ViewHolder holder = new ViewHolder(inflate);
              inflate.setTag(holder);
              holder.keshiText.setText(list.get(position).getTo_name());
              holder.keshiText.setWidth(itemWidth);
             selectedNames.addAll(lists);
             selectedIds.addAll(preselectedNames);

              holder.keshiText.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                            // 当前处于选中状态，取消选中
                            if (holder.keshiText.isSelected()) {
                                   // Names and ids are kept in sets, so each value appears once
                                   // however many taps add it.
                                   selectedNames.remove(list.get(position).getTo_name());
                                   checks[position] = false;
                                   selectedIds.remove(list.get(position).getTo_id());
                                   holder.keshiText.setSelected(false);

                            } else {
                                   // 当前处于未选中状态，设为选中
                                   selectedNames.add(list.get(position).getTo_name());
                                   checks[position] = true;
                                   selectedIds.add(list.get(position).getTo_id());
                                   holder.keshiText.setSelected(true);
                            }
                     }
              });

              // First the stored check is restored. Then any row whose id appears in keshiIds is
              // marked selected on its first bind; after that checks decides. For example, with keshiIds
              // "3,7" the row with id "7" is selected.
              holder.keshiText.setSelected(checks[position]);
              String[] split = keshiIds.split(",");
              for (int i = 0; i < split.length; i++) {
                     // appliedIds.add returns false for an id already applied. A row the user
                     // deselected therefore stays deselected when it is bound again.
                     if (split[i].equals(list.get(position).getTo_id()) && appliedIds.add(split[i])) {
                            checks[position] = true;
                            holder.keshiText.setSelected(true);
                            selectedNames.add(list.get(position).getTo_name());
                            selectedIds.add(list.get(position).getTo_id());
                     }
              }
              return inflate;
       }

       static
       class ViewHolder {

              TextView keshiText;

              ViewHolder(View view) {
                     keshiText = (TextView) view.findViewById(R.id.tv_keshi);

              }
       }

       /**
        * Clearing appliedIds lets every id in the new string preselect its row once more.
        * Selections already made stay in checks and the sets.
        */
       public void setkeshiID(String keshiid) {
              this.keshiIds = keshiid;
              appliedIds.clear();
       }

}
