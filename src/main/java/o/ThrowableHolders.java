/*
 * Static accessor that returns the throwable a given ThrowableHolder reports.
 */
package o;

public final class ThrowableHolders {
    public static Throwable getThrowable(ThrowableHolder holder) {
        return holder.throwable();
    }
}
