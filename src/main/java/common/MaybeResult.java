package common;

import io.reactivex.Maybe;

/**
 * A result that comes once or not at all (an Rx Maybe), in the form the app's handlers build
 * it: a value, nothing, a mapped value, or a value in place of an error.
 */
public final class MaybeResult<T> {
    private final Maybe<T> maybe;

    private MaybeResult(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    public static <T> MaybeResult<T> from(Maybe<T> maybe) {
        return new MaybeResult<>(maybe);
    }

    public static <T> MaybeResult<T> just(T value) {
        return new MaybeResult<>(Maybe.just(value));
    }

    public static <T> MaybeResult<T> empty() {
        return new MaybeResult<>(Maybe.empty());
    }

    public <R> MaybeResult<R> map(Mapper<? super T, ? extends R> mapper) {
        return new MaybeResult<>(maybe.map(mapper));
    }

    public MaybeResult<T> onErrorReturn(T value) {
        return new MaybeResult<>(maybe.onErrorReturnItem(value));
    }

    public Maybe<T> toMaybe() {
        return maybe;
    }
}
