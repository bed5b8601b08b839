/*
 * Shows organizations in RecyclerView rows, each with a Glide-loaded image, a name and an address.
 * A row tap opens PerferDetailsActivity with the id, name and image under the extras "oid",
 * "title" and "img". The list is held by reference, so edits to the caller's list appear only
 * after the adapter is notified.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.OrganizationEntity;

import com.bumptech.glide.Glide;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.ui.activity.PerferDetailsActivity;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

import java.util.List;

public class JoinedPerferAdapter extends RecyclerView.Adapter<JoinedPerferAdapter.JoinedPerferViewholder> {

       private Context ctx;
       private List<OrganizationEntity> listbean;

       public JoinedPerferAdapter(Context ctx, List<OrganizationEntity> listbean) {
              this.ctx = ctx;
              this.listbean = listbean;
       }

       @Override
       public int getItemCount() {
              // listbean must be non-null, or counting throws.
              return listbean.size();
       }

       @Override
       public void onBindViewHolder(JoinedPerferViewholder joinedPerferViewholder, int i) {
              final OrganizationEntity bean = listbean.get(i);
              // If the image fails to load, the error drawable is shown instead. ctx also scopes
              // the Glide request.
              Glide.with(ctx).load(bean.getO_img()).error(R.drawable.error).into(joinedPerferViewholder.imageView);
              joinedPerferViewholder.titleText.setText(bean.getO_name());
              joinedPerferViewholder.areaText.setText(bean.getAddress());

              // A fresh listener is set on every bind so a recycled row opens the entity it
              // currently shows.
              joinedPerferViewholder.parentLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                            Intent intent = new Intent(ctx, PerferDetailsActivity.class);
                            intent.putExtra("oid", bean.getO_id());
                            intent.putExtra("title", bean.getO_name());
                            intent.putExtra("img", bean.getO_img());
                            // ctx is used to start the activity, so it must be a context allowed
                            // to start activities.
                            ctx.startActivity(intent);
                     }
              });
       }

       @Override
       public JoinedPerferViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
              // Inflating with the parent but not attaching lets the row's layout params resolve
              // against the RecyclerView, which attaches the view itself.
              View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_joinedperfer, viewGroup, false);
              return new JoinedPerferViewholder(view);
       }

       class JoinedPerferViewholder extends RecyclerView.ViewHolder {

              RoundAngleImageView imageView;
              TextView titleText;
              TextView areaText;
              RelativeLayout parentLayout;

              public JoinedPerferViewholder(View view) {
                     super(view);
                     imageView = (RoundAngleImageView) view.findViewById(R.id.iv_perfer);
                     titleText = (TextView) view.findViewById(R.id.tv_title);
                     areaText = (TextView) view.findViewById(R.id.tv_area);
                     parentLayout = (RelativeLayout) view.findViewById(R.id.rlparent);
              }

       }


}
