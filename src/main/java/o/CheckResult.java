/*
 * Reads values from a PreferenceReader using the Kotlin default-argument scheme. When bit 0x2 of
 * the mask is set, the passed default is ignored and 0, 0L, "" or false is used instead. A
 * non-null marker throws UnsupportedOperationException before the store is read.
 */
package o;

public final class CheckResult {
    /**
     * For example, getInt(store, "k", 5, 0, null) reads with default 5, while a mask of 2 reads
     * with default 0.
     */
    public static int getInt(PreferenceReader store, String key, int defaultValue, int mask, Object marker) {
        int value = 0;
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
        } else if ((mask & 2) == 0) {
            value = defaultValue;
        }
        return store.getInt(key, value);
    }

    public static long getLong(PreferenceReader store, String key, long defaultValue, int mask, Object marker) {
        if (marker == null) {
            return store.values(key, (mask & 2) != 0 ? 0L : defaultValue);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLong");
    }

    public static String getString(PreferenceReader store, String key, String defaultValue, int mask, Object marker) {
        if (marker == null) {
            return store.InstrumentAction(key, (mask & 2) != 0 ? "" : defaultValue);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
    }

    /**
     * Other mask bits have no effect; only 0x2 is tested.
     */
    public static boolean getBoolean(PreferenceReader store, String key, boolean defaultValue, int mask, Object marker) {
        boolean value = false;
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
        } else if ((mask & 2) == 0) {
            value = defaultValue;
        }
        return store.InstrumentAction(key, value);
    }

}
