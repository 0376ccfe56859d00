package o;

import java.lang.reflect.Method;

/**
 * Reads an Android system property (o/AndroidDeviceInfo: the Fire OS version of Amazon devices).
 */
public final class SystemPropertyReader {

    private SystemPropertyReader() {
    }

    /** The system property's value, or the fallback when it is unset or can't be read. */
    public static String InstrumentAction(String key, String fallback) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, fallback);
            return value instanceof String && !((String) value).isEmpty() ? (String) value : fallback;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return fallback;
        }
    }
}
