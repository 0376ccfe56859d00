package o;

public final class ExecutionBindings {

	/**
	 * Creates a binding that wraps the current thread.
	 *
	 * @return the <em>Current thread wrapper</em>.
	 */
	public static final ThreadBinding currentThreadBinding() {
		// Binds whichever thread calls this method, fixed at creation time.
		return (ThreadBinding) new CurrentThreadBinding(Thread.currentThread());
	}
}
