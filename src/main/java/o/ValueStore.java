/*
 * Abstract store of configuration values read by key through typed getters. Subclasses implement
 * setValue, raw StoredValue lookup, settings access and conversion to a given class. For the
 * string, boolean, double and int getters, a static bridge fills in the omitted default and
 * dispatches to the subclass override.
 */
package o;

public abstract class ValueStore {

    public abstract void setValue(ConfigValue c);

    public abstract StoredValue getValue(String key);

    // Default-argument bridge: bit 2 of mask means defaultValue was omitted
    public static String getStringValue$default(ValueStore valueStore, String key, String defaultValue, int mask, Object ignored) {
        // A non-null last argument is rejected with UnsupportedOperationException before anything
        // is read.
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStringValue");
        }
        // Only bit 2 is tested and the other bits are not checked, so a mask of 3 also sets
        // defaultValue to null.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return valueStore.getStringValue(key, defaultValue);
    }

    public abstract String getStringValue(String key, String defaultValue);

    public static boolean getBooleanValue$default(ValueStore valueStore, String key, Boolean defaultValue, int mask, Object ignored) {
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooleanValue");
        }
        // This follows the same rule as the string bridge; what a null default yields is left to
        // the subclass.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return valueStore.getBooleanValue(key, defaultValue);
    }

    public abstract boolean getBooleanValue(String key, Boolean defaultValue);

    public static double getDoubleValue$default(ValueStore valueStore, String key, Double defaultValue, int mask, Object ignored) {
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDoubleValue");
        }
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return valueStore.getDoubleValue(key, defaultValue);
    }

    public abstract double getDoubleValue(String key, Double defaultValue);

    public static int getIntValue$default(ValueStore valueStore, String key, Integer defaultValue, int mask, Object ignored) {
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntValue");
        }
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return valueStore.getIntValue(key, defaultValue);
    }

    public abstract int getIntValue(String key, Integer defaultValue);

    public abstract StoreSettings getSettings();

    public abstract <T> T getValueAs(String key, Class<T> cls);
}
