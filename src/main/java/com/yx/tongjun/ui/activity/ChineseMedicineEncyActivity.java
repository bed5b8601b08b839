/*
 * Shows a titled screen with four swipeable tabs, each a news-list fragment for one category.
 * onCreate inflates the layout, initView binds the views and sets the title, and initFragment then
 * attaches the pager adapter and links the tab strip. initFragment needs the pager and tab strip
 * that initView binds, so the call order in onCreate matters.
 */
package com.yx.tongjun.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.activity.BaseActivity;
import app.data.model.ArtClassEntity;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.R;
import com.yx.tongjun.presenter.ArtClassTitlePresenter;
import com.yx.tongjun.ui.fragment.NewsChineseFragment;
import com.yx.tongjun.view.IArtClassTitleView;

import java.util.ArrayList;
import java.util.List;

public class ChineseMedicineEncyActivity extends BaseActivity implements IArtClassTitleView {
    private TextView title_text;
    ArtClassTitlePresenter artClassTitlePresenter;


    /**
     * Paired with categoryTitles by index, so position i supplies the id and title of the same
     * tab; adding a tab means extending both arrays and the adapter's fragment list together.
     */
    String[] categoryIds = {"1","18","17","19"};
    String[] categoryTitles = {"最新","名医名家","中医养生","中药鉴别"};
    private SlidingTabLayout mTablayout;
    private ViewPager mViewpager;
    private void onBackClick(View v) {
        finish();
    }

    private void initFragment(){
        mViewpager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // The tab strip reads its count and titles from the pager's adapter, so the adapter has to
        // be set first.
        mTablayout.setViewPager(mViewpager);
        // Keeps up to three pages on each side alive; with four tabs, every fragment stays
        // attached while swiping.
        mViewpager.setOffscreenPageLimit(3);
    }

    private class TabAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new NewsChineseFragment(categoryIds[0],categoryTitles[0]));
            fragments.add(new NewsChineseFragment(categoryIds[1],categoryTitles[1]));
            fragments.add(new NewsChineseFragment(categoryIds[2],categoryTitles[2]));
            fragments.add(new NewsChineseFragment(categoryIds[3],categoryTitles[3]));
        }

        @Override
        public int getCount() {
            // The count comes from the title array while getItem reads the fragment list, so both
            // must hold the same four entries.
            return categoryTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryTitles[position];
        }
    }


    @Override
    protected void initView() {
        artClassTitlePresenter = new ArtClassTitlePresenter(this, this);

        findViewById(R.id.back_button).setOnClickListener(this::onBackClick);
        title_text = (TextView) findViewById(R.id.title_text);

        mTablayout = findViewById(R.id.mTablayout);
        mViewpager = findViewById(R.id.mViewpager);

        title_text.setText(getText(R.string.chinesemedical));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_medicine_ency);

        initView();
        initFragment();

    }

    @Override
    public void setTitleData(List<ArtClassEntity> info) {
    }
}
