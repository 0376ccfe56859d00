package o;

import io.reactivex.Observable;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.exception.ApolloException;

public class ApolloObservables {
    public static <T> Observable<onCreate<T>> toObservable(final ApolloCall<T> call) {
        ComponentActivity$5.Instrument(call, "call == null");
        // The body runs once per subscription, so each subscriber makes its own call.
        return Observable.create((io.reactivex.ObservableOnSubscribe<onCreate<T>>) emitter -> {
            ApolloCall newCall = call.Instrument().Instrument();
            // The disposable is attached before the callback is registered, so disposal takes
            // effect from the start of the request.
            ApolloObservables.attachDisposable(emitter, newCall);
            newCall.values(new ApolloCall.valueOf() {
                @Override
                public void $values(onCreate response) {
                    // Every callback checks disposal first, so a disposed subscriber receives no
                    // further events.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                    }
                }

                @Override
                public void values(ApolloException e) {
                    // The error goes to canOpenPopup even when the subscriber is already disposed.
                    canOpenPopup.valueOf(e);
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void values(ApolloCall.StatusEvent event) {
                    // Only the COMPLETED status ends the stream; other status events are ignored.
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }

    private static <T> void attachDisposable(AccessibilityManagerCompat$AccessibilityStateChangeListenerCompat<T> emitter, bindRcKey call) {
        emitter.setDisposable(createDisposable(call));
    }

    private static removeCollectedSpans createDisposable(final bindRcKey call) {
        return new removeCollectedSpans() {
            @Override
            public boolean isDisposed() {
                return call.ag$a();
            }

            @Override
            public void dispose() {
                call.valueOf();
            }
        };
    }
}
