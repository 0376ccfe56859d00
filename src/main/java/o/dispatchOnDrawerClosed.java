package o;

/**
 * States are singletons. toString gives the simple class name, and hashCode follows it, so equal
 * names hash equally.
 */
public abstract class dispatchOnDrawerClosed {
    private dispatchOnDrawerClosed() {
    }

    public static final class Loading extends dispatchOnDrawerClosed {
        public static final dispatchOnDrawerClosed.Loading INSTANCE = new dispatchOnDrawerClosed.Loading();

        private Loading() {
            super((byte) 0);
        }
    }

    public static final class Empty extends dispatchOnDrawerClosed {
        public static final dispatchOnDrawerClosed.Empty INSTANCE = new dispatchOnDrawerClosed.Empty();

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
     * The byte value is ignored. This overload lets subclasses outside this file reach the private
     * constructor.
     */
    public dispatchOnDrawerClosed(byte b) {
        this();
    }
}
