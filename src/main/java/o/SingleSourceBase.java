/*
 * Gives single-value sources a shared entry point: subscribe rejects a null observer, lets the
 * plugin hook replace it, checks the replacement is not null, and then delegates to the subclass's
 * subscribeActual.
 */
package o;

import java.util.Objects;
import io.reactivex.SingleObserver;

public abstract class SingleSourceBase<T> implements SingleSubscribable<T> {
    @Override
    public final void subscribe(SingleResultObserver<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        observer = PluginHooks.onSubscribe(this, observer);
        try {
            Objects.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(observer);
            return;
        }
        catch (final NullPointerException ex) {
            throw ex;
        }
        catch (final Throwable t) {
            ErrorChecks.checkFatal(t);
            final NullPointerException ex2 = new NullPointerException("subscribeActual failed");
            ex2.initCause(t);
            throw ex2;
        }
    }

    protected abstract void subscribeActual(final SingleResultObserver<? super T> observer);
}
