package app.data.request;

/**
 * Searches the stored shipping addresses by phone number (seachNewShippingAddress). tel goes out
 * as the screen passes it, without trimming.
 */
public class AddressSearchReqVO {

    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
