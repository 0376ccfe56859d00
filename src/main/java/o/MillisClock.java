/*
 * Source of the current time in milliseconds; GradientColorInflaterCompat reads time only through
 * it.
 */
package o;

public interface MillisClock {
    long currentTimeMillis();
}
