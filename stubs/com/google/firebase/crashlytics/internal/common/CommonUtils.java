// Stand-in for Crashlytics' helpers (the SDK is not served).
package com.google.firebase.crashlytics.internal.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hashing and hex text that the
 * session id of o.SessionIdGenerator is made of.
 */
public final class CommonUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CommonUtils() {
    }

    /** The SHA-1 of the text's UTF-8 bytes, in lower-case hex. */
    public static String sha1(String text) {
        try {
            return hexify(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Two lower-case hex digits a byte. */
    public static String hexify(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xFF;
            out[i * 2] = HEX[value >>> 4];
            out[i * 2 + 1] = HEX[value & 0x0F];
        }
        return new String(out);
    }
}
