package internal;

import com.alralin.commons.ResponseListener;

import io.reactivex.functions.Consumer;

/**
 * Adapts a ResponseListener to RxJava's Consumer: on subscription the listener is told Loading.
 */
public final class LoadingNotifier implements Consumer<Object> {
    public final ResponseListener listener;

    public LoadingNotifier(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    /**
     * The incoming object is ignored, and each call just dispatches to the listener.
     */
    @Override
    public final void accept(Object obj) {
        CardPaymentRequest.showLoading(this.listener);
    }
}
