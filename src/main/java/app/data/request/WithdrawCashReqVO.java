/*
 * Request bean gathering seven private string values for one call, exposed only through getters
 * and setters; none is validated or converted here.
 */
package app.data.request;

public class WithdrawCashReqVO {

    private String bank;
    private String codeNum;
    private String depositBankCode;
    /**
     * The amount is a String, not a number, so no rounding or parsing happens in this class; for
     * example "100.50" is stored and returned exactly as given, and null stays null until set.
     */
    private String money;
    private String sign;
    private String wname;
    private String wnumber;

    public String getBank() {
        return bank;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public String getDepositBankCode() {
        return depositBankCode;
    }

    public String getMoney() {
        return money;
    }

    public String getSign() {
        return sign;
    }

    public String getWname() {
        return wname;
    }

    public String getWnumber() {
        return wnumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public void setDepositBankCode(String depositBankCode) {
        this.depositBankCode = depositBankCode;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    public void setWnumber(String wnumber) {
        this.wnumber = wnumber;
    }
}
