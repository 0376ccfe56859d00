package o;

/**
 * Disposes the wrapped disposable whenever invoked; the throwable passed in is never inspected.
 */
final class DisposeOnCancel extends ObservableInt {
    private final Disposable disposable;

    public DisposeOnCancel(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(Object obj) {
        accept((Throwable) obj);
        return UnitResult.INSTANCE;
    }

    @Override
    public final void accept(Throwable th) {
        this.disposable.dispose();
    }

    public final String toString() {
        return "DisposeOnCancel[" + this.disposable + ']';
    }
}
