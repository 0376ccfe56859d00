/*
 * Hosts the wallet-linking flow. It is started through newIntent, which packs the wallet, request,
 * checksum and editable flag as extras. It shows the credential fragment first and switches to the
 * OTP fragment when told an OTP was sent. It finishes with the linked wallet's details. It serves
 * as the WalletLinkListener for its fragments, so all screen changes come in through those
 * callbacks.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import o.ToolbarLayoutBinding
import o.WalletFragments
import o.WalletLinkListener
import o.WalletLinkScreen
import o.showSnackbar

class WalletLinkActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), WalletLinkListener {

    companion object {
        fun newIntent(
            context: Context,
            wallet: Wallet,
            base64Request: String,
            checksum: String,
            credentialEditable: Boolean
        ): Intent {
            // These extra keys must match the lazy readers below and the credential fragment's
            // argument keys.
            val intent = Intent(context, WalletLinkActivity::class.java)
            intent.putExtra("wallet_type", wallet)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            intent.putExtra("credential_editable", credentialEditable)
            return intent
        }
    }

    private val base64Request: String by lazy {
        // Extras are read on first use, and missing ones fall back to the defaults written in each
        // reader.
        intent.extras?.getString("base64_request", null) ?: ""
    }
    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }
    private val isCredentialEditable: Boolean by lazy {
        intent.extras?.getBoolean("credential_editable", false) ?: false
    }
    private val wallet: Wallet by lazy {
        // wallet_type must be present as a Wallet. Unlike the other extras it has no fallback, so
        // the cast throws when it is missing.
        intent.extras?.getSerializable("wallet_type") as Wallet
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
        ActivityPaytmLinkFlowBinding::inflate

    override fun toolbarLayout(): ToolbarLayoutBinding = binding.toolbarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupViews()
        // On recreation the fragment manager restores the current fragment, so the credential
        // screen is added only on first creation.
        if (savedInstanceState == null) {
            showScreen(WalletLinkScreen.Credential(base64Request, checksum, isCredentialEditable))
        }
    }

    private fun showScreen(screen: WalletLinkScreen) {
        val fragment = when (screen) {
            is WalletLinkScreen.Credential -> WalletFragments.credentialInput(
                wallet, screen.base64Request, screen.checksum, screen.isCredentialEditable
            )
            is WalletLinkScreen.Otp -> {
                // Only the OTP screen's title is set here; the credential fragment sets its own
                // title in onViewCreated.
                setToolbarTitle("Verify OTP")
                // The OTP fragment gets the activity's own request and checksum rather than the
                // copies carried in the screen object.
                WalletFragments.otp(
                    wallet, base64Request, checksum, screen.mobileNumber, screen.validateToken
                )
            }
        }
        replaceFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        // No back stack entry is added, so the credential fragment is not kept to return to after
        // the OTP screen replaces it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onOtpSent(mobileNumber: String, validateToken: String) {
        // The credential fragment calls this after a successful send, which moves the flow to the
        // OTP screen.
        showScreen(WalletLinkScreen.Otp(base64Request, checksum, mobileNumber, validateToken))
    }

    override fun onSendOtpError() {
        // The snackbar is anchored on the window's content view, and the safe call skips it if
        // that view is not found.
        window.decorView.findViewById<View>(android.R.id.content)
            ?.showSnackbar("", "Couldn't send OTP. Please try again.", false)
    }

    override fun onWalletLinked(walletDetails: WalletDetails) {
        finishWithCompleteResult(walletDetails)
    }
}
