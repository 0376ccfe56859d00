/*
 * Click listener that ignores the clicked View and passes the fragment captured at construction to
 * the static WalletVerifyInputFragment.handleClick.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class WalletVerifyClickListener implements View.OnClickListener {
    public final WalletVerifyInputFragment fragment;

    public WalletVerifyClickListener(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletVerifyInputFragment.handleClick(this.fragment);
    }
}
