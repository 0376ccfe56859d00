/*
 * Property delegate that stores one value in a fragment's arguments Bundle under a fixed key and
 * reads it back, falling back to a non-null default.
 */
package app;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentArgument<T> implements PropertyDelegate {
    private final String key;
    private final T defaultValue;

    public FragmentArgument(String key, T defaultValue) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        Intrinsics.checkNotNullParameter((Object) defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue(Object obj, PropertyReference property) {
        // The receiver must be a Fragment, or the cast throws ClassCastException.
        return getArgument((androidx.fragment.app.Fragment) obj, property);
    }

    public void setValue(Object obj, PropertyReference property, Object obj2) {
        setArgument((androidx.fragment.app.Fragment) obj, property, (T) obj2);
    }

    public T getArgument(androidx.fragment.app.Fragment fragment, PropertyReference<?> property) {
        Intrinsics.checkNotNull((Object) fragment, "thisRef");
        Intrinsics.checkNotNullParameter((Object) property, "property");
        Object obj = null;
        Bundle arguments = fragment.getArguments();
        // A missing Bundle, a missing key and a stored null all end in the default value.
        Object obj2 = arguments == null ? null : arguments.get(this.key);
        if (obj2 != null) {
            obj = obj2;
        }
        // The cast is unchecked, so a stored value of another type fails only where the caller
        // uses it as T.
        return obj == null ? this.defaultValue : (T) obj;
    }

    public void setArgument(androidx.fragment.app.Fragment fragment, PropertyReference<?> property, T value) {
        Intrinsics.checkNotNull((Object) fragment, "thisRef");
        Intrinsics.checkNotNullParameter((Object) property, "property");
        Intrinsics.checkNotNullParameter((Object) value, "value");
        Bundle arguments = fragment.getArguments();
        // A fragment without arguments gets a new Bundle attached before the write, so later
        // getArgument calls see the value.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        BundleWriter.put(arguments, this.key, value);
    }
}
