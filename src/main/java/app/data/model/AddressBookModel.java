/*
 * Serializable pair of an int maxVer and a list of Addressbean entries. Addressbean is also
 * Serializable, so the whole model serializes when the list implementation does.
 */
package app.data.model;

import java.io.Serializable;
import java.util.List;

public class AddressBookModel implements Serializable {
    private int maxVer;
    private List<Addressbean> list;
    public int getMaxVer() {
        return maxVer;
    }

    public void setMaxVer(int maxVer) {
        this.maxVer = maxVer;
    }

    public List<Addressbean> getList() {
        return list;
    }

    public void setList(List<Addressbean> list) {
        this.list = list;
    }

}
