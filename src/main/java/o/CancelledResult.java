/*
 * Wraps a continuation's cancellation as an ExceptionalResult. When no cause is given, it supplies
 * a CancellationException naming the continuation. A one-shot atomic flag lets exactly one
 * tryResume call win.
 */
package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledResult extends
ExceptionalResult {

	private static final
	AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(CancelledResult.class, "_resumed");
	/**
	 * Stays 0 until the first successful tryResume sets it to 1; later calls see 1 and fail.
	 */
	private volatile int _resumed = 0;

	public CancelledResult(kotlin.coroutines.Continuation<?> uCont, Throwable cause, boolean handled) {
		super(
				cause == null ? (Throwable) new CancellationException(new StringBuilder().append("Continuation ").append(uCont).append(" was cancelled normally").toString()) : cause, handled);
	}

	// Succeeds only for the first caller
	public final boolean tryResume() {
		return updater.compareAndSet(this, 0, 1);
	}
}
