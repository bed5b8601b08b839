package app.data.model;

/**
 * One wallet entry of getWalletDetail. Every field is text: changemoney carries its sign ("+" shows
 * red), createtime is shown as sent, and id is the lastId of the next page.
 */
public class MoneyEntity {

    private String id;
    private String depict;
    private String changemoney;
    private String balance;
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public String getChangemoney() {
        return changemoney;
    }

    public void setChangemoney(String changemoney) {
        this.changemoney = changemoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
