package ru.aldera.hivetaxidriverapp.utils;

import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.aldera.hivetaxidriverapp.AppHelper;

/**
 * Builds HMAC-SHA256 authentication headers from the stored API key ID and Base64 secret.
 */
public class RequestSigner {
    /**
     * Save the UTF-8 Character Set for later use
     */
    private final static Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * A preconfigured MAC for calculating the hashed MAC
     */
    private final Mac mac;
    private final String keyId;

    /**
     * Create a RequestSigner upon the existence of a Mac
     */
    public RequestSigner(String keyId, Mac mac) {
        this.mac = mac;
        this.keyId = keyId;
    }

    /**
     * Create a RequestSigner from a specific API key ID and API key
     *
     * @param keyId     the key ID
     * @param apiSecret the decoded API key
     * @return a RequestSigner
     * @throws InvalidKeyException      if the specified API key is not valid
     * @throws NoSuchAlgorithmException if the algorithm required isn't supported by the JVM
     */
    public static RequestSigner createSigner(String keyId, byte[] apiSecret) throws InvalidKeyException, NoSuchAlgorithmException {
        final Mac hMac = Mac.getInstance("HmacSHA256");      //Using SHA-256
        hMac.init(new SecretKeySpec(apiSecret, "HmacSHA256"));
        return new RequestSigner(keyId, hMac);
    }

    /**
     * Returns null when the method, query or either credential is missing, or when the key cannot
     * be initialised. A new Mac is created on every call.
     */
    public static Map<String, String> signRequest(String method, String query){
        Map<String, String> signature = null;

        if ((method != null) && (query != null)) {
            String keyId = AppHelper.getCredentials().getKeyId();
            String secret = AppHelper.getCredentials().getSecret();

            if ((keyId != null) && (secret != null)) {
                try {
                    RequestSigner signer = RequestSigner.createSigner(keyId, Base64.decode(secret, Base64.NO_WRAP));

                    signature = signer.buildAuthHeaders(method, query);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                }
            }
        }

        return signature;
    }

    /**
     * Generate a random 48-bit nonce
     *
     * @return the nonce as a hexadecimal string
     */
    private static String generateNonce() {
        SecureRandom random = new SecureRandom();
        // 48 random bits printed as hex without leading zeros, so the nonce is at most 12
        // characters and can be shorter.
        BigInteger bi = new BigInteger(48, random);
        Log.d("test_new_api", "nonce="+bi.toString(16));
        return bi.toString(16);
    }

    public Map<String, String> buildAuthHeaders(String method, String query) {
        String date = AppHelper.getState().clock.getDate();
        String nonce = generateNonce();

        // Parts are concatenated with no separators. The server must rebuild exactly this string
        // from the same Date header and nonce.
        final String signString = method + query + date + nonce;

        // Discards any partial input left in the shared Mac before hashing.
        mac.reset();
        final byte[] digestHash = mac.doFinal(signString.getBytes(UTF8_CHARSET));
        final String digest = Base64.encodeToString(digestHash, Base64.NO_WRAP);

        // Header format is "hmac keyId:nonce:digest". The digest is Base64 without line breaks.
        String auth = String.format("hmac %s:%s:%s", keyId, nonce, digest);

        Map<String, String> result = new HashMap<>();
        // Must be the same date string that was signed above.
        result.put("Date", date);
        result.put("Authentication", auth);

        return result;
    }
}
