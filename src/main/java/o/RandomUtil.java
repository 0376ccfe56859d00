/*
 * Draws a SecureRandom int and clears its sign bit, giving 0 to Integer.MAX_VALUE.
 */
package o;

import java.security.SecureRandom;

public class RandomUtil
{
    public static int nextNonNegativeInt() {
        return new SecureRandom().nextInt() & Integer.MAX_VALUE;
    }
}
