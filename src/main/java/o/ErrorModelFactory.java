/*
 * Gives static access to the shared ErrorParser instance; holds no state.
 */
package o;

/** The error parser. */
public final class ErrorModelFactory {
    private ErrorModelFactory() {
    }

    public static ErrorParser getInstance() {
        return ErrorParser.getInstance();
    }
}
