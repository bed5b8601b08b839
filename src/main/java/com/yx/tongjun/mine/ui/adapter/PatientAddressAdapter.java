/*
 * Lists patient addresses in rows showing name and phone, region and address, and a default tag.
 * Row taps, edit taps and delete taps each pass that row's entity to the matching IPatientAddress
 * method. refresh swaps in a new list and redraws every row.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.PatientAddressEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

public class PatientAddressAdapter extends RecyclerView.Adapter<PatientAddressAdapter.AddressViewHolder> {

       Context context;
       List<PatientAddressEntity> addresses;
       /**
        * Called without a null check on every tap, so it must be non-null before any row is
        * tapped.
        */
       IPatientAddress callback;

       public PatientAddressAdapter(Context context, List<PatientAddressEntity> addresses, IPatientAddress callback) {
              this.context = context;
              this.addresses = addresses;
              this.callback = callback;
       }

       public interface IPatientAddress {
              public void click(PatientAddressEntity item);

              public void edit(PatientAddressEntity item);

              public void delete(PatientAddressEntity item);
       }

       private void onClickItem(PatientAddressEntity item,View v) {
              callback.click(item);
       }

       private void onEditItem(PatientAddressEntity item,View v) {
              callback.edit(item);
       }

       private void onDeleteItem(PatientAddressEntity item,View v) {
              callback.delete(item);
       }

       @Override
       public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
              // Inflating with a null parent drops the root's layout attributes, and RecyclerView
              // supplies default layout params when it adds the view.
              View inflate = LayoutInflater.from(context).inflate(R.layout.item_select_patient_address, null);
              AddressViewHolder addressViewHolder = new AddressViewHolder(inflate);
              return addressViewHolder;
       }

       @Override
       public int getItemCount() {
              return addresses.size();
       }

       /**
        * The new list replaces the old reference; it must be non-null because getItemCount reads
        * its size.
        */
       public void refresh(List<PatientAddressEntity> addresses) {
              this.addresses = addresses;
              notifyDataSetChanged();
       }

       @Override
       public void onBindViewHolder(AddressViewHolder helper, @SuppressLint("RecyclerView") int pos) {
              PatientAddressEntity bean = addresses.get(pos);
              helper.nameText.setText(bean.getName() + " " + bean.getTel());
              helper.introText.setText(bean.getProcityarea() + " " + bean.getAddress());
              // Only an isdefault of exactly 1 shows the tag; any other value hides it. Both
              // branches are set because views are recycled.
              if (bean.getIsdefault() == 1) {
                     helper.defaultText.setVisibility(View.VISIBLE);
              } else {
                     helper.defaultText.setVisibility(View.GONE);
              }
              // Each bind installs new listeners, so a recycled view reports the entity it
              // currently shows.
              helper.selectRelativeLayout.setOnClickListener(view -> onClickItem(bean,view));
              helper.editText.setOnClickListener(view -> onEditItem(bean, view));
              helper.deleteText.setOnClickListener(view -> onDeleteItem(bean, view));
       }

       public class AddressViewHolder extends RecyclerView.ViewHolder {

              RelativeLayout selectRelativeLayout;
              TextView nameText;
              TextView introText;
              TextView editText;
              TextView deleteText;
              TextView defaultText;

              public AddressViewHolder(View view) {
                     super(view);
                     selectRelativeLayout = view.findViewById(R.id.select_zuozhen_rl);
                     nameText = view.findViewById(R.id.tv_title);
                     introText = view.findViewById(R.id.tv_introduce);
                     editText = view.findViewById(R.id.tv_edit);
                     deleteText = view.findViewById(R.id.tv_del);
                     defaultText = view.findViewById(R.id.tvDefault);

              }
       }
}
