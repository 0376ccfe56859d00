/*
 * RxJava Consumer that ignores each emitted value and instead passes its stored listener to
 * ResponseListenerCalls.notifyListener.
 */
package app;

import com.alralin.commons.ResponseListener;

import io.reactivex.functions.Consumer;

public final class ResponseListenerAction implements Consumer<Object> {
    public final ResponseListener listener;

    public ResponseListenerAction(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseListenerCalls.notifyListener(this.listener);
    }
}
