/*
 * Reports whether external storage is mounted and hashes text with MD5 into lowercase hex.
 */
package app.util;

import android.os.Environment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <pre>
 *     desc  : 通用工具类
 * </pre>
 */
public class Utils {

    /**
     * 是否有SD卡（外部存储已挂载）
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * MD5签名：UTF-8 字节的 MD5，32位小写十六进制，如 MD5("abc") = "900150983cd24fb0d6963f7d28e17f72"
     */
    public static String MD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            // MD5 gives 16 bytes, so 32 characters.
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The mask turns a signed byte such as -112 into 144, printed as "90"; %02x pads
                // values below 16, so 10 prints as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
