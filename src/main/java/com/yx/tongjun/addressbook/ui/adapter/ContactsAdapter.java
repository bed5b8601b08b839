/*
 * Binds a list of address-book contacts into item_address_list rows and puts an alphabetic section
 * header above each run of contacts whose pinyin starts with the same letter. Each row shows an
 * avatar, a name, a gender icon, an age and a type label. Whether a header shows depends on the
 * previous item in the same list the base adapter was given, so each letter appears once only if
 * that list is sorted by pinyin. Tapping a row's info area saves the contact's uid under "puid"
 * with SPUtils and then opens PersonalDetailsActivity with the contact as an extra.
 */
package com.yx.tongjun.addressbook.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.adapter.RefreshAndLoadMoreAdapter;
import app.data.model.AddressBookModel;
import app.data.model.Addressbean;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.yx.tongjun.addressbook.R;
import com.yx.tongjun.addressbook.ui.activity.PersonalDetailsActivity;

import java.util.List;

/**
 * 联系人Adapter
 */

public class ContactsAdapter extends RefreshAndLoadMoreAdapter<Addressbean, ContactsAdapter.MyViewHolder> {

    private static final String TAG = "ContactsAdapter";
    /**
     * Same list handed to the base adapter. The item count, the header comparison and the click
     * extra all read it by position, so it must match what is on screen.
     */
    private List<Addressbean> contacts;//adapter用的数据


    /**
     * Used for colors, for Glide loading and for starting the detail activity.
     */
    private Context ctx;


    public ContactsAdapter(List<Addressbean> contacts, Context ctx) {
        super(contacts);
        this.contacts = contacts;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_address_list;
    }

    @Override
    protected void onBindItemViewHolder(MyViewHolder holder, final Addressbean data, int position) {
        // Both visibility branches are set every time because holders are recycled; otherwise a
        // row with no sex could keep the previous row's icon. Any non-empty sex other than the
        // literal 男 gets the woman drawable. The gender/age container is hidden only when sex and
        // age are both empty.
        boolean hasSex = !TextUtils.isEmpty(data.getSexName());
        String sex = data.getSexName();
        String age = data.getAge();

        boolean hasAge = !TextUtils.isEmpty(age);
        if (hasSex) {
            holder.sexIcon.setVisibility(View.VISIBLE);
            holder.sexIcon.setImageResource("男".equals(sex) ? R.drawable.man : R.drawable.woman);
        } else {
            holder.sexIcon.setVisibility(View.GONE);
        }
        holder.ageText.setText(hasAge ? age : "");
        holder.genderAgeContainer.setVisibility((hasSex || hasAge) ? View.VISIBLE : View.GONE);

        String typeName = data.getTypeName();
        holder.typeText.setText(TextUtils.isEmpty(typeName) ? "" : typeName);
        // Only the exact type name 医生 gets the primary color. Any other value, including an empty
        // one, gets the warning color.
        holder.typeText.setTextColor(ctx.getResources().getColor("医生".equals(typeName) ? R.color.color_primary : R.color.color_warning));
        // The avatar is requested at 200x200 and cached on disk in all forms. If loading fails,
        // push_small is shown instead.
        Glide.with(ctx).load(data.getFaceimg()).override(200, 200).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.push_small).into(holder.avatar);


        if (!TextUtils.isEmpty(data.getName())) {
            holder.name.setText(data.getName());
        } else {
            holder.name.setText("未知");
        }

        // The first row always shows a header; if its pinyin is empty, the header text is blank.
        if (position == 0) {
            String pinyin = contacts.get(position).getPinyin();
            String category = "";
            if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                category = pinyin.substring(0, 1);
            }
            holder.sectionText.setVisibility(View.VISIBLE);
            holder.sectionText.setText(category.toUpperCase());
        } else {
            String lastCatalog = "";
            String pinyin = contacts.get(position - 1).getPinyin();
            if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                lastCatalog = pinyin.substring(0, 1);
            }
            String catalog = "";
            pinyin = contacts.get(position).getPinyin();
            if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                catalog = pinyin.substring(0, 1);
            }

            // A header appears only when the first letter changes from the previous row. For
            // example, liu followed by li gives l and l, so the header is hidden; wang after liu
            // shows W. Two rows with empty pinyin compare equal, so only the first of them gets a
            // header.
            if (!lastCatalog.equals(catalog)) {
                holder.sectionText.setVisibility(View.VISIBLE);
                holder.sectionText.setText(catalog.toUpperCase());
            } else {
                holder.sectionText.setVisibility(View.GONE);
            }
        }
        // position is captured at bind time and later picks the list element sent with the intent.
        holder.infoRow.setOnClickListener(v -> openPersonDetail(data, position, v));
    }

    @Override
    public MyViewHolder getViewHolder(View v) {
        return new MyViewHolder(v);
    }

    static class MyViewHolder extends UltimateRecyclerviewViewHolder<AddressBookModel> {
        TextView sectionText;//字母分组
        View infoRow;
        TextView name;//联系人名字

        ImageView sexIcon;
        TextView typeText;
        TextView ageText;
        View genderAgeContainer;
        ImageView avatar;

        MyViewHolder(View itemView) {
            super(itemView);
            this.sectionText = itemView.findViewById(R.id.sectionTextView);
            this.infoRow = itemView.findViewById(R.id.infoRowContainer);
            this.name = itemView.findViewById(R.id.Name);
            this.sexIcon = itemView.findViewById(R.id.sex);
            this.typeText = itemView.findViewById(R.id.leixing);
            this.ageText = itemView.findViewById(R.id.age);
            this.genderAgeContainer = itemView.findViewById(R.id.gender_age_container);
            this.avatar = itemView.findViewById(R.id.img_head);
        }
    }


    //open personal_details activity method
    private void openPersonDetail(Addressbean data, int position, final View v) {
        // The uid is written to SPUtils' default store before the activity starts.
        SPUtils.getInstance().put("puid", data.getUid());
        Intent intent = new Intent(ctx, PersonalDetailsActivity.class);
        // The extra is the list element at the bound position, so Addressbean must be Serializable
        // or Parcelable for this putExtra overload to compile.
        intent.putExtra("addressBookData", contacts.get(position));
        ctx.startActivity(intent);
    }
}
