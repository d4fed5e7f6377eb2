/*
 * signedParams puts six values into a TreeMap so they come out in key order. sign joins them as
 * key=value& pairs, appends the secret, and hex-encodes the SHA-256 digest. The secret therefore
 * appears twice in the signed text: once as a pair and once at the end.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Request signature: SHA-256 (hex) of the key-sorted "key=value&..." pairs followed by the secret.
 */
public final class SignUtil {

    private SignUtil() {
    }

    /** The signed values, sorted by key. */
    public static SortedMap<String, String> signedParams(String timestamp, String userToken, String channel,
                                                       String appId, String secret, String nonce) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("timestamp", timestamp);
        // A null token is signed as an empty value, so "token=" still appears.
        params.put("token", userToken == null ? "" : userToken);
        params.put("channel", channel);
        params.put("appId", appId);
        params.put("secret", secret);
        params.put("nonce", nonce);
        return params;
    }

    /** The signature of params with secret. */
    public static String sign(String secret, SortedMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys come in the order appId, channel, nonce, secret, timestamp, token, since
            // TreeMap sorts them by String.compareTo.
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, even for negative bytes, so the result is
                // always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
