package app.data.response;

/**
 * Response carrying one symmetricKey string, returned exactly as set and null before that.
 */
public class SecretKeyRespVO {

    private String symmetricKey;

    public String getSymmetricKey() {
        return symmetricKey;
    }

    public void setSymmetricKey(String symmetricKey) {
        this.symmetricKey = symmetricKey;
    }
}
