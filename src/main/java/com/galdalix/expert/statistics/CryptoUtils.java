/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text without line breaks. Both directions build the key from KEY_TEXT
 * through buildKey, which pads it with "0" characters to KEY_LENGTH and turns it into UTF-8 bytes.
 * Any exception is logged and becomes a null result.
 */
package com.galdalix.expert.statistics;

import android.util.Base64;

import com.galbetra.android.lib.util.LogUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密
 */

public class CryptoUtils {
    /**
     * 填充字符
     */
    private static final String PAD_CHAR = "0";
    /**
     * AES秘钥明文
     */
    private static final String KEY_TEXT = "AES_KEY_PLACEHOLDER";
    /**
     * 字符编码
     */
    private static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * AES算法名称
     */
    private static final String AES_ALGORITHM = "AES";
    /**
     * AES对称加密，加密解密使用此模式
     */
    private static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * AES秘钥长度
     */
    public static final int KEY_LENGTH = 32;

    /**
     * Base64解码
     */
    public static byte[] base64Decode(String text) {
        // NO_WRAP matches base64Encode; malformed input throws IllegalArgumentException, which
        // decrypt catches.
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    /**
     * Base64编码
     */
    public static String base64Encode(byte[] buff) {
        return android.util.Base64.encodeToString(buff, android.util.Base64.NO_WRAP);
    }

    /**
     * AES解密
     */
    public static String decrypt(String text) {
        try {
            byte[] buff = base64Decode(text);
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, buildKey(KEY_TEXT));
            // Throws when the data was not made with the same key, and that leads to a null
            // return.
            byte[] data = cipher.doFinal(buff);
            return new String(data, CHARSET);
        } catch (Exception ex) {
            logException(ex);
            return null;
        }
    }

    /**
     * AES加密
     */

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, buildKey(KEY_TEXT));
            // A null text throws here and is returned as null like any other failure.
            byte[] data = cipher.doFinal(text.getBytes(CHARSET));
            return base64Encode(data);
        } catch (Exception ex) {
            logException(ex);
            return null;
        }
    }

    /**
     * 生成AES密钥
     */

    public static SecretKeySpec buildKey(String key) {
        // AES accepts only 16, 24 or 32 byte keys, which is checked when the cipher is
        // initialised; a key of at most 32 single-byte characters becomes exactly 32 bytes, while
        // a longer key is left as it is.
        String keyText = padKey(key, KEY_LENGTH, PAD_CHAR);
        byte[] buff = keyText.getBytes(CHARSET);
        return new SecretKeySpec(buff, AES_ALGORITHM);
    }

    private static void logException(Exception ex) {
        ex.printStackTrace();
        LogUtils.error("CryptoUtils: " + ex);
    }

    /**
     * Right-pads key to length with padChar. Example: key "abc", length 5 and padChar "0" give
     * "abc00"; a key already at or above length is returned unchanged.
     */
    private static String padKey(String key, int length, String padChar) {
        int keylen = key.length();
        if (keylen < length) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            for (int i = 0; i < length - keylen; i++) {
                sb.append(padChar);
            }
            return sb.toString();
        }
        return key;

    }
}
