/*
 * Declares one method, get, that supplies an untyped Object on demand.
 */
package o;

public interface ObjectProvider {
    Object get();
}
