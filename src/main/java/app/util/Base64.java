/*
 * Turns a Bitmap into a Base64 string by compressing it to JPEG bytes in memory and encoding those
 * bytes.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * <pre>
 *     desc  : 图片转Base64
 * </pre>
 */
public class Base64 {

    /**
     * bitmap转为base64：JPEG（质量100），标准 Base64，不换行。bitmap 为 null 时返回 null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel, so transparent pixels do not survive encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }
}
