package o;

import io.reactivex.disposables.Disposable;

/**
 * Joins getButtonTintList and Disposable and adds no methods.
 */
public interface CheckedTextViewCompat$Api16Impl extends getButtonTintList, Disposable {
}
