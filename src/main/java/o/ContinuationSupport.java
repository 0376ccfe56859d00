/*
 * Helpers for ObservableLong and listener wrapping. asObservable builds a new ObservableLong with
 * argument 1 for ordinary keys. For TextViewBindingAdapter$BeforeTextChanged keys it reuses their
 * existing instance or builds one with argument 2. The other two methods wrap their second
 * argument and pass it to key.$values.
 */
package o;

public final class ContinuationSupport {

	public static final <T> ObservableLong<T> asObservable(ContinuationHandle<? super T> key) {
		if (!(key instanceof TextViewBindingAdapter$BeforeTextChanged)) {
			return new ObservableLong<>(key, 1);
		}
		// Reuse the existing instance when it allows it
		ObservableLong reusable = ((TextViewBindingAdapter$BeforeTextChanged) key).valueOf();
		if (reusable != null) {
			// An existing instance whose ah$b() returns false is dropped, falling through to a new
			// instance built with 2.
			if (!reusable.ah$b()) {
				reusable = null;
			}
			if (reusable != null) {
				return reusable;
			}
		}
		return new ObservableLong<>(key, 2);
	}

	public static final void addListChangedCallback(
	ObservableInt$1<?> key, VideoViewBindingAdapter key2) {
		key.$values(new
		ViewDataBinding$WeakListListener(key2));
	}

	public static final void bindListChangedCallback(
	ObservableInt$1<?> key, ListNode key2) {
		key.$values(new
		RemoveNodeOnCancel(key2));
	}
}
