/*
 * Part of the backend stand-in (see Backend.java): undoes the app's request encryption.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The server side of the app's AESUtils and RSAUtils. */
final class Crypto {
    /** Matches the public key in the app's RSAUtils (PKCS#8 DER, base64). */
    private static final String PRIVATE_KEY =
            "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANGZzHH0jRpZ8BgLbpEJ/bqzv2AKhUuqG/cRhShcuDSEN4WtVgk3rYhHnsiA+70e3LBxRA5YK8A9SYmYQJef9p1okvPHZniPbTYkoqfHksFWxeDID09kmSdvW3u7GohqYDeYCQJlidArmgizUwHWybIORzH6fSqXYdKwJEbhWDujAgMBAAECgYEAnFQJmDS9yRmraUOdg6/f/pBx/D/ci0Kk+PGoTyJYgVLb1mgh814Dn9FLLGCHYdbS4waXq9s3RnpvjqBwDKbSV9oxhbpBgtr0xxCpzQPwUtQZizyz4TK5mSURiIrwTt7zV3OpktoL1Fa0mugCYpfbvUVI+iMtPgq2Nn3Y+trQvgECQQD68tRQg2wQtO7nasze5B26JVJmbwlmZypuCPe5kLylEGEzJgbLjtVnZ72cO4nZKlghYWJk+AalaI1zF6lvhi2RAkEA1dHmFeVTksqJEzs4GmNFJj2t2zhgRUhMyXUi51jkE2YtgZ+o3/U0vZ0K1elomioCLzt0WWYhDfCMnL+PWMnL8wJAaJebHC+ac+Aljrh5yRCEv1fc3yq6XT70dUYxkdscdSO9j2bzABZ5JY8cfShnjObUMp13OCQUCQ7pnaWoDf57sQJBAMzt67O4o6zg6RfBfjfsRO4t119wXPSKIu5Ckj1g+NeO6rZ9q4Fapj3FMglrN5HqCUXzmcPFGpEdp+bjwiO65PkCQDrVUxmyCahzcJM7yhSSy0Ybf6DR3ib0Z025JMqxbjPgBtA6AfiLH26VYM7FJEXlUuWRP5rQlo8SZRU3jGqU4xM=";

    private Crypto() {
    }

    /** The request's "key" param: RSA/ECB/PKCS1Padding, base64, gives the AES key string. */
    static String rsaDecrypt(String base64) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** The request's "data" param: AES/ECB/PKCS5Padding, base64, key derived as in AESUtils. */
    static String aesDecrypt(String keyString, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey(keyString), "AES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** The key string's UTF-8 bytes, padded with '0' or cut to 16 (as AESUtils does). */
    static byte[] aesKey(String keyString) {
        byte[] raw = keyString.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[16];
        Arrays.fill(bytes, (byte) '0');
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, 16));
        return bytes;
    }
}
