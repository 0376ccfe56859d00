package o;

import io.reactivex.internal.disposables.DisposableContainer;

/**
 * RxJava's DisposableContainer: the set a worker's scheduled tasks are added to and removed from.
 */
public interface DisposableTracker extends DisposableContainer {
}
