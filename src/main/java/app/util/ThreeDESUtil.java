package app.util;

import com.blankj.utilcode.util.LogUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * <pre>
 *     desc  : 3DES加密工具类，加密提交给服务端的敏感参数
 * </pre>
 * Format: cipher DESede/ECB/PKCS5Padding (no IV). The key is the secret key text that the
 * server sent during the RSA exchange (see RSAUtil): its first 24 bytes in UTF-8 are the three DES
 * keys K1|K2|K3, so the text must be at least 24 bytes long. The plain text (the request JSON) is
 * encrypted as UTF-8 and the result is standard Base64 (RFC 4648, '=' padding, no line breaks).
 */
public class ThreeDESUtil {

    private static final String KEY_ALGORITHM = "DESede";
    private static final String CIPHER_TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /**
     * 3DES ECB 加密，返回 Base64 密文；秘钥无效（为空或不足24字节）等失败时返回 null
     */
    public static String encryptThreeDESECB(String src, String key) {
        try {
            DESedeKeySpec keySpec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encrypted = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8));
            return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("3DES加密失败：" + e);
            return null;
        }
    }
}
