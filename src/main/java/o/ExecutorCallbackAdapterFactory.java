/*
 * Adapts Retrofit service methods that return Call<T> so that their async callbacks are delivered
 * on a given executor. get is asked once per method: it declines other return types, finds T, and
 * picks the executor or none. The adapter it returns wraps each Call in ExecutorCallbackCall,
 * which forwards every call to the delegate and only reroutes enqueue's callbacks through the
 * executor.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.SkipCallbackExecutor;

/**
 * The call adapter o.DefaultMethodInvoker makes for a callback executor (Retrofit's
 * DefaultCallAdapterFactory, package-private in Retrofit): a Call stays a Call, and its callbacks
 * run on the executor unless the method is marked @SkipCallbackExecutor.
 */
final class ExecutorCallbackAdapterFactory extends CallAdapter.Factory {
    private final Executor callbackExecutor;

    ExecutorCallbackAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask the next factory for other return types.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        // A raw Call has no type argument from which to take the body type.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Takes the upper bound, so Call<? extends Foo> and Call<Foo> both give Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Decided once per method from its annotations, not per call.
        final Executor executor = isSkipped(annotations) ? null : callbackExecutor;
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                // With no executor, the call is handed back unwrapped, and callbacks run on
                // whatever thread the delegate uses.
                return executor == null ? call : new ExecutorCallbackCall<>(executor, call);
            }
        };
    }

    private static boolean isSkipped(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof SkipCallbackExecutor) {
                return true;
            }
        }
        return false;
    }

    static final class ExecutorCallbackCall<T> implements Call<T> {
        final Executor callbackExecutor;
        final Call<T> delegate;

        ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            // Checked before enqueueing, so a null fails here rather than later on the executor.
            if (callback == null) {
                throw new NullPointerException("callback == null");
            }
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    // The callback gets the wrapper, not the delegate, so clone or cancel on it
                    // keep going through the executor.
                    callbackExecutor.execute(() -> {
                        // A call cancelled meanwhile reports the cancel, not the response.
                        if (delegate.isCanceled()) {
                            callback.onFailure(ExecutorCallbackCall.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(ExecutorCallbackCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    // Failures hop to the executor too, with no cancel check.
                    callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackCall.this, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous: runs on the caller's thread, and the executor is not used.
            return delegate.execute();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @SuppressWarnings("CloneDoesntCallSuperClone")
        @Override
        public Call<T> clone() {
            // The copy wraps a fresh delegate clone with the same executor, so it can be enqueued
            // again and still delivers there.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
