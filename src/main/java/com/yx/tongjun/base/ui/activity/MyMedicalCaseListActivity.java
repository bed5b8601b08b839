/*
 * Lists the user's medical cases in five swipeable tabs: all, pending payment, being dispensed,
 * delivered and signed for. onCreate calls initView, then initFragment attaches a TabAdapter to
 * the ViewPager and links the SlidingTabLayout. Each tab is a MedicalCaseAllFragment built with
 * its position plus one as a string. No offscreen limit is set, so the ViewPager keeps its default
 * of one page on each side.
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
import com.yx.tongjun.base.ui.fragment.MedicalCaseAllFragment;

import java.util.ArrayList;
import java.util.List;

//门诊我的病例
public class MyMedicalCaseListActivity extends AbsPresenterActivity implements View.OnClickListener{

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewaPger;
    private ImageView back_button;
    private TextView title_text, tv_option;
    String[] tabTitles = {"全部", "待支付", "调剂中", "已配送", "已签收"};



    private void initFragment() {
        // A new adapter is attached on every call, and the tab layout must be linked after that so
        // it can read the page titles.
        mViewaPger.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewaPger);
    }
    @Override
    protected void initView() {
        back_button=(ImageView) findViewById(R.id.back_button);
        title_text=(TextView) findViewById(R.id.title_text);
        tv_option=(TextView) findViewById(R.id.tv_option);
        mTabLayout=(SlidingTabLayout) findViewById(R.id.sliding_tabs);
        mViewaPger=(ViewPager) findViewById(R.id.mViewpager);
        title_text.setText(getText(R.string.medicalcase));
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
        setContentView(R.layout.activity_my_medical_case_list);
        initView();
        initFragment();
    }

    /**
     * Fragments are created once and returned by index; getCount comes from tabTitles, so the five
     * titles and five fragments must stay in step.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public TabAdapter(FragmentManager fm) {
            super(fm);

            fragments = new ArrayList<>();
            // The argument is the tab position plus one; for example, the pending-payment tab at
            // index 1 gets "2".
            fragments.add(MedicalCaseAllFragment.newInstance("1"));
            fragments.add(MedicalCaseAllFragment.newInstance("2"));
            fragments.add(MedicalCaseAllFragment.newInstance("3"));
            fragments.add(MedicalCaseAllFragment.newInstance("4"));
            fragments.add(MedicalCaseAllFragment.newInstance("5"));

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
        return null;
    }
}
