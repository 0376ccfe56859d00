package o;

/**
 * The screen presenter: shared.BasePresenter.
 */
public abstract class BasePresenter<T> extends shared.BasePresenter<T> {
}
