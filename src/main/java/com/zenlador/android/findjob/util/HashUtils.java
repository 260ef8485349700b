/*
 * Hashing helpers: hexDigest returns a lowercase hex digest of a string for any MessageDigest
 * algorithm name, and hmacSha1 returns the raw HMAC-SHA1 bytes of a value under a key.
 */
package com.zenlador.android.findjob.util;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashUtils {
    public static String hexDigest(String originString, String algorithm) {
        // A null input and an unknown algorithm both give "", so the result alone doesn't tell the
        // two cases apart.
        if (originString == null) {
            return "";
        }

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        char[] c1 = originString.toCharArray();
        byte[] b1 = new byte[c1.length];
        for (int i = 0; i < c1.length; i++) {
            // Each char is narrowed to its low 8 bits, so only characters up to U+00FF hash as
            // their own byte; '中' (U+4E2D) contributes 0x2D.
            b1[i] = (byte) c1[i];
        }

        byte[] b2 = messageDigest.digest(b1);

        StringBuffer buf = new StringBuffer();
        for (int offset = 0; offset < b2.length; offset++) {
            int i = (b2[offset] & 0xFF);
            // Pads to two hex digits per byte, so an MD5 digest gives 32 characters.
            if (i < 16)
                buf.append("0");
            buf.append(Integer.toHexString(i));
        }

        return buf.toString();
    }

    public static byte[] hmacSha1(String value, String key)
            throws InvalidKeyException, NoSuchAlgorithmException {
        String type = "HmacSHA1";
        // Both key and value are encoded with the platform default charset.
        SecretKeySpec secret = new SecretKeySpec(key.getBytes(), type);
        Mac mac = Mac.getInstance(type);
        mac.init(secret);
        byte[] bytes = mac.doFinal(value.getBytes());
        return bytes;
    }
}
