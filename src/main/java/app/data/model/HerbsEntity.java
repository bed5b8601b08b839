/*
 * Holds one herb entry: a count, a take-way note, total and unit prices as strings, and a nested
 * HerbsInformationEntity. It implements Serializable. getNum turns a null count into an empty
 * string, and two fields start as empty strings, so some reads never return null while others can.
 */
package app.data.model;

import java.io.Serializable;

public class HerbsEntity implements Serializable {
    /**
     * num	String	药的次数
     * take_way	String	服用方法（头煎加水的量）
     * totalPrice	String	总价
     * unitPrice	String	单价
     * herbs	HerbsInformationEntity	药物信息
     **/

    private String num;
    /**
     * Starting as "" means a fresh instance gives "" for take_way and totalPrice, while unitPrice
     * and herbs give null. Either setter can still store null.
     */
    private String take_way = "";
    private String totalPrice = "";
    private String unitPrice;
    private HerbsInformationEntity herbs;

    public HerbsInformationEntity getHerbs() {
        return herbs;
    }

    public String getNum() {
        // A null count is returned as "", so callers never see null here. For example, a fresh
        // instance gives "" from getNum but null from getUnitPrice.
        return num == null ? "": num;
    }

    public String getTake_way() {
        return take_way;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setHerbs(HerbsInformationEntity herbs) {
        this.herbs = herbs;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTake_way(String take_way) {
        this.take_way = take_way;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
