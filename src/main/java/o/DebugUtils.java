/*
 * Base class whose toString returns the string form of the object supplied by delegate().
 */
package o;

public abstract class DebugUtils {
    protected abstract Object delegate();

    protected DebugUtils() {
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
