package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The serialized form of an o.AbstractSerializer (RxJava's serialized subject), which its
 * nullable() makes: the calls reach the wrapped one through o.SerializingProcessor, one at a time,
 * and observers subscribe to the wrapped one.
 */
final class SerializedSubject<T> extends AbstractSerializer<T> {
    final AbstractSerializer<T> actual;
    private final SerializingProcessor serializer;

    SerializedSubject(final AbstractSerializer<T> actual) {
        this.actual = actual;
        this.serializer = new SerializingProcessor(new BaseProcessor() {
            @Override
            public void onSubscribe(Disposable d) {
                actual.onSubscribe(d);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(Object value) {
                actual.onNext((T) value);
            }

            @Override
            public void onError(Throwable e) {
                actual.onError(e);
            }

            @Override
            public void onComplete() {
                actual.onComplete();
            }
        });
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.actual.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.serializer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        this.serializer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        this.serializer.onError(e);
    }

    @Override
    public void onComplete() {
        this.serializer.onComplete();
    }
}
