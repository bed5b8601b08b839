package com.yx.tongjun.widgets.autoScrollViewPager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages for AutoScrollViewPager: one picture per item with an optional caption along its
 * bottom. Subclasses load the picture and fill the caption; a tap on a page goes to the listener
 * with the item.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    private final Context mContext;
    private final OnAutoViewPagerItemClickListener<T> mListener;
    private final List<T> mData = new ArrayList<>();

    /**
     * Told which page was tapped: its position and its item.
     */
    public interface OnAutoViewPagerItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public BaseViewPagerAdapter(Context context, OnAutoViewPagerItemClickListener<T> listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Fills the caption of a page. A caption left empty is hidden.
     */
    public abstract void setSubTitle(TextView textView, int position, T bean);

    public abstract void loadImage(ImageView imageView, int position, T bean);

    /**
     * Replaces all pages with the given items. Null shows no pages.
     */
    public void init(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt after init, since the items may all have changed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final T bean = mData.get(position);
        FrameLayout page = new FrameLayout(mContext);

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView subTitle = new TextView(mContext);
        int padding = Math.round(6 * mContext.getResources().getDisplayMetrics().density);
        subTitle.setPadding(padding * 2, padding, padding * 2, padding);
        subTitle.setTextColor(0xffffffff);
        subTitle.setBackgroundColor(0x66000000);
        subTitle.setSingleLine(true);
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
        page.addView(subTitle, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        loadImage(imageView, position, bean);
        setSubTitle(subTitle, position, bean);
        // 没有标题就不显示标题栏
        subTitle.setVisibility(TextUtils.isEmpty(subTitle.getText()) ? View.GONE : View.VISIBLE);

        page.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position, bean);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
