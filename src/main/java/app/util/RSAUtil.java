package app.util;

import com.blankj.utilcode.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * <pre>
 *     desc  : RSA工具类，用于和服务端交换对称秘钥
 * </pre>
 * The exchange, as LoginActivity does it:
 * <ol>
 * <li>getKeyPair(dir) makes a new 2048-bit RSA key pair and writes two text files into dir:
 * "publicKey.keystore" holds the public key as X.509 SubjectPublicKeyInfo DER, and
 * "privateKey.keystore" the private key as PKCS#8 DER, each as one line of standard Base64
 * (RFC 4648 alphabet with '=' padding, no line breaks), written in UTF-8.</li>
 * <li>The app sends that public key text, URL-encoded (UTF-8) once more by LoginActivity, as
 * "publicKey" of getSecretKey.</li>
 * <li>The server answers "symmetricKey": the secret key's UTF-8 bytes encrypted with that public
 * key using RSA/ECB/PKCS1Padding, in standard Base64. Input longer than one RSA block (256 bytes of
 * cipher text for a 2048-bit key) is read as consecutive blocks, each decrypted on its own.</li>
 * <li>decryptByPrivateKey gives the secret key text back; ThreeDESUtil then encrypts with it.</li>
 * </ol>
 */
public class RSAUtil {

    private static final String KEY_ALGORITHM = "RSA";
    /**
     * Padding spelled out: a bare "RSA" means PKCS1 padding on the JDK but no padding on some
     * Android providers.
     */
    private static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int KEY_SIZE = 2048;

    private static final String PUBLIC_KEY_FILE = "publicKey.keystore";
    private static final String PRIVATE_KEY_FILE = "privateKey.keystore";

    /**
     * 生成新的秘钥对，并保存到目录 dirPath 下的 publicKey.keystore / privateKey.keystore
     * Each call replaces both files with a fresh pair. Failures are logged and leave the files as
     * they were.
     */
    public static void getKeyPair(String dirPath) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            generator.initialize(KEY_SIZE);
            KeyPair keyPair = generator.generateKeyPair();
            // getEncoded() gives X.509 for the public key and PKCS#8 for the private key.
            String publicKey = encodeBase64(keyPair.getPublic().getEncoded());
            String privateKey = encodeBase64(keyPair.getPrivate().getEncoded());
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            writeFile(new File(dir, PUBLIC_KEY_FILE), publicKey);
            writeFile(new File(dir, PRIVATE_KEY_FILE), privateKey);
        } catch (Exception e) {
            LogUtils.e("生成RSA秘钥对失败：" + e);
        }
    }

    /**
     * 读取秘钥文件，返回其中的 Base64 文本；读取失败时返回 null
     */
    public static String readKeyFromFile(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            LogUtils.e("秘钥文件不存在：" + filePath);
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            LogUtils.e("读取秘钥文件失败：" + e);
            return null;
        }
    }

    /**
     * 从 Base64 文本（PKCS#8）还原私钥
     */
    public static PrivateKey readPrivateKeyFromString(String privateKeyStr) throws Exception {
        byte[] keyBytes = decodeBase64(privateKeyStr);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    /**
     * 私钥解密：data 为 Base64 密文，返回 UTF-8 明文
     */
    public static String decryptByPrivateKey(String data, PrivateKey privateKey) throws Exception {
        byte[] encrypted = decodeBase64(data);
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // One RSA block is as long as the modulus in bytes.
        int blockSize = ((RSAKey) privateKey).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            int length = Math.min(blockSize, encrypted.length - offset);
            out.write(cipher.doFinal(encrypted, offset, length));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void writeFile(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String encodeBase64(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    private static byte[] decodeBase64(String text) {
        // DEFAULT also accepts text that carries line breaks.
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
