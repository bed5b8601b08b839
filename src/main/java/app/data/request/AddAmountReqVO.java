/*
 * Plain request object with five string fields, each read and written through a matching getter
 * and setter with no checks or conversion.
 */
package app.data.request;

public class AddAmountReqVO {

    /**
     * Every field starts null, and a field that is never set is still null when read.
     */
    private String accountNum;
    private String depositBank;
    private String depositBankCode;
    private String name;
    /**
     * Kept as free text; no set of allowed values is enforced here.
     */
    private String type;

    public String getAccountNum() {
        return accountNum;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getDepositBankCode() {
        return depositBankCode;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setDepositBankCode(String depositBankCode) {
        this.depositBankCode = depositBankCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
