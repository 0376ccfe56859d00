/*
 * Handler that disposes its held Disposable when invoked, ignoring the Throwable it receives;
 * invoke returns the unit instance after disposing.
 */
package o;

final class DisposeOnCancel extends ObservableInt {
    private final Disposable disposable;

    public DisposeOnCancel(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(Object obj) {
        valueOf((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void valueOf(Throwable th) {
        this.disposable.dispose();
    }

    public final String toString() {
        return "DisposeOnCancel[" + this.disposable + ']';
    }
}
