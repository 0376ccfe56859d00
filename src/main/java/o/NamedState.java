/*
 * A closed set of singleton states, Loading and Empty, each identified by its Kotlin simple class
 * name. toString returns that name and hashCode hashes it, so states with the same name hash
 * alike.
 */
package o;

public abstract class NamedState {
    private NamedState() {
    }

    public static final class Loading extends NamedState {
        public static final NamedState.Loading INSTANCE = new NamedState.Loading();

        private Loading() {
            super((byte) 0);
        }
    }

    public static final class Empty extends NamedState {
        public static final NamedState.Empty INSTANCE = new NamedState.Empty();

        private Empty() {
            super((byte) 0);
        }
    }

    @Override
    public String toString() {
        String name = KotlinReflection.getKotlinClass(getClass()).getSimpleName();
        return name;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Ignores the byte and delegates to the private constructor.
     */
    public NamedState(byte b) {
        this();
    }
}
