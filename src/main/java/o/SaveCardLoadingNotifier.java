/*
 * Connects a subscription's subscribe step to SaveCardRequest: accept ignores its argument and
 * reports loading for the held request to the held listener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class SaveCardLoadingNotifier implements ThrowingConsumer {
    public final SaveCardRequest chain;
    public final ResponseListener listener;

    public SaveCardLoadingNotifier(SaveCardRequest chain, ResponseListener listener) {
        this.chain = chain;
        this.listener = listener;
    }

    @Override // o.ThrowingConsumer
    public final void accept(Object obj) {
        SaveCardRequest.notifyLoading(this.chain, this.listener);
    }
}
