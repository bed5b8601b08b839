/*
 * Mutable holder for one province's string fields and a nested list of CityEntity objects, so a
 * province can carry its cities and each city its areas.
 */
package app.data.model.address;

import java.util.List;

public class ProvinceEntity {

    private String code_p;
    private String id;
    /**
     * Stored and returned by reference without copying; null until setList is called.
     */
    private List<CityEntity> list;

    public List<CityEntity> getList() {
        return list;
    }

    public void setList(List<CityEntity> list) {
        this.list = list;
    }

    private String name;
    private String ver;

    public String getCode_p() {
        return code_p;
    }

    public void setCode_p(String code_p) {
        this.code_p = code_p;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
