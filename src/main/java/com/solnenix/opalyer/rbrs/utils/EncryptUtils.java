/*
 * Hashes text to an uppercase hexadecimal MD5 string.
 */
package com.solnenix.opalyer.rbrs.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * 文本（UTF-8）的 MD5，大写十六进制
     */
    public static String encryptMD5ToString(String data) {
        try {
            // Encoding as UTF-8 fixes the hashed bytes whatever the platform's default charset is;
            // a null data throws NullPointerException.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // %02X pads to two digits, so the result always has 32 characters; byte 0x0A gives
                // "0A" and byte -1 gives "FF".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
