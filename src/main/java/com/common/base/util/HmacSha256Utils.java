/*
 * Computes an HMAC-SHA256 of a string under a string key and returns it as lowercase hex; an empty
 * key or any failure gives an empty string.
 */
package com.common.base.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha256Utils {

    public static String hmacSha256(String secret, String data) {
        try {
            if (!StringUtils.isEmpty(secret)) {
                // getBytes() encodes both key and data with the platform default charset.
                SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(signingKey);
                byte[] rawHmac = mac.doFinal(data.getBytes());
                StringBuilder stringBuilder = new StringBuilder(2 * rawHmac.length);
                for (byte b : rawHmac) {
                    // Each byte becomes two hex digits, so a 32-byte digest gives 64 characters;
                    // %02x prints a negative byte unsigned, e.g. -1 as ff.
                    stringBuilder.append(String.format("%02x", b));
                }
                return stringBuilder.toString();
            }
        } catch (Exception e) {
            // 计算失败时返回空字符串
        }
        return "";
    }
}
