/*
 * Routes each intercepted request into a shared BatchPoller rather than down the interceptor
 * chain, so the poller decides when the request is sent. interceptAsync wraps the request and its
 * callback in a QueryToBatch, enqueues that entry and records it in pendingCall. dispose later
 * reads that field to pull the entry back out of the poller's queue.
 */
package shared;

import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;
import com.apollographql.apollo.internal.batch.BatchPoller;
import com.apollographql.apollo.internal.batch.QueryToBatch;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BatchingInterceptor implements ApolloInterceptor {
    /**
     * Holds only the most recent QueryToBatch, and stays null until interceptAsync first runs, in
     * which case dispose does nothing.
     */
    private QueryToBatch pendingCall;
    private final BatchPoller batcher;

    public BatchingInterceptor(BatchPoller batcher) {
        Intrinsics.checkNotNullParameter(batcher, "batcher");
        this.batcher = batcher;
    }

    // Hands the request to the batcher instead of passing it down the chain.
    @Override
    public void interceptAsync(ApolloInterceptor.InterceptorRequest request, ApolloInterceptorChain chain, Executor dispatcher, ApolloInterceptor.CallBack callBack) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        QueryToBatch it = new QueryToBatch(request, callBack);
        this.batcher.enqueue(it);
        Unit unit = Unit.INSTANCE;
        // The entry is recorded after it is enqueued. A second call on the same interceptor
        // therefore replaces the earlier entry, and dispose can withdraw only the later one.
        this.pendingCall = it;
    }

    // Withdraws the last queued request from the batcher.
    @Override
    public void dispose() {
        QueryToBatch call = this.pendingCall;
        if (call != null) {
            this.batcher.removeFromQueue(call);
        }
    }
}
