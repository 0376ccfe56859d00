/*
 * Exposes a binding object and whether one is currently available.
 */
package o;

public interface ViewBindingProvider {
    ViewDataBinding$8 getBinding();

    boolean hasBinding();
}
