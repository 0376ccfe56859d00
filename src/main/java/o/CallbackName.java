/*
 * Immutable wrapper around a non-null name that is compared and hashed by that name alone. The
 * constructor throws when the name is null, and toString uses a label that differs from the class
 * name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackName {
    private final String name;

    public CallbackName(String str) {
        Intrinsics.checkNotNullParameter(str, "_name");
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackName)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.name, (Object) ((CallbackName) obj).name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return "ReactCallBack(_name=" + this.name + ')';
    }
}
