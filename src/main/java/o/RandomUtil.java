package o;

import java.security.SecureRandom;

public class RandomUtil
{
    public static int nextNonNegativeInt() {
        // A new SecureRandom is created on every call.
        return Math.abs(new SecureRandom().nextInt());
    }
}
