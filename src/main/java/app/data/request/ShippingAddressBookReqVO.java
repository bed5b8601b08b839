package app.data.request;

/**
 * keywords filters the shipping address book (shippingAddressBook); null or empty asks for all.
 */
public class ShippingAddressBookReqVO {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
