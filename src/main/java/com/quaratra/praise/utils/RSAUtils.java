/*
 * Encrypts a string with an embedded Base64 X.509 RSA public key and returns the ciphertext as
 * single-line Base64. Each call decodes the key, builds a fresh Cipher and runs one doFinal, so no
 * state is shared between calls.
 */
package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密工具类
 * <p>
 * 用服务端公钥 (X.509 DER, Base64) 做 RSA/ECB/PKCS1Padding 加密，
 * 输出为 Base64 (NO_WRAP)。一般用来加密请求里的 AES 密钥 (参数 key)。
 */
public class RSAUtils {

    /** 服务端公钥 */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDRmcxx9I0aWfAYC26RCf26s79gCoVLqhv3EYUoXLg0hDeFrVYJN62IR57IgPu9HtywcUQOWCvAPUmJmECXn/adaJLzx2Z4j202JKKnx5LBVsXgyA9PZJknb1t7uxqIamA3mAkCZYnQK5oIs1MB1smyDkcx+n0ql2HSsCRG4Vg7owIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥加密
     *
     * @param data 明文
     * @return Base64 密文
     */
    public static String encryptByPublicKey(String data) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            // The key is rebuilt from its Base64 form on every call and is not cached.
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding is randomized, so the same input gives a different ciphertext
            // each time. Input longer than the key size allows for one padded block makes doFinal
            // throw.
            byte[] result = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every checked or runtime failure, including a null data argument, leaves this method
            // as an unchecked RuntimeException with the cause attached.
            throw new RuntimeException("RSA 加密失败", e);
        }
    }
}
