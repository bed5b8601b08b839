package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The login key exchange as LoginActivity runs it: key pair in files, the server's RSA-encrypted
 * secret key decrypted by the app, then a request encrypted with it by ThreeDESUtil. The server
 * side is plain JDK crypto, following the formats in RSAUtil's and ThreeDESUtil's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretKeyExchangeTest {

    @Test
    public void serverSecretKeyDecryptsAndEncryptsRequestsTheServerCanRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String dir = context.getFilesDir().getAbsolutePath();

        // App: new key pair, public key sent URL-encoded.
        RSAUtil.getKeyPair(dir);
        String sent = URLEncoder.encode(RSAUtil.readKeyFromFile(dir + "/publicKey.keystore"), "utf-8");

        // Server: reads the X.509 public key, answers the secret key encrypted with it.
        String secretKey = "k3Y-for-3des-of-24+bytes!";
        byte[] publicDer = Base64.getDecoder().decode(URLDecoder.decode(sent, "utf-8"));
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicDer));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        String symmetricKey = Base64.getEncoder().encodeToString(rsa.doFinal(secretKey.getBytes(StandardCharsets.UTF_8)));

        // App: decrypts it with the private key from its file.
        String privateKey = RSAUtil.readKeyFromFile(dir + "/privateKey.keystore");
        String received = RSAUtil.decryptByPrivateKey(symmetricKey, RSAUtil.readPrivateKeyFromString(privateKey));
        assertEquals(secretKey, received);

        // App encrypts a request; the server decrypts it with the first 24 bytes of the key.
        String request = "{\"tel\":\"13800138000\",\"password\":\"密码Pass1\"}";
        String encrypted = ThreeDESUtil.encryptThreeDESECB(request, received);
        Cipher des = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        byte[] keyBytes = Arrays.copyOf(secretKey.getBytes(StandardCharsets.UTF_8), 24);
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
        byte[] plain = des.doFinal(Base64.getDecoder().decode(encrypted));
        assertEquals(request, new String(plain, StandardCharsets.UTF_8));
    }
}
