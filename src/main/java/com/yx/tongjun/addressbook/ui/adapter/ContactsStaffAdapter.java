/*
 * Binds staff contacts (DocInfoEntity) into the same item_address_list row layout. It uses the
 * same gender/age, avatar, name and pinyin section-header logic as the address-book contact list.
 * The type label shows the record's ulevel in the primary color. Tapping the info area looks up
 * DoctorInformationActivity by class name at runtime and opens it with fixed TYPE and state extras
 * plus the staff uid. If the class cannot be loaded or the launch throws, the exception is printed
 * and nothing opens.
 */
package com.yx.tongjun.addressbook.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.adapter.RefreshAndLoadMoreAdapter;
import app.data.model.DocInfoEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.yx.tongjun.addressbook.R;

import java.util.List;

/**
 * 员工联系人Adapter
 */

public class ContactsStaffAdapter extends RefreshAndLoadMoreAdapter<DocInfoEntity, ContactsStaffAdapter.addsViewHolder> {

    private static final String TAG = "ContactsStaffAdapter";
    /**
     * Same list given to the base adapter. The item count, the comparison with the previous row
     * and each row's data all come from it.
     */
    private List<DocInfoEntity> contacts;//adapter用的数据

    private Context ctx;//Context

    public ContactsStaffAdapter(List<DocInfoEntity> contacts, Context ctx) {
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
    protected void onBindItemViewHolder(addsViewHolder holder, final DocInfoEntity data, int position) {
        // Both visibility branches are set because holders are recycled. A non-empty sex other
        // than 男 shows the woman icon. The container hides only when sex and age are both empty.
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

        String typeN = data.getUlevel();
        holder.typeText.setText(TextUtils.isEmpty(typeN) ? "" : typeN);
        // The color does not depend on the value: every row uses the primary color.
        holder.typeText.setTextColor(ctx.getResources().getColor(R.color.color_primary));
        // The avatar is requested at 200x200 with full disk caching. On failure it falls back to
        // push_small.
        Glide.with(ctx).load(data.getFaceimg()).override(200, 200).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.push_small).into(holder.avatar);

        if (!TextUtils.isEmpty(data.getName())) {
            holder.name.setText(data.getName());
        } else {
            holder.name.setText("未知");
        }

        // The first row always shows its letter header; the text is blank if its pinyin is empty.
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

            // A header shows only where the first pinyin letter differs from the row above. For
            // example, zhang after zhao gives z and z, so it is hidden, while li after zhao shows
            // L. The comparison is case-sensitive because uppercasing happens only for display.
            if (!lastCatalog.equals(catalog)) {
                holder.sectionText.setVisibility(View.VISIBLE);
                holder.sectionText.setText(catalog.toUpperCase());
            } else {
                holder.sectionText.setVisibility(View.GONE);
            }
        }
        holder.infoRow.setOnClickListener(v -> openDoctorInformation(data, v));
    }

    @Override
    public addsViewHolder getViewHolder(View v) {
        return new addsViewHolder(v);
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter. It finds the row's views once,
     * so binding does not repeat the lookups.
     */
    class addsViewHolder extends UltimateRecyclerviewViewHolder<DocInfoEntity> {
        TextView sectionText;//字母分组
        View infoRow;
        TextView name;//联系人名字

        ImageView sexIcon;
        TextView typeText;
        TextView ageText;
        View genderAgeContainer;
        ImageView avatar;

        addsViewHolder(View itemView) {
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

    /**
     * open doctorInformation Activity
     */
    private void openDoctorInformation(DocInfoEntity data, View v) {
        try {
            // Class.forName resolves the activity by name at runtime, so this class needs no
            // compile-time reference to it. A missing class shows up as ClassNotFoundException in
            // the catch below.
            Class clz = Class.forName("com.yx.tongjun.mine.ui.activity.DoctorInformationActivity");
            Intent intent = new Intent(ctx, clz);
            // TYPE 3 and state 2 are the same for every staff row; only uid varies.
            intent.putExtra("TYPE", "3");
            intent.putExtra("uid", data.getUid());
            intent.putExtra("state", "2");
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
