/*
 * Stores fourteen String fields behind one getter and setter each and implements Serializable. The
 * class adds no behaviour, so every flag, amount, count and time is text that callers interpret.
 */
package app.data.model;

import java.io.Serializable;

public class CouponEntity implements Serializable {

    private String cid;
    private String uid;
    private String type;
    /**
     * Separate from type; setting type does not refresh this name.
     */
    private String typeName;
    private String money;
    /**
     * Held as given, not computed from end_time or the current time, so it can disagree with the
     * dates if either is changed without the other.
     */
    private String isOverdue;
    private String create_time;
    private String cu_id;
    private String statu;
    private String end_time;
    private String start_time;
    /**
     * A count kept as text; a null or empty value is returned unchanged rather than as zero.
     */
    private String countnum;
    private String remarks;
    private String rule;

    public String getCid() {
        return cid;
    }

    public String getCountnum() {
        return countnum;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCu_id() {
        return cu_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public String getMoney() {
        return money;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRule() {
        return rule;
    }

    /**
     * Start and end times come back as the raw strings last set; ordering them needs parsing,
     * since string comparison is only correct when both share one fixed-width format.
     */
    public String getStart_time() {
        return start_time;
    }

    public String getStatu() {
        return statu;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUid() {
        return uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCountnum(String countnum) {
        this.countnum = countnum;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCu_id(String cu_id) {
        this.cu_id = cu_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
