/*
 * Serializable holder for five summary figures, each kept as a String with a plain getter and
 * setter. Any arithmetic or formatting needs parsing by the caller, and a null or non-numeric
 * value has to be handled there.
 */
package app.data.model;

import java.io.Serializable;

public class StatisticsEntity implements Serializable {

    /**
     * income : 实际收入
     * materialsPrice : 材料费
     * prescriptions : 开具医嘱数
     * seePatients : 就诊人数
     * turnover : 营业额
     */

    private String income;
    /**
     * Kept as text like the other figures; parse it before any calculation, for example new
     * BigDecimal("12.50"), which throws if the value is null or not numeric.
     */
    private String materialsPrice;
    private String prescriptions;
    private String seePatients;
    /**
     * Stored as a String, so comparing two values as text orders "100" before "99"; compare the
     * parsed numbers instead.
     */
    private String turnover;

    public String getIncome() {
        return income;
    }

    public String getMaterialsPrice() {
        return materialsPrice;
    }

    public String getPrescriptions() {
        return prescriptions;
    }

    public String getSeePatients() {
        return seePatients;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setMaterialsPrice(String materialsPrice) {
        this.materialsPrice = materialsPrice;
    }

    public void setPrescriptions(String prescriptions) {
        this.prescriptions = prescriptions;
    }

    public void setSeePatients(String seePatients) {
        this.seePatients = seePatients;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }
}
