/*
 * Shows the user's appointments in four swipeable tabs: awaiting visit, visited, not visited and
 * cancelled. onCreate calls initView to find the views, then initFragment attaches a TabAdapter to
 * the ViewPager and links the SlidingTabLayout to it. The adapter takes its page count and titles
 * from tabTitles and its pages from a fragment list in the same order, so the two must stay
 * aligned.
 */
package com.yx.tongjun.base.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.ui.fragment.CancelMedicalTreatmentFragment;
import com.yx.tongjun.base.ui.fragment.HaveMedicalTreatmentFragment;
import com.yx.tongjun.base.ui.fragment.NotMedicalTreatmentFragment;
import com.yx.tongjun.base.ui.fragment.WaitMedicalTreatmentFragment;

import java.util.ArrayList;
import java.util.List;

//门诊我的就诊选项
public class MyAppointmentActivity extends AbsPresenterActivity implements View.OnClickListener {

    private ViewPager mViewpager;
    private SlidingTabLayout mTablayout;
    private ImageView back_button;
    private TextView title_text, tv_option;
    String[] tabTitles = {"待就诊", "已就诊", "未就诊", "已取消"};


    private void initFragment() {
        mViewpager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTablayout.setViewPager(mViewpager);
        // With four pages, a limit of 3 on each side keeps every page alive once it is created;
        // from page 0, pages 1 to 3 are all retained.
        mViewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getText(R.string.mytreatment));
        tv_option = (TextView) findViewById(R.id.tv_option);
        mTablayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        mViewpager = (ViewPager) findViewById(R.id.mViewpager);
        back_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
        initView();
        initFragment();

    }

    /**
     * All four fragments are built once in the constructor and returned by index. getCount uses
     * tabTitles.length, so adding a title without a matching fragment would make fragments.get
     * throw for the extra position.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public TabAdapter(FragmentManager fm) {
            super(fm);

            fragments = new ArrayList<>();
            fragments.add(new WaitMedicalTreatmentFragment());
            fragments.add(new HaveMedicalTreatmentFragment());
            fragments.add(new NotMedicalTreatmentFragment());
            fragments.add(new CancelMedicalTreatmentFragment());
        }

        @Override
        public int getCount() {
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

    @Override
    public AbsPresenter getPresenter() {
        // The screen has no presenter, so null is returned.
        return null;
    }
}
