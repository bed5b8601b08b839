/*
 * Orders contacts by their pinyin string; contacts without pinyin sort first, and two missing
 * values compare equal.
 */
package com.yx.tongjun.addressbook.AddressBookListView;

import app.data.model.Addressbean;

import java.util.Comparator;

public class ContactItemComparator implements Comparator<Addressbean> {


    @Override
    public int compare(Addressbean item1, Addressbean item2) {
        if(item1.getPinyin()!=null&& item2.getPinyin()!=null) {
            return item1.getPinyin().compareTo(item2.getPinyin());
        }
        // Reached only when at least one pinyin is null.
        if (item1.getPinyin() == null) {
            return item2.getPinyin() == null ? 0 : -1;
        }
        return 1;
    }

}
