/*
 * A callback that, when invoked, passes InstrumentAction() cast to ParentHandle through the held
 * observable's valueOf and hands the result to its values method.
 */
package o;

public final class ChildCancellationHandler extends
ViewDataBinding$1 {

	public final ObservableLong<?> observable;

	public ChildCancellationHandler(ObservableLong<?> key) {
		this.observable = key;
	}

	@Override

	public Object invoke(Object o) {
		// A non-Throwable argument fails the cast with ClassCastException.
		valueOf((Throwable) o);
		return UnitValue.INSTANCE;
	}

	@Override

	public void valueOf(Throwable th) {
		this.observable.values(this.observable.valueOf((ParentHandle) InstrumentAction()));
	}
}
