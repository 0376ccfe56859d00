package o;

import com.alralin.commons.ResponseListener;

public final class isInBarrier implements findFocus {
    public final isInHorizontalChain chain;
    public final ResponseListener listener;

    public isInBarrier(isInHorizontalChain chain, ResponseListener listener) {
        this.chain = chain;
        this.listener = listener;
    }

    @Override // o.findFocus
    public final void accept(Object obj) {
        isInHorizontalChain.notifyLoading(this.chain, this.listener);
    }
}
