package shared;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class BatchingInterceptor implements ApolloInterceptor {
    /**
     * Holds only the latest request; each interceptAsync overwrites it, so dispose withdraws just
     * that one. Null before the first call, making dispose a no-op.
     */
    private PendingRequest pendingCall;
    private final Batcher batcher;

    public BatchingInterceptor(Batcher batcher) {
        Intrinsics.checkNotNullParameter(batcher, "batcher");
        this.batcher = batcher;
    }

    // Hands the request to the batcher instead of passing it down the chain.
    @Override
    public void interceptAsync(ApolloInterceptor.InterceptorRequest request, InterceptorChain chain, Executor dispatcher, ApolloInterceptor.CallBack callBack) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        PendingRequest it = new PendingRequest(request, callBack);
        // The chain is never proceeded here, so the request leaves only through the batcher.
        this.batcher.enqueue(it);
        UnitValue unit = UnitValue.INSTANCE;
        this.pendingCall = it;
    }

    // Withdraws the last queued request from the batcher.
    @Override
    public void dispose() {
        PendingRequest call = this.pendingCall;
        if (call != null) {
            this.batcher.remove(call);
        }
    }
}
