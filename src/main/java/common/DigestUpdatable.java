/*
 * Contract for values that write their content into a MessageDigest, with a shared UTF-8 charset
 * and redeclared equals and hashCode.
 */
package common;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdatable {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
