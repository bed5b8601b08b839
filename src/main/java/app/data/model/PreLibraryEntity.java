/*
 * Pairs a list of PreInformationEntity records with a single maxVer string; both are plain fields
 * with no checks, so either may be null if never set.
 */
package app.data.model;

import java.util.List;

public class PreLibraryEntity {
    private String maxVer;
    private List<PreInformationEntity> list;

    public List<PreInformationEntity> getList() {
        return list;
    }

    public String getMaxVer() {
        return maxVer;
    }

    public void setList(List<PreInformationEntity> list) {
        this.list = list;
    }

    public void setMaxVer(String maxVer) {
        this.maxVer = maxVer;
    }
}
