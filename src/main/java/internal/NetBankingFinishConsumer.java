/*
 * Consumer that ignores its argument and calls NetBankingWebViewActivity.handleEvent on every
 * accept.
 */
package internal;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class NetBankingFinishConsumer implements ObjectConsumer {

    @Override
    public final void accept(Object t) {
        NetBankingWebViewActivity.handleEvent();
    }
}
