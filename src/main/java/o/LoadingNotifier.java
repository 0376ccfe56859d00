/*
 * Reactive consumer that ignores the emitted item and reports a loading state for the stored
 * listener through WalletDetailsRequester.onLoading.
 */
package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.functions.Consumer;

public final class LoadingNotifier implements Consumer<Object> {
    public final ResponseListener listener;

    public LoadingNotifier(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        WalletDetailsRequester.onLoading(this.listener);
    }
}
