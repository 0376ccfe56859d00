/*
 * Click listener that passes the fragment captured at construction to
 * WalletCredentialInputFragment.requestOtp on every click; the clicked View is never used.
 */
package app;

import android.view.View;

import com.alralin.ui.wallets.WalletCredentialInputFragment;

public final class CredentialInputClickListener implements View.OnClickListener {
    public final WalletCredentialInputFragment fragment;

    public CredentialInputClickListener(WalletCredentialInputFragment walletCredentialInputFragment) {
        this.fragment = walletCredentialInputFragment;
    }

    public final void onClick(View view) {
        WalletCredentialInputFragment.requestOtp(this.fragment);
    }
}
