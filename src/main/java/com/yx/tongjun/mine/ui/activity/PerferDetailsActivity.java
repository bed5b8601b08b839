/*
 * Shows one organization: the title and logo come from the launching intent's extras "title",
 * "oid" and "img", and three tabs sit in a ViewPager driven by a SlidingTabLayout. onCreate calls
 * initView before initFragment, and that order is required because the tab fragments are built
 * from the oid that initView reads. No presenter is used; getPresenter returns null.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.ui.fragment.OrderDetailsFragment;
import com.yx.tongjun.mine.ui.fragment.PerferDetailsFragment;
import com.yx.tongjun.mine.ui.fragment.SeatDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class PerferDetailsActivity extends AbsPresenterActivity implements View.OnClickListener {
    private TextView title_text;
    private ImageView back_button, iv_perferlogo;
    private ViewPager mViewpager;
    private SlidingTabLayout mTablayout;
    String title, imageUrl;
    /**
     * The order here must match the order of fragments in TabAdapter, since a position indexes
     * both arrays. getCount is taken from this array.
     */
    String[] tabTitles = new String[]{"机构详情", "坐诊详情", "预约详情"};
    /**
     * Holds the organization id from the intent; it is passed to each tab fragment and also
     * exposed through getoid.
     */
    public String oid;

    @Override
    public AbsPresenter getPresenter() {
        return null;
    }

    private void initFragment() {
        mViewpager.setAdapter(new PerferDetailsActivity.TabAdapter(getSupportFragmentManager()));
        mTablayout.setViewPager(mViewpager);
    }

    public String getoid() {
        return oid;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Any missing extra leaves its field null, so the title shows empty and the logo load
        // falls back to the error drawable.
        if (intent != null) {
            title = intent.getStringExtra("title");
            oid = intent.getStringExtra("oid");
            imageUrl = intent.getStringExtra("img");
        }
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(title);
        iv_perferlogo = (ImageView) findViewById(R.id.iv_perferlogo);
        mTablayout = (SlidingTabLayout) findViewById(R.id.mTablayout);
        mViewpager = (ViewPager) findViewById(R.id.mViewpager);
        Glide.with(this).load(imageUrl).error(R.drawable.error).into(iv_perferlogo);
        back_button.setOnClickListener(this);
    }

    /**
     * Creates all three tab fragments once, at construction, each given the current oid.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public TabAdapter(@NonNull FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            // oid is read when this constructor runs, so initView must already have filled it.
            fragments.add(new PerferDetailsFragment(oid));
            fragments.add(new SeatDetailsFragment(oid));
            fragments.add(new OrderDetailsFragment(oid));
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles rather than from fragments; both hold three entries,
            // and positions past the list would fail in getItem.
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_button) {
            PerferDetailsActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfer_details);
        initView();
        initFragment();
    }
}
