/*
 * Supplies the four pages of a ViewPager2 host. The pager calls getItemCount for the page total,
 * then createFragment to build a new fragment for each position it needs.
 */
package com.yx.tongjun.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yx.tongjun.addressbook.ui.fagment.AddressBookFragment;
import com.yx.tongjun.base.ui.fragment.MedicalCasesFragment;
import com.yx.tongjun.mine.ui.fragment.MineFragment;
import com.yx.tongjun.ui.fragment.HomeFragment;

/**
 * Pages of MainActivity's ViewPager2, in the order of the bottom tabs: 0 首页 (foot_bar_main),
 * 1 通讯录 (foot_bar_im), 2 医案 (foot_bar_interest), 3 我的 (main_footbar_user).
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * Must match the positions createFragment handles; a larger count would add extra home pages
     * through the default branch.
     */
    private static final int PAGE_COUNT = 4;

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 to 3, including 0, falls to the home page, so the method never
        // returns null despite its @NonNull contract.
        switch (position) {
            case 1:
                return new AddressBookFragment();
            case 2:
                return new MedicalCasesFragment();
            case 3:
                return new MineFragment();
            case 0:
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
