/*
 * Hands out RxJava Disposables: either a shared, already-disposed no-op instance, or one that runs
 * the given Runnable when disposed.
 */
package app;

import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class DisposableFactory {
    public static io.reactivex.disposables.Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static io.reactivex.disposables.Disposable create(Runnable runnable) {
        // A null runnable throws NullPointerException with this message.
        Intrinsics.checkNotNull(runnable, "run is null");
        return Disposables.fromRunnable(runnable);
    }
}
