/*
 * Holds one tab's label, fragment and two drawable resource IDs in public mutable fields. The
 * one-argument constructor sets only the fragment, so the text stays null and both IDs stay 0.
 */
package com.yx.tongjun.model;

import androidx.fragment.app.Fragment;

public class TabInfoModel {
    public String mText;

    public Fragment mFragment;
    public int mDefaultDrawableID;
    public int mSelectedDrawableID;
    public TabInfoModel(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public TabInfoModel(int defaultDrawableID, int selectedDrawableID, String text, Fragment fragment) {
        this.mDefaultDrawableID = defaultDrawableID;
        this.mSelectedDrawableID = selectedDrawableID;
        this.mFragment = fragment;
        this.mText = text;
    }
}
