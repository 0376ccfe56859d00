/*
 * An ElementSource and ElementHolder that exposes an inner ElementSource through getDelegate.
 */
package o;

public interface ElementSourceWrapper<E> extends ElementHolder, ElementSource<E> {
    ElementSource<E> getDelegate();
}
