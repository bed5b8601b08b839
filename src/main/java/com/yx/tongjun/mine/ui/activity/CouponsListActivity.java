/*
 * Shows the coupons in three swipeable tabs for unused, used and expired coupons. A
 * SlidingTabLayout is bound to a ViewPager whose adapter holds one fragment per tab, and the back
 * button closes the screen.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.ui.fragment.ExpiredCouponsFragment;
import com.yx.tongjun.mine.ui.fragment.NotUseCouponsFragment;
import com.yx.tongjun.mine.ui.fragment.UseCouponsFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponsListActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back_button;
    private TextView title_text;
    private SlidingTabLayout mTablayout;
    private ViewPager coupon_pager;
    String[] tabTitles = new String[]{"未使用", "已使用", "已失效"};

    protected void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getText(R.string.coupontitle));
        mTablayout = (SlidingTabLayout) findViewById(R.id.mTablayout);
        coupon_pager = (ViewPager) findViewById(R.id.coupon_pager);
        // A limit of 3 covers every other page from any tab, so all three fragments stay alive
        // while swiping.
        coupon_pager.setOffscreenPageLimit(3);

        back_button.setOnClickListener(this);
        coupon_pager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTablayout.setViewPager(coupon_pager);

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_list);
        initView();
    }

    /**
     * Builds its three fragments once, in the constructor, in the same order as tabTitles.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new NotUseCouponsFragment());
            fragments.add(new UseCouponsFragment());
            fragments.add(new ExpiredCouponsFragment());
        }

        @Override
        public int getCount() {
            // The page count comes from tabTitles, so the fragments list must have at least as
            // many entries, or getItem would go out of range.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
