/*
 * Mutable holder for one city's string fields plus a nested list of AreaEntity objects, passed in
 * and out unchanged through paired getters and setters.
 */
package app.data.model.address;

import java.util.List;

public class CityEntity {

    private String code_c;
    /**
     * Shares the field name code_p with ProvinceEntity, but nothing here links a city to a
     * province object.
     */
    private String code_p;
    private String id;
    /**
     * Kept by reference, so edits made through getList change this object; null until setList
     * runs.
     */
    private List<AreaEntity> list;

    public List<AreaEntity> getList() {
        return list;
    }

    public void setList(List<AreaEntity> list) {
        this.list = list;
    }

    private String name;
    private String ver;

    public String getCode_c() {
        return code_c;
    }

    public void setCode_c(String code_c) {
        this.code_c = code_c;
    }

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
