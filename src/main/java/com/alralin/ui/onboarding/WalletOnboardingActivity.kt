/*
 * Hosts a wallet onboarding flow in one fragment container, swapping fragments as the shown
 * fragments report OnboardingStep events through handleOnboardingStep. The request string,
 * checksum and wallet info come from the Intent built by newIntent and are read lazily from its
 * extras. The flow starts at an onboarding fragment. It then moves to a wallet details screen, or
 * straight to the success screen when the wallet info's withJit flag is set, and ends by finishing
 * with a complete or error result. Without wallet info in the extras, every fragment-building path
 * does nothing.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingActivity
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import app.ActivityWalletOnboardingBinding
import shared.OnboardingStep
import shared.OnboardingStepListener
import shared.R
import shared.WalletFragmentFactory

class WalletOnboardingActivity : ViewBindingActivity<ActivityWalletOnboardingBinding>(),
    OnboardingStepListener {
    companion object {
        /**
         * The keys must match those read by the lazy properties below; a missing key yields an
         * empty string or null wallet info rather than an exception.
         */
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            dreamXWalletInfo: DreamXWalletInfo
        ): Intent {
            val intent = Intent(context, WalletOnboardingActivity::class.java)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            intent.putExtra("dreamx_wallet_info", dreamXWalletInfo)
            return intent
        }
    }

    /**
     * An absent extra becomes an empty string, which is still passed on to the factory fragments.
     */
    private val base64Request by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }
    private val checksum by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }
    /**
     * The safe cast gives null when the extra is absent or of another type, and null turns
     * setupFragment and showPaymentFragment into no-ops.
     */
    private val dreamXWalletInfo: DreamXWalletInfo? by lazy {
        intent.extras?.getSerializable("dreamx_wallet_info") as? DreamXWalletInfo
    }

    override val bindingInflater: (LayoutInflater) -> ActivityWalletOnboardingBinding =
        ActivityWalletOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the previous fragment, so building a new one
        // here would replace the restored step.
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupFragment() {
        // When wallet info is null nothing is committed and the container stays empty.
        dreamXWalletInfo?.let { dreamXWalletInfo ->
            val introNumberFragment = WalletFragmentFactory.createOnboarding(
                base64Request, checksum, dreamXWalletInfo
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, introNumberFragment).commit()
        }
    }

    override fun handleOnboardingStep(onboardingStep: OnboardingStep) {
        when (onboardingStep) {
            is OnboardingStep.DetailsReady -> {
                // With withJit set, the details screen is skipped and the success fragment is
                // built with a null result.
                if (dreamXWalletInfo?.withJit == true) {
                    showPaymentFragment(onboardingStep.details)
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            WalletFragmentFactory.createWalletDetails(
                                base64Request, checksum, onboardingStep.details,
                                dreamXWalletInfo?.withJit ?: false
                            )
                        ).commit()
                }
            }
            is OnboardingStep.PaymentCompleted -> finishWithCompleteResult(onboardingStep.result)
            is OnboardingStep.WalletCreated ->
                showPaymentFragment(onboardingStep.details, onboardingStep.result)
            is OnboardingStep.PaymentFinished -> finishWithCompleteResult(onboardingStep.result)
            is OnboardingStep.Loading -> {
                // A new sheet is built for every Loading step but is only used when showing.
                val dialog =
                    WalletFragmentFactory.createLoading(onboardingStep.message, onboardingStep.tag)
                if (onboardingStep.show) {
                    dialog.show(
                        supportFragmentManager,
                        LoadingBottomSheet::class.java.name
                    )
                } else {
                    (supportFragmentManager.findFragmentByTag(LoadingBottomSheet::class.java.name) as? LoadingBottomSheet)
                        ?.dismiss()
                }
            }
            OnboardingStep.UnknownError -> finishWithErrorResult(ErrorResult.unknown())
            OnboardingStep.Ignored -> finishWithErrorResult(ErrorResult.userCancelled())
            // Refresh rebuilds the onboarding fragment, replacing whatever screen is current.
            OnboardingStep.Refresh -> setupFragment()
        }
    }

    /**
     * The result defaults to null for the withJit path; only WalletCreated supplies one.
     */
    private fun showPaymentFragment(details: WalletDetails, result: PaymentResult? = null) {
        dreamXWalletInfo?.let { dreamXWalletInfo ->
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.fragment_container,
                WalletFragmentFactory.createSuccess(
                    base64Request, result, details, dreamXWalletInfo
                )
            ).commit()
        }
    }

    // Back press is ignored while the wallet success screen is shown
    override fun onBackPressed() {
        // super is not called, so back never pops fragments; outside the success screen it
        // finishes the activity as user-cancelled.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment !is CreateWalletSuccessFragment) {
            finishWithErrorResult(ErrorResult.userCancelled())
        }
    }
}
