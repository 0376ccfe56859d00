package common;

import com.apollographql.apollo.cache.normalized.NormalizedCache;
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChainBuilder<T extends NormalizedCache> {
    private ChainBuilder<? extends NormalizedCache> next;

    public abstract T create();

    // Creates this link and, when a next builder exists, chains it onto that builder's result.
    public final NormalizedCache build(RecordFieldJsonAdapter recordFieldAdapter) {
        // The check runs even when no next builder exists.
        Intrinsics.checkNotNullParameter(recordFieldAdapter, "recordFieldAdapter");
        ChainBuilder<? extends NormalizedCache> nextBuilder = this.next;
        // This link's create() runs before the next builder's, and the chain recurses once per
        // link.
        return nextBuilder != null ? create().chain(nextBuilder.build(recordFieldAdapter)) : create();
    }
}
