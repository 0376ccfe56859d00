package o;

import io.reactivex.disposables.Disposable;

/**
 * Three boolean checks against the same Disposable argument.
 */
public interface CheckedTextViewCompat$Api14Impl {
    boolean InstrumentAction(Disposable interpolatevalue);

    boolean valueOf(Disposable interpolatevalue);

    boolean Instrument(Disposable interpolatevalue);

}
