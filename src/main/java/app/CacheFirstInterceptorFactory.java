/*
 * Supplies Apollo interceptors that first pass each request down the chain with fetchFromCache
 * set. If that attempt fails, the interceptor sends the same request again with fetchFromCache
 * cleared. Each call to newInterceptor builds a fresh interceptor, so every interceptor has its
 * own disposed flag. Fetch-source, response and completion callbacks from the cache attempt are
 * forwarded unchanged to the caller's callback; only failure is intercepted.
 */
package app;

import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.concurrent.Executor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

public final class CacheFirstInterceptorFactory implements InterceptorFactory {
    @Override
    public final ApolloInterceptor newInterceptor() {
        return new CacheFirstInterceptor();
    }

    // Tries the cache first and repeats the request without the cache if that fails.
    static final class CacheFirstInterceptor implements ApolloInterceptor {
        /**
         * Volatile because dispose and the failure callback can run on different threads; once the
         * flag is set, a cache failure no longer starts the network request.
         */
        volatile boolean disposed;

        private CacheFirstInterceptor() {
        }

        @Override
        public final void interceptAsync(final InterceptorRequest request, final ApolloInterceptorChain callStack, final Executor dispatcher, final CallBack callBack) {
            callStack.proceedAsync(request.toBuilder().fetchFromCache(true).build(), dispatcher, new CallBack() {
                @Override
                public final void onFailure(ApolloException apolloException) {
                    // The caller's own callBack is passed to the second proceedAsync, so every
                    // outcome of the network attempt reaches the caller directly, with no further
                    // retry.
                    if (!disposed) {
                        InterceptorRequest networkRequest = request.toBuilder().fetchFromCache(false).build();
                        callStack.proceedAsync(networkRequest, dispatcher, callBack);
                    }
                }

                @Override
                public final void onFetch(FetchSourceType fetchSourceType) {
                    callBack.onFetch(fetchSourceType);
                }

                @Override
                public final void onResponse(InterceptorResponse interceptorResponse) {
                    callBack.onResponse(interceptorResponse);
                }

                @Override
                public final void onCompleted() {
                    callBack.onCompleted();
                }
            });
        }

        @Override
        public final void dispose() {
            this.disposed = true;
        }
    }
}
