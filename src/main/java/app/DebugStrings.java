package app;

/**
 * Short names for debug strings: the simple class name and the identity hash in hex.
 */
final class DebugStrings {
    private DebugStrings() {
    }

    static String classSimpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
