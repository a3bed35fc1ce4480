/*
 * Static helpers for string decryption and CDN policy signing. decrypt turns Base64 AES-CBC
 * ciphertext back into text, using a key derived from a SHA-1 hash of a fixed passphrase.
 * signPolicy builds a CloudFront-style JSON policy for one resource and expiry time, signs it with
 * an RSA private key using SHA1withRSA, and returns the signature in CloudFront's URL-safe Base64.
 * createCredential wraps a name/value pair, and authentications is a shared static map of
 * Authentication entries.
 */
package app.net.cdnauth;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    public static HashMap<String, Authentication> authentications = new HashMap<String, Authentication>();


    public static String decrypt(String input) {
        // Null or empty input is returned as is.
        if(TextUtils.isEmpty(input)) return input;
        try {
            IvParameterSpec iv  = new IvParameterSpec("oH3JFQoglYHddoJx".getBytes("UTF-8"));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

            SecretKeySpec skeySpec = null;
            try {
                MessageDigest sha = MessageDigest.getInstance("SHA-1");
                byte[] key = sha.digest("YOUR_AES_KEY_PASSPHRASE".getBytes("UTF-8"));
                // SHA-1 yields 20 bytes; keeping the first 16 gives an AES-128 key.
                key = Arrays.copyOf(key, 16); // use only first 128 bit

                skeySpec = new SecretKeySpec(key, "AES");

            } catch (Exception e) {
                e.printStackTrace();
            }

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] dencrypted = Base64.decode(input.trim(), Base64.DEFAULT);

            // The plaintext bytes are read in the platform default charset, and surrounding
            // whitespace is trimmed.
            return new String(cipher.doFinal(dencrypted)).trim();
        } catch (Exception ex) {
        }

        // Any failure (bad Base64, wrong padding, key setup) lands here, so callers cannot tell a
        // failed decrypt from input that was never encrypted.
        return input;
    }

    public static Credential createCredential(String key, String value) {
        Credential credential = new Credential();
        credential.name = key;
        credential.value = value;
        return credential;
    }

    public static String signPolicy(String policy, long expiresOn, String key) {

        try {
            PrivateKey privateKey = null;
            Signature sha1withRSA = Signature.getInstance("SHA1withRSA");
            String tmp = null;
            String tmpAfter = null;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // ISO-8859-1 maps each char to one byte, so key must hold the raw PKCS#8 DER
                    // bytes, one char per byte, rather than PEM text. Both branches do the same
                    // thing.
                    privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key.getBytes(Charset.forName("ISO-8859-1"))));
                }
            } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                e.printStackTrace();
                return "";
            }

            sha1withRSA.initSign(privateKey);

            // policy is placed verbatim as the Resource, and expiresOn goes in as AWS:EpochTime,
            // which is measured in seconds.
            tmp = new StringBuilder().append("{\"Statement\":[{")
                    .append("\"Resource\":\"").append(policy)
                    .append("\",\"Condition\":{\"DateLessThan\":{\"AWS:EpochTime\":").append(expiresOn)
                    .append("}}}]}").toString();

            sha1withRSA.update(tmp.getBytes());

            byte[] encoded = sha1withRSA.sign();
            String encoded2 = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encoded2 = java.util.Base64.getEncoder().encodeToString(encoded);
            } else {
                encoded2 = Base64.encodeToString(encoded, Base64.NO_WRAP);
            }

            // Swapping + = / for - _ ~ gives CloudFront's URL-safe form; for example, "a+b/c="
            // becomes "a-b~c_".
            tmpAfter = encoded2.replace("+", "-").replace("=", "_").replace("/", "~");

            return tmpAfter;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Signing or algorithm failures also return an empty string, the same result as a key that
        // cannot be parsed.
        return "";
    }

}
