package app.data.request;

/**
 * The app's RSA public key as text, sent to getSecretKey; the answer (SecretKeyRespVO) holds the
 * symmetric key. This class neither encodes nor checks it.
 */
public class SecretKeyReqVO {

    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
