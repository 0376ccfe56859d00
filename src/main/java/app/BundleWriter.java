/*
 * Picks a Bundle put method by testing the value's runtime type in a fixed order, and throws for a
 * type that none of the tests accepts.
 */
package app;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/** Puts a value into a Bundle under a key with the put method of its type (FragmentArgument). */
public final class BundleWriter {
    private BundleWriter() {
    }

    public static void put(Bundle bundle, String key, Object value) {
        // Order matters: String is tested before CharSequence, and Bundle before Parcelable, so
        // each goes through its narrower method. An object that is both Parcelable and
        // Serializable goes through putParcelable.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            // Arrays are Serializable, so an int[] lands here through putSerializable rather than
            // putIntArray.
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // A null value matches no instanceof test, so building this message calls getClass on
            // null and throws NullPointerException instead.
            throw new IllegalArgumentException("Type of \"" + key + "\" can't be put in a Bundle: " + value.getClass().getName());
        }
    }
}
