package o;

public final class ExecutionBindings {

	/**
	 * Creates a binding that wraps the current thread.
	 *
	 * @return the <em>Current thread wrapper</em>.
	 */
	public static final safeUnbox currentThreadBinding() {
		// Binds whichever thread calls this method, fixed at creation time.
		return (safeUnbox) new CurrentThreadBinding(Thread.currentThread());
	}
}
