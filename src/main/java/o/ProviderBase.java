package o;

import java.util.function.BooleanSupplier;

/**
 * Base class that extends {@link getEmptyLocaleList} and keeps a reference to a
 * {@link getProvider} instance.
 */
abstract class ProviderBase extends getEmptyLocaleList {

	// Wrapped provider
	private final getProvider provider;

	ProviderBase(getProvider provider, HandlerKt$postAtTime$runnable$1 o) {

		super(o);

		// Stored unchanged; getProvider returns this same reference to subclasses.
		this.provider = provider;
	}

	/**
	 * Retrieves the wrapped provider and exposes this to all sub classes / implementations.
	 *
	 * @return the wrapped provider.
	 */
	getProvider getProvider() {
		return provider;
	}

	static class TwoCallCondition extends ProviderBase implements BooleanSupplier {

		// Number of calls; used to keep the state.
		private int count;

		TwoCallCondition(getProvider provider, HandlerKt$postAtTime$runnable$1 o) {

			super(provider, o);
		}

		// True only on the second call.
		@Override
		public boolean getAsBoolean() {
			// Pre-increment: call one and calls three onward give false, call two true; count
			// never resets.
			return ++count == 2;
		}
	}

}
