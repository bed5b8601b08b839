/*
 * Holds one ingredient line as strings plus two public flags, and converts it into a HerbsEntity
 * wrapping a HerbsInformationEntity. The getters for weight, hsweight and unit_price substitute
 * "0" for a null or empty value, so the conversion and any caller parsing those getters get a
 * number string instead of null.
 */
package app.data.model;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class CrudedJson implements Serializable {
    private String id;
    private String name;
    private String unit;
    private String unit_price;
    private String weight;
    private String conversion;
    private String hsweight;
    private String no;
    private String isnewstandard;
    private String tisanes_time;
    private String tisanes_type;
    /**
     * Public and not set by any method here; isLack starts false and isKe starts at 0, and neither
     * is carried into the converted entity.
     */
    public boolean isLack = false;
    public int isKe;


    /**
     * Copies id, name, unit and no into a new HerbsInformationEntity, then wraps it with weight as
     * the quantity and the unit price, both read through the defaulting getters, so a missing
     * weight yields "0". The total price is left as an empty string rather than computed, and
     * conversion, hsweight and isnewstandard are not copied.
     */
    public HerbsEntity convert2HerbsEntity() {
        HerbsInformationEntity herbsInformationEntity = new HerbsInformationEntity();
        herbsInformationEntity.setId(getId());
        herbsInformationEntity.setH_name(getName());
        herbsInformationEntity.setUnit(getUnit());
        herbsInformationEntity.setNo(getNo());
        HerbsEntity herbsEntity = new HerbsEntity();
        herbsEntity.setHerbs(herbsInformationEntity);
        herbsEntity.setNum(getWeight());
        herbsEntity.setUnitPrice(getUnit_price());
        herbsEntity.setTotalPrice("");
        // Joins tisanes_type and tisanes_time with one space, so "A" and "B" give "A B".
        herbsEntity.setTake_way(getTisanes_type() + " " + getTisanes_time());
        return herbsEntity;
    }

    public String getConversion() {
        return conversion;
    }

    public String getHsweight() {
        // StringUtils.isEmpty treats only null and zero length as empty, so a value of " " is
        // returned as is, not as "0".
        return StringUtils.isEmpty(hsweight) ? "0" : hsweight;
    }

    public String getId() {
        return id;
    }

    public String getIsnewstandard() {
        return isnewstandard;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getTisanes_time() {
        return tisanes_time;
    }

    public String getTisanes_type() {
        return tisanes_type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_price() {
        return StringUtils.isEmpty(unit_price) ? "0" : unit_price;
    }

    public String getWeight() {
        return StringUtils.isEmpty(weight) ? "0" : weight;
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

    public void setHsweight(String hsweight) {
        this.hsweight = hsweight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsnewstandard(String isnewstandard) {
        this.isnewstandard = isnewstandard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setTisanes_time(String tisanes_time) {
        this.tisanes_time = tisanes_time;
    }

    public void setTisanes_type(String tisanes_type) {
        this.tisanes_type = tisanes_type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
