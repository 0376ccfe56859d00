package app;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

/**
 * Every accepted event restarts the fragment's countdown. The event object is ignored.
 */
public final class VerifyInputConsumer implements EventConsumer {
    public final WalletVerifyInputFragment fragment;

    public VerifyInputConsumer(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override
    public final void accept(Object obj) {
        WalletVerifyInputFragment.restartCountdown(this.fragment);
    }
}
