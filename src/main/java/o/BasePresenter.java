package o;

/**
 * The name o/ gives the screen presenter (common's files name it too): shared.BasePresenter.
 */
public abstract class BasePresenter<T> extends shared.BasePresenter<T> {
}
