/*
 * Adapts an Apollo GraphQL call into an RxJava Observable of responses. Each subscription clones
 * the call and ties the emitter's disposal to cancelling that clone. It then forwards the callback
 * events: a response becomes onNext, a failure becomes onError, and the COMPLETED status event
 * becomes onComplete, each only while the emitter is not disposed.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.internal.util.Cancelable;

public class ApolloObservables {
    public static <T> Observable<Response<T>> toObservable(final ApolloCall<T> call) {
        Utils.checkNotNull(call, "call == null");
        return Observable.create((io.reactivex.ObservableOnSubscribe<Response<T>>) emitter -> {
            // Each subscription gets a fresh copy, so several subscribers each enqueue their own
            // call and the call passed in is never enqueued here.
            ApolloCall newCall = call.toBuilder().build();
            // This is set before enqueue, so a dispose that arrives while the request is running
            // cancels it.
            ApolloObservables.attachDisposable(emitter, newCall);
            newCall.enqueue(new ApolloCall.Callback() {
                @Override
                public void onResponse(Response response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    // A fatal error is rethrown first, even when the subscriber is already disposed.
                    Exceptions.throwIfFatal(e);
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    // Other status events are ignored, and completion is signalled only by
                    // COMPLETED.
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }

    private static <T> void attachDisposable(ObservableEmitter<T> emitter, Cancelable call) {
        emitter.setDisposable(createDisposable(call));
    }

    private static Disposable createDisposable(final Cancelable call) {
        // Disposal state is read from the call itself, so cancelling the call by any other route
        // also reports the subscription as disposed.
        return new Disposable() {
            @Override
            public boolean isDisposed() {
                return call.isCanceled();
            }

            @Override
            public void dispose() {
                call.cancel();
            }
        };
    }
}
