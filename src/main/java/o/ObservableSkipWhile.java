/*
 * Operator that drops items from the start of an upstream sequence while a predicate holds. From
 * the first item that fails the predicate onward, it emits every item, that one included. Each
 * subscription wraps the downstream observer in a SkipWhileObserver. That observer is also handed
 * downstream as the Disposable, so disposal reaches the upstream. Errors and completion pass
 * straight through.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;

public final class ObservableSkipWhile<T> extends AbstractObservableWithUpstream<T, T>
{
    final Predicate<? super T> predicate;
    
    public ObservableSkipWhile(final ObservableSource<T> source, final Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }
    
    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        this.source.subscribe(new SkipWhileObserver<>(observer, this.predicate));
    }
    
    static final class SkipWhileObserver<T> implements Observer<T>, Disposable
    {
        final Observer<? super T> downstream;
        Disposable upstream;
        /**
         * False until the predicate first returns false. Once set it is never cleared, so later
         * items skip the predicate. Example: with x < 3 over 1, 2, 5, 1, only 5 and 1 are emitted.
         */
        boolean notSkipping;
        final Predicate<? super T> predicate;
        
        SkipWhileObserver(final Observer<? super T> downstream, final Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }
        
        @Override
        public void onSubscribe(final Disposable disposable) {
            // validate rejects a null or a second Disposable, so upstream is set at most once
            // before downstream receives onSubscribe.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
        
        @Override
        public void dispose() {
            this.upstream.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
        
        // Drops items while the predicate holds, then passes everything through.
        @Override
        public void onNext(final T t) {
            if (this.notSkipping) {
                this.downstream.onNext(t);
            }
            else {
                boolean test;
                try {
                    test = this.predicate.test(t);
                }
                catch (Throwable e) {
                    // Fatal errors are rethrown. Others first cancel the upstream so no more items
                    // arrive, then end the stream downstream with the error.
                    Exceptions.throwIfFatal(e);
                    this.upstream.dispose();
                    this.downstream.onError(e);
                    return;
                }
                if (!test) {
                    this.notSkipping = true;
                    this.downstream.onNext(t);
                }
            }
        }
        
        @Override
        public void onError(final Throwable t) {
            this.downstream.onError(t);
        }
        
        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
