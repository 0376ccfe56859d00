package common;

/**
 * A store of string and long values under string keys.
 */
public abstract class KeyValueStore {
    public abstract String getString(String key, String defaultValue);

    public abstract void putString(String key, String value);

    public abstract void putLong(String key, long value);

    public abstract long getLong(String key, long defaultValue);

    public abstract void remove(String key);
}
