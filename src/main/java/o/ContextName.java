/*
 * A context element that carries a name string and is stored under the shared static key, so
 * lookups by ContextName.key find it; equality and hashing go by the name alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContextName extends ContextElementBase {
    /**
     * A single key instance is passed to the base constructor, so every ContextName shares it.
     */
    public static final Key key = new Key((byte) 0);
    private final String name;

    // Key under which a ContextName is stored in a context
    public static final class Key implements findColumns.values<ContextName> {
        private Key() {
        }

        /**
         * This public entry point only delegates to the private constructor; the byte argument is
         * ignored.
         */
        public Key(byte b) {
            this();
        }
    }

    public ContextName(String str) {
        super(key);
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + this.name + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextName)) {
            return false;
        }
        ContextName contextName = (ContextName) obj;
        return Intrinsics.areEqual((Object) this.name, (Object) contextName.name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
