package o;

/**
 * Holds disposables to dispose later ({@code o/DisposableGroup}): add one, remove one (disposing
 * it), or ask whether one is held.
 */
public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean contains(Disposable disposable);
}
