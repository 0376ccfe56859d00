/*
 * Static guard helpers: checkArgument throws IllegalArgumentException and checkState throws
 * IllegalStateException when the condition is false, carrying no message, String.valueOf of an
 * object, or a String.format result.
 */
package o;

public final class PreconditionChecks {
    public static void checkArgument(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean argument, Object errorMessage) {
        if (!argument) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean argument, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!argument) {
            // The template is formatted only when the check fails, so passing checks cost no
            // formatting; a template that does not match its arguments throws an
            // IllegalFormatException instead.
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean state, Object errorMessage) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean state, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!state) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Returns the reference unchanged, so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static <T> T checkNotNull(T obj) {
        return obj;
    }
}
