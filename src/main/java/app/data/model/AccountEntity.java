/*
 * Serializable holder for one account record with string fields and a boxed checked flag; being
 * Serializable lets it travel in Intent extras or Bundles.
 */
package app.data.model;

import java.io.Serializable;

//银行账户model
public class AccountEntity  implements Serializable {
    private String id;
    private String uid;
    private String type;
    private String name;
    private String accountnum;
    private String depositbank;
    private String depositbankcode;
    /**
     * isdel, createtime and updatetime are kept as raw strings; nothing here parses or validates
     * them.
     */
    private String isdel;
    private String createtime;
    private String updatetime;
    /**
     * The constructor sets this to false, but setIschecked accepts null, and unboxing a null value
     * in a condition throws NullPointerException.
     */
    private Boolean ischecked;


    /**
     * Every string field starts as empty text, so getters return an empty string rather than null.
     * The exception is depositbankcode: it is not set here and stays null until setDepositbankcode
     * is called.
     */
    public AccountEntity() {
        this.id = "";
        this.uid = "";
        this.type = "";
        this.name = "";
        this.accountnum = "";
        this.depositbank = "";
        this.isdel = "";
        this.createtime = "";
        this.updatetime = "";
        this.ischecked = false;
    }


    /**
     * Setters store the value as given, including null, which replaces the constructor's
     * empty-string default for that field.
     */
    public void setDepositbankcode(String depositbankcode) {
        this.depositbankcode = depositbankcode;
    }

    public String getDepositbankcode() {
        return depositbankcode;
    }

    public void setIschecked(Boolean ischecked) {
        this.ischecked = ischecked;
    }

    public Boolean getIschecked() {
        return ischecked;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAccountnum(String accountnum) {
        this.accountnum = accountnum;
    }

    public String getAccountnum() {
        return accountnum;
    }

    public void setDepositbank(String depositbank) {
        this.depositbank = depositbank;
    }

    public String getDepositbank() {
        return depositbank;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}
