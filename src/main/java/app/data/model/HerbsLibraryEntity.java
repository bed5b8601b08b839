/*
 * Pairs a list of herb records with one maxVer string; getList returns the very list passed to
 * setList, or null if none was set.
 */
package app.data.model;

import java.util.List;

public class HerbsLibraryEntity {

    private String maxVer;
    private List<HerbsInformationEntity> list;

    public String getMaxVer() {
        return maxVer;
    }

    public void setMaxVer(String maxVer) {
        this.maxVer = maxVer;
    }

    public List<HerbsInformationEntity> getList() {
        return list;
    }

    public void setList(List<HerbsInformationEntity> list) {
        this.list = list;
    }

}
