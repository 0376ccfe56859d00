package o;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's CompositeDisposable under the name the files give it: {@code $values(d)} adds a
 * subscription, {@code $values()} disposes of those held and keeps the group usable.
 */
public final class hasSpans implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean $values(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void $values() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
