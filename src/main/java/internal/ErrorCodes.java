/*
 * Holds a shared fallback error code, 99900, as a boxed Integer constant.
 */
package internal;

public class ErrorCodes {
    public static final Integer DEFAULT_ERROR_CODE = 99900;
}
