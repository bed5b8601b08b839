/*
 * Feeds a chat-style feedback list to a ListView. Each message appears as a right-hand bubble when
 * it came from the user and a left-hand one otherwise, with its time, text and an avatar. The
 * avatar always comes from the user that UserManager returns when the adapter is built.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.UserManager;
import app.data.model.FeedBackModel;
import app.data.model.UserInfoEntity;
import app.util.DateUtils;

import com.bumptech.glide.Glide;
import com.yx.tongjun.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 意见反馈适配器
 */
public class FeedBackAdapter extends BaseAdapter {

	private Context context;
    private LayoutInflater mInflater;
	private List<FeedBackModel> coll;
	/**
	 * Read once in the constructor and used for the avatar on every row, left or right.
	 */
	private UserInfoEntity mUserEntity;
	public FeedBackAdapter(Context context, List<FeedBackModel> coll) {
		this.coll = coll;
		mInflater = LayoutInflater.from(context);
		mUserEntity= UserManager.getUser();
		this.context = context;
	}

	@Override
	public int getCount() {
		return coll.size();
	}

	@Override
	public Object getItem(int position) {
		return coll.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so an id only stays tied to a message while the list is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedBackModel entity = coll.get(position);
		ViewHolder viewHolder ;
        int itemLayout;
        // A null getWho() throws NullPointerException; any value other than "1" gets the left
        // layout.
        if (entity.getWho().equals("1")){//自己发出的
        	itemLayout = R.layout.item_feedback_text_right;
		}else{
        	itemLayout = R.layout.item_feedback_text_left;
		}
         // Inflates a new row on every call from the layout chosen above; the convertView passed
         // in is overwritten, not reused.
         convertView = mInflater.inflate( itemLayout,null);
		viewHolder= new ViewHolder();
		viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
		viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
		viewHolder.iv_userhead = convertView.findViewById(R.id.iv_userhead);
		viewHolder.iv_img = convertView.findViewById(R.id.iv_img);
		// Both layouts load the same current-user picture, with push_small shown if loading fails.
		Glide.with(context).load(mUserEntity.getFaceimg()).error(R.drawable.push_small).into(viewHolder.iv_userhead);
		convertView.setTag(viewHolder);
		viewHolder.tvSendTime.setText(DateUtils.timedate(entity.getAddtime()));
		viewHolder.tvContent.setVisibility(View.VISIBLE);
		viewHolder.tvContent.setText(entity.getCtx());
		return convertView;
	}

	static class ViewHolder {
		public TextView tvSendTime;
		public TextView tvContent;
		public CircleImageView iv_userhead;
		public ImageView iv_img;
	}
}
