package o;

/**
 * Holds a failure that ThrowableHolders.getThrowable hands out.
 */
public interface ThrowableHolder {
    Throwable throwable();
}
