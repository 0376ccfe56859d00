/*
 * Process-wide mutable chars and ints, plus a LOCK object that callers can synchronize on.
 */
package common;

public class SharedState {
    public static char primaryChar;
    public static char secondaryChar;
    public static int primaryInt;
    public static int secondaryInt;
    public static final Object LOCK = new Object();
}
