/*
 * Shows a waiting screen while a wallet is created, then reports the outcome to the hosting
 * context. Once the view exists, analytics is set up from the encoded request, labels are chosen
 * by the JIT flag, and an automatic credit order is placed. Its payment result is then paired with
 * a wallet details fetch and sent as a WalletCreated event. If the order fails, a retry sheet is
 * shown as a child fragment, and its retry callback is passed to the listener as a Retry event.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import com.lib.dreampay.databinding.FragmentCreatingWalletBinding

import core.AnalyticsTracker
import core.CreatingWalletEvent
import core.CreatingWalletListener
import core.OnboardingArguments
import core.R
import core.RetryBottomSheetFactory
import core.RetryListener
import core.argument
import core.argumentOrNull

class CreatingWalletFragment : ViewBindingFragment<FragmentCreatingWalletBinding>(),
    RetryListener {

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentCreatingWalletBinding = FragmentCreatingWalletBinding::inflate

    /**
     * These fields are kept in the fragment's arguments under these keys, so they must be set
     * through applyArguments before the view is created. Unset values fall back to an empty
     * string, false or null.
     */
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var walletDetails: WalletDetails? by argumentOrNull("wallet_details")
    private var isJit: Boolean by argument("is_jit", false)
    /**
     * This stays null when the host does not implement CreatingWalletListener, and then every
     * event is silently dropped.
     */
    private var listener: CreatingWalletListener? = null

    fun applyArguments(arguments: OnboardingArguments.CreatingWallet) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        walletDetails = arguments.walletDetails
        isJit = arguments.isJit
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CreatingWalletListener) listener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.initialize(base64Request.asAuthModel(), false)
        updateBalanceLabels()
        loadWallet()
    }

    private fun updateBalanceLabels() {
        // Only the JIT flow shows the available-amount group; other flows hide it and change just
        // the wording.
        if (isJit) {
            binding.balanceTitle.text =
                getString(R.string.dpay_available_amount)
            binding.balanceGroup.visibility = View.VISIBLE
            binding.statusText.text = getString(R.string.dpay_jit_loading_message)
        } else {
            binding.balanceTitle.text = getString(R.string.dpay_wallet_balance)
            binding.balanceGroup.visibility = View.GONE
            binding.statusText.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    /**
     * The listener handles three states. Loading shows the spinner and status text, Error hides
     * both and offers a retry, and Complete hands the PaymentResult, which may be null, to the
     * details step.
     */
    private fun loadWallet() = with(AlraLin.getWallet()) {
        autoOrder(
            base64Request,
            checksum,
            Wallet.ALRALIN,
            WalletOrderType.CREDIT,
            object : ResponseListener<PaymentResult?> {
                override fun onEvent(response: Response) {
                    if (response is Response.Complete<*>) {
                        fetchWalletDetails(response.data as PaymentResult?)
                    } else if (response is Response.Error) {
                        binding.progressBar.visibility = View.GONE
                        binding.statusText.visibility = View.GONE
                        showRetryDialog()
                    } else if (response == Response.Loading) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.statusText.visibility = View.VISIBLE
                    }
                }
            },
        )
    }

    private fun fetchWalletDetails(result: PaymentResult?): Unit = with(AlraLin.getWallet()) {
        // Inside the wallet scope this four-argument call resolves to the wallet's own method, not
        // to this one-argument function, so it is not recursive.
        fetchWalletDetails(
            base64Request,
            checksum,
            Wallet.ALRALIN,
            object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response) {
                    if (response is Response.Complete<*>) {
                        deliverResult(result, response.data as WalletDetails?)
                    } else if (response is Response.Error) {
                        // A failed details fetch still delivers the payment result, just with null
                        // details, so the flow does not stall here.
                        deliverResult(result, null)
                    } else if (response == Response.Loading) Unit
                }
            },
        )
    }

    private fun deliverResult(result: PaymentResult?, details: WalletDetails?) {
        // Carry over the meta map from the wallet details this screen was opened with
        details?.run { walletMetaMapDetails = walletDetails?.walletMetaMapDetails }
        listener?.onCreatingWalletEvent(
            CreatingWalletEvent.WalletCreated(
                result = result,
                details = details
            )
        )
    }

    private fun showRetryDialog() {
        if (canShowRetry())
            RetryBottomSheetFactory.create()
                .show(childFragmentManager, "RetryBottomSheet")
    }

    /**
     * This keeps a second sheet from being stacked under the same tag, or shown while the activity
     * is finishing or destroyed. With no activity attached it returns false.
     */
    private fun canShowRetry(): Boolean =
        activity?.run { childFragmentManager.findFragmentByTag("RetryBottomSheet") == null && !isFinishing && !isDestroyed } == true

    /**
     * This does not call loadWallet again; the listener receives Retry and decides what follows.
     */
    override fun onRetry() {
        listener?.onCreatingWalletEvent(CreatingWalletEvent.Retry)
    }
}
