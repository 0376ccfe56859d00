package o;

import com.alralin.commons.ResponseListener;

public final class isInBarrier implements ThrowingConsumer {
    public final isInHorizontalChain chain;
    public final ResponseListener listener;

    public isInBarrier(isInHorizontalChain chain, ResponseListener listener) {
        this.chain = chain;
        this.listener = listener;
    }

    @Override // o.ThrowingConsumer
    public final void accept(Object obj) {
        isInHorizontalChain.notifyLoading(this.chain, this.listener);
    }
}
