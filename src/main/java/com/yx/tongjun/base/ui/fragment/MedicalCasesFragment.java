/*
 * Hosts five order-status tabs in a ViewPager driven by a SlidingTabLayout. Each page is a
 * MedicalCaseAllFragment whose type is its position plus one, so the titles here must stay aligned
 * with the status mapping in that fragment's refreshdata.
 */
package com.yx.tongjun.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.fragment.AbsPresenterFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.base.R;

public class MedicalCasesFragment extends AbsPresenterFragment {

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * The title order sets each tab's type: index 0 "全部" becomes type "1" and index 4 "已签收"
     * becomes type "5".
     */
    String[] tabTitles = new String[]{"全部", "待支付", "调剂中", "已配送", "已签收"};
    private TabAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_cases, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initFragment();
    }

    private void initFragment() {
        if (mAdapter == null) {
            // The adapter is kept across view recreation and uses the child fragment manager, so
            // pages belong to this fragment rather than to the activity.
            mAdapter = new TabAdapter(getChildFragmentManager());
        }

        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);

    }

    private void initView(View view) {
        mTabLayout = (SlidingTabLayout) view.findViewById(R.id.mTabLayout);
        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    private class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the pager has no page for this position yet. For example, position
            // 1 builds type "2", the pending-payment tab.
            return MedicalCaseAllFragment.newInstance(String.valueOf(position + 1));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
