/*
 * Runs the wallet-linking credential screen. It shows a logo and title for the chosen wallet and
 * the customer's phone number taken from the decoded request, and on continue it asks the wallet
 * service to send an OTP to that phone. Its inputs live in fragment arguments, and applyArguments
 * can overwrite them. authModel is decoded from base64Request on first use and then kept, so new
 * arguments should be applied before the view is created. The continue click goes through the
 * companion's requestOtp. Its outcome reaches the host only through the WalletLinkListener
 * captured in onAttach.
 */
package com.alralin.ui.wallets

import android.content.Context
import app.CredentialInputClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import o.WalletArgs.WalletCredentialInputArgs
import o.WalletEvents
import o.WalletLinkListener
import o.fragmentArgument

class WalletCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
        FragmentWalletCredentialInputBinding::inflate

    /**
     * These argument keys are the same strings WalletLinkActivity.newIntent uses for its extras.
     */
    private var base64Request: String by fragmentArgument("base64_request", "")
    private var wallet: Wallet by fragmentArgument("wallet_type", Wallet.PAYTM)
    private var checksum: String by fragmentArgument("checksum", "")
    private var isMobileNumberEditable: Boolean by fragmentArgument("credential_editable", false)
    /**
     * Because this is lazy, a later applyArguments call that changes base64Request does not change
     * the model already decoded here.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    /**
     * This stays null unless the host context implements WalletLinkListener, and then OTP success
     * and failure go to no one.
     */
    private var listener: WalletLinkListener? = null

    /** Overwrites the values held in the fragment arguments with the given ones. */
    fun applyArguments(arguments: WalletCredentialInputArgs) {
        this.base64Request = arguments.base64Request
        this.wallet = arguments.wallet
        this.checksum = arguments.checksum
        this.isMobileNumberEditable = arguments.isMobileNumberEditable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletLinkListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("Link Wallet")
        // This is the first read of authModel in the view's lifecycle, so the request is decoded
        // here.
        WalletEvents.linkWalletViewed(authModel, wallet.name)
        // Only ALRALIN hides the badge. AMAZONPAY matches the empty else branch, so no logo
        // resource is set for it.
        when (wallet) {
            Wallet.PAYTM -> binding.logo.setImageResource(R.drawable.ic_paytm_logo)
            Wallet.MOBIKWIK -> binding.logo.setImageResource(R.drawable.ic_mobikwik_logo)
            Wallet.PHONEPE -> binding.logo.setImageResource(R.drawable.ic_phonepe_logo)
            Wallet.ALRALIN -> {
                binding.logo.setImageResource(R.drawable.alralin_red)
                binding.alralinBadge.visibility = View.GONE
            }
            else -> {
            }
        }
        // walletName supplies the display name, so Wallet.ALRALIN formats as "AlraLin".
        binding.title.text = getString(R.string.link_wallet_with, walletName)
        // The phone can be null; requestOtp turns that case into a send error without a network
        // call.
        binding.phoneText.text = authModel.customer.phone
        binding.descriptionText.setText(R.string.account_link_desc)
        binding.backButton.setOnClickListener {
            finishActivity()
        }
        binding.continueButton.setOnClickListener(CredentialInputClickListener(this))
    }

    override fun onPause() {
        super.onPause()
        // This dismisses the soft keyboard whenever the screen leaves the foreground, including
        // when the activity swaps in the OTP screen.
        activity?.hideKeyboard()
    }

    /**
     * The when has no else branch, so it must cover every Wallet value, and adding a constant to
     * Wallet breaks compilation here.
     */
    private val walletName: String by lazy {
        when (wallet) {
            Wallet.AMAZONPAY -> "AmazonPay"
            Wallet.PAYTM -> "Paytm"
            Wallet.MOBIKWIK -> "MobiKwik"
            Wallet.PHONEPE -> "PhonePe"
            Wallet.ALRALIN -> "AlraLin"
        }
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
        // loading ends.
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun notifyOtpSent(mobileNumber: String, validateToken: String) {
        listener?.onOtpSent(mobileNumber, validateToken)
    }

    private fun showSendOtpError() {
        listener?.onSendOtpError()
    }

    private fun finishActivity() {
        // When the fragment is detached there is no activity, and the call does nothing.
        val activity = activity ?: return
        activity.finish()
    }

    private fun requestOtp() {
        val mobileNumber = authModel.customer.phone
        if (mobileNumber == null) {
            showSendOtpError()
            return
        }
        // The callback may get Loading, which shows the bar, then Complete or Error, which both
        // hide it. Any other response is ignored.
        AlraLin.getWallet().sendOtp(
            mobileNumber,
            base64Request,
            checksum,
            wallet,
            ResponseListener { resp ->
                if (resp is Response.Complete<*>) {
                    hideProgress()
                    // The number passed on comes from the service result, not from authModel. The
                    // host then replaces this screen with the OTP screen.
                    notifyOtpSent(
                        (resp.data as SendOtpResult).mobileNumber,
                        (resp.data as SendOtpResult).validateToken
                    )
                } else if (resp is Response.Error) {
                    hideProgress()
                    showSendOtpError()
                } else if (resp == Response.Loading) {
                    showProgress()
                }
            },
            false
        )
    }

    companion object {
        /** The continue button's click (app.CredentialInputClickListener): sends the OTP. */
        @JvmStatic
        fun requestOtp(fragment: WalletCredentialInputFragment) = fragment.requestOtp()
    }
}
