package app;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

import io.reactivex.functions.Consumer;

/**
 * The countdown's error consumer: every accepted event ends the fragment's countdown with the resend
 * button (restartCountdown). The event object is ignored.
 */
public final class VerifyInputConsumer implements Consumer<Object> {
    public final WalletVerifyInputFragment fragment;

    public VerifyInputConsumer(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override
    public final void accept(Object obj) {
        WalletVerifyInputFragment.restartCountdown(this.fragment);
    }
}
