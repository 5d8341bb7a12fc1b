package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密工具类
 * <p>
 * AES/ECB/PKCS5Padding，明文按 UTF-8 编码，密文输出为 Base64 (NO_WRAP)。
 * 密钥取 key 字符串的 UTF-8 字节：不足 16 字节用 '0' 补齐，超过 16 字节截取前 16 字节。
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密
     *
     * @param key  密钥字符串
     * @param data 明文
     * @return Base64 密文
     */
    public static String encryptData(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            // A null key or data throws inside the try, so it surfaces as the RuntimeException
            // below.
            byte[] result = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("AES 加密失败", e);
        }
    }

    /** 16 字节密钥：UTF-8 字节，'0' 补齐或截断 */
    private static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[16];
        Arrays.fill(bytes, (byte) '0');
        // For example, key "abc" gives a, b, c and then thirteen '0' bytes. A key longer than 16
        // bytes keeps its first 16 bytes and may cut a multi-byte character.
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, 16));
        return bytes;
    }
}
