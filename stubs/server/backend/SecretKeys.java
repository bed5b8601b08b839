package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * The secret-key exchange, server side. The client sends its RSA public key (X.509, Base64, then
 * URL-encoded once more); the server makes a 3DES key of 24 ASCII characters, keeps it for that
 * client (by its DeviceIdentifier header) and answers it encrypted with the public key
 * (RSA/ECB/PKCS1Padding, Base64). The client's encrypted fields are Base64 of
 * DESede/ECB/PKCS5Padding over the UTF-8 JSON text, keyed by the first 24 UTF-8 bytes of that key.
 */
final class SecretKeys {

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecretKeys() {
    }

    /** Makes and keeps a new key for the client; returns it encrypted with the client's public key. */
    static String issue(Store store, String client, String urlEncodedPublicKey) {
        PublicKey publicKey;
        try {
            byte[] der = Base64.getMimeDecoder().decode(URLDecoder.decode(urlEncodedPublicKey, "UTF-8"));
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            throw Backend.fail(1, "公钥格式不正确");
        }
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            String encrypted = Base64.getEncoder().encodeToString(
                    cipher.doFinal(key.toString().getBytes(StandardCharsets.UTF_8)));
            store.secretKeys.put(client, key.toString());
            return encrypted;
        } catch (Exception e) {
            throw Backend.fail(1, "公钥格式不正确");
        }
    }

    /** Decrypts the client's 3DES text into the JSON object it carries. */
    static JsonObject decrypt(Store store, String client, String cipherText) {
        String key = client == null ? null : store.secretKeys.get(client);
        if (key == null) {
            throw Backend.fail(1, "秘钥已失效，请重新获取");
        }
        if (cipherText == null || cipherText.isEmpty()) {
            throw Backend.fail(1, "参数错误");
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            String json = new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)),
                    StandardCharsets.UTF_8);
            JsonElement parsed = JsonParser.parseString(json);
            if (parsed.isJsonObject()) {
                return parsed.getAsJsonObject();
            }
        } catch (Exception e) {
            // falls through: not readable with this client's key
        }
        throw Backend.fail(1, "参数解密失败，请重新获取秘钥");
    }
}
