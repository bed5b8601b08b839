/*
 * Maps list positions to letter sections and back, for a contact list already sorted by pinyin.
 * The constructor picks the section titles, then initPositions records the first position of each
 * section. getSectionForPosition and isFirstItemInSection both search that array, so it must match
 * the list order.
 */
package com.yx.tongjun.addressbook.AddressBookListView;

import android.widget.SectionIndexer;

import app.data.model.Addressbean;

import java.util.Arrays;
import java.util.List;

public class ContactsSectionIndexer implements SectionIndexer {

    /**
     * Per instance: a constructor given a non-null list replaces it for that indexer only.
     */
    private String[] mSections = {
            "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "*"
    };
    List<String> listindex;
    private int mCount;
    private int mPositions[];
    /**
     * Never assigned, so it stays 0, and null, blank or unmatched keys fall into the first
     * section.
     */
    private static int OTHER_INDEX;

    public ContactsSectionIndexer(List<Addressbean> contactItemData, List<String> indexs) {
        mCount = contactItemData.size();
        listindex = indexs;
        if (indexs!=null){
            // Appends "*" to the caller's list, so the titles become that list plus a final "*".
            listindex.add("*");
            String[] mSections = new String[listindex.size()];
            mSections = indexs.toArray(mSections);
            this.mSections = mSections;
        }

        initPositions(contactItemData);

    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mSections.length) {
            return -1;
        }
        return (mPositions[section]);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }

        int index = Arrays.binarySearch(mPositions, position);

        // A miss returns minus the insertion point minus one, so this gives the last section
        // starting before position. Example: with mPositions 0, 0, 2, position 1 returns -3,
        // giving index 1, and the loop steps back to 0 because sections 0 and 1 share start 0.
        index = index >= 0 ? index : -index - 2;
        while (index > 0 && mPositions[index - 1] == mPositions[index]) {
            index--;
        }
        return index;
    }

    /*
     * 按字母分组
     */
    public int getSectionIndex(String firstLetter) {
        if (firstLetter == null) {
            return OTHER_INDEX;
        }
        String trimedSectionTitle = firstLetter.trim();

        if (trimedSectionTitle.length() == 0) {
            return OTHER_INDEX;
        }

        String firstLetterUppercase = String.valueOf(trimedSectionTitle
                .charAt(0)).toUpperCase();
        int i = 0;

        // Linear search; the first title equal to the uppercased first character wins.
        for (int len = mSections.length; i < len; ++i) {
            if (mSections[i].equals(firstLetterUppercase)) {
                return i;
            }
        }

        return OTHER_INDEX;
    }

    public String getSectionTitle(String firstLetter) {
        int index = getSectionIndex(firstLetter);
        return index == OTHER_INDEX ? mSections[0] : mSections[index];
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    public void initPositions(List<Addressbean> contactItemData) {
        int sections = mSections.length;
        mPositions = new int[sections];
        Arrays.fill(mPositions, -1);

        int pos = 0;
        for (Addressbean item : contactItemData) {

            String sortKey = item.getPinyin();
            int index = getSectionIndex(sortKey);
            if (mPositions[index] == -1) {
                mPositions[index] = pos;
            }

            pos++;
        }

        int lastPos = -1;
        for (int i = 0; i < sections; ++i) {
            // An empty section takes the start of the section before it, or -1 if there is none;
            // with titles A, B, C, * and items A, A, C the array becomes 0, 0, 2, 2.
            if (mPositions[i] == -1) {
                mPositions[i] = lastPos;
            }
            lastPos = mPositions[i];
        }
    }

    public boolean isFirstItemInSection(int position) {
        // True when some section starts at this position.
        int index = Arrays.binarySearch(mPositions, position);
        return index > -1;
    }
}
