/*
 * Holds three separate, flat lists of area, city and province entities; each getter returns the
 * stored list reference and each setter replaces it, with no copying or checks.
 */
package app.data.model.address;

import java.util.List;

public class AddressEntity {

    /**
     * Null until setArea runs, and the same holds for the other two lists.
     */
    private List<AreaEntity> area;
    private List<CityEntity> city;
    private List<ProvinceEntity> province;

    public List<AreaEntity> getArea() {
        return area;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public List<ProvinceEntity> getProvince() {
        return province;
    }

    public void setArea(List<AreaEntity> area) {
        this.area = area;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }

    public void setProvince(List<ProvinceEntity> province) {
        this.province = province;
    }

}
