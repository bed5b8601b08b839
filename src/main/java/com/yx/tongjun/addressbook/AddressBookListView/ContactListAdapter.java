/*
 * Shows contacts in a list with a letter header above the first contact of each section. The
 * constructor sorts the given list in place by pinyin, then builds a ContactsSectionIndexer over
 * that sorted order, so indexer positions match adapter positions. getView reuses or builds a row,
 * sets its header through the indexer, then fills the row fields; search mode hides every header.
 */
package com.yx.tongjun.addressbook.AddressBookListView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.model.Addressbean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yx.tongjun.addressbook.R;

import java.util.Collections;
import java.util.List;

public class ContactListAdapter extends ArrayAdapter<Addressbean> {

    private Context context;

    private int resource;

    private ContactsSectionIndexer indexer;

    private boolean inSearchMode;

    private List<String> listindexs;

    /**
     * The list passed in becomes the adapter's backing list and is reordered; listindexs, when not
     * null, gets "*" appended by the indexer.
     */
    public ContactListAdapter(Context context, int resource, List<Addressbean> contactItemData, List<String> listindexs) {

        super(context, resource, contactItemData);

        inSearchMode = false;

        indexer = null;

        this.context = context;

        this.resource = resource;

        this.listindexs = listindexs;

        // Sorting must come before the indexer is built, since the indexer records positions from
        // the list's current order.
        Collections.sort(contactItemData, new ContactItemComparator());

        setIndexer(new ContactsSectionIndexer(contactItemData, this.listindexs));

    }

    public ContactsSectionIndexer getIndexer() {

        return indexer;

    }

    public TextView getSectionTextView(View listItemView) {
        return (TextView) listItemView.findViewById(R.id.sectionTextView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = null;

        Addressbean contactItem = getItem(position);

        // A new row is a LinearLayout holding the inflated item layout; a recycled row is assumed
        // to be one built here.
        if (convertView == null) {
            rowView = new LinearLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi = (LayoutInflater) getContext()
                    .getSystemService(inflater);
            vi.inflate(resource, (ViewGroup) rowView, true);

        } else {
            rowView = (LinearLayout) convertView;
        }

        // The header is set on every call, not only for new rows, because a recycled row may still
        // show another section's header.
        showSectionViewIfFirstItem(rowView, contactItem, position);

        populateDataForRow(rowView, contactItem, position);

        return rowView;
    }

    public boolean isInSearchMode() {
        return inSearchMode;
    }

    /**
     * Fills the row's name, sex, type, age and avatar views.
     */
    public void populateDataForRow(View parentView, Addressbean contactItem,
                                   int position) {

        // All fields are looked up inside infoRowContainer, so the item layout must nest them
        // there.
        View infoRowContainer = parentView
                .findViewById(R.id.infoRowContainer);
        TextView Name = (TextView) infoRowContainer.findViewById(R.id.Name);
        ImageView sex= (ImageView) infoRowContainer.findViewById(R.id.sex);
        TextView leixing= (TextView) infoRowContainer.findViewById(R.id.leixing);
        TextView age= (TextView) infoRowContainer.findViewById(R.id.age);
        ImageView img_head= (ImageView) infoRowContainer.findViewById(R.id.img_head);
        // An empty or missing sex name clears the icon; the one literal checked picks the man
        // drawable, and any other value picks the woman drawable.
        if (contactItem.getSexName()!=null&&!TextUtils.isEmpty(contactItem.getSexName())) {
            if(contactItem.getSexName().equals("男")){
                sex.setImageResource(R.drawable.man);
            }else {
                sex.setImageResource(R.drawable.woman);
            }
        } else {
            sex.setImageDrawable(null);
        }
        if(contactItem.getAge()!=null&&!TextUtils.isEmpty(contactItem.getAge())){
            age.setText(contactItem.getAge());
        } else {
            age.setText("");
        }
        if(contactItem.getTypeName()!=null&&!TextUtils.isEmpty(contactItem.getTypeName())){
            leixing.setText(contactItem.getTypeName());
            // Only the one literal checked gets the primary color; every other non-empty type name
            // is shown in the warning color.
            if(contactItem.getTypeName().equals("医生")){
                leixing.setTextColor(context.getResources().getColor(R.color.color_primary));
            }else {
                leixing.setTextColor(context.getResources().getColor(R.color.color_warning));
            }
        } else {
            leixing.setText("");
        }
        // Loads the avatar at 200 by 200 with full disk caching, and shows push_small if loading
        // fails.
        Glide.with(context).load(contactItem.getFaceimg())
                .override(200,200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.push_small)
                .into(img_head);
        // An empty or null name shows a fixed placeholder.
        if (!TextUtils.isEmpty(contactItem.getName())) {
            Name.setText(contactItem.getName());
        }else {
            Name.setText("未知");
        }
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    public void setIndexer(ContactsSectionIndexer indexer) {
        this.indexer = indexer;
    }

    public void showSectionViewIfFirstItem(View rowView,
                                           Addressbean contactItem, int position) {

        TextView sectionTextView = getSectionTextView(rowView);

        if (inSearchMode) {

            // In search mode no header shows, whatever the position.
            sectionTextView.setVisibility(View.GONE);

        } else if (indexer.isFirstItemInSection(position)) {

            // The title comes from the first letter of the contact's pinyin, so it matches the
            // section this item was counted in.
            String sectionTitle = indexer.getSectionTitle(contactItem
                    .getPinyin());
            sectionTextView.setText(sectionTitle);
            sectionTextView.setVisibility(View.VISIBLE);

        } else {

            sectionTextView.setVisibility(View.GONE);

        }

    }
}
