package app;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/**
 * A Maybe operator over one upstream source (RxJava 2 keeps its own, AbstractMaybeWithUpstream,
 * package-private): what app.MapOperator extends.
 */
public abstract class UpstreamOperator<T, R> extends Maybe<R> {
    protected final MaybeSource<T> source;

    protected UpstreamOperator(MaybeSource<T> source) {
        this.source = source;
    }
}
