/*
 * Used as a callback: invoke casts its argument to Throwable and forwards it to valueOf, then
 * returns the Unit instance. The future's toString is included in this handler's own.
 */
package o;

import java.util.concurrent.Future;

final class FutureCancellingHandler extends ObservableInt {

	private final Future<?> future;

	public FutureCancellingHandler(Future<?> future) {
		this.future = future;
	}

	@Override

	public Object invoke(Object o) {
		valueOf((Throwable) o);
		return UnitValue.INSTANCE;
	}

	// Cancels the future only when a cause is given
	@Override

	public void valueOf(Throwable th) {
		if (th != null) {
			// false lets a task that has already started run on, instead of interrupting its
			// thread.
			future.cancel(false);
		}
	}

	@Override
	public String toString() {
		return new StringBuilder().append("CancelFutureOnCancel[").append(future).append(']').toString();
	}
}
