/*
 * Shows the screen that follows wallet creation: the balance, an optional bonus, a horizontal list
 * of info points from the last section, and buttons that open the wallet app's store page or
 * download link. Its data comes from delegated properties, set either through applyArguments or
 * from the fragment arguments, and authModel is decoded from base64Request on first use.
 * onViewCreated binds the views and sends a join event, and every store or balance tap sends a CTA
 * event labelled with the path taken. Tapping the balance passes a redirection choice to the
 * host's CreateWalletSuccessListener, which onAttach picks up.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingFragment
import com.app.dream11.ui.CustomTypefaceSpan
import shared.CreateWalletSuccessListener
import shared.FragmentArguments
import shared.FragmentCreateWalletSuccessBinding
import shared.OnboardingEvents
import shared.PointsAdapter
import shared.R
import shared.RedirectionStrategy
import shared.dpToPx
import shared.formatAmount
import o.Guideline
import shared.formatPrice
import shared.takeArgument
import shared.takeNullOrArgument

class CreateWalletSuccessFragment : ViewBindingFragment<FragmentCreateWalletSuccessBinding>() {
    override val bindingInflater:
        (
        LayoutInflater,
        ViewGroup?,
        Boolean,
        ) -> FragmentCreateWalletSuccessBinding =
        FragmentCreateWalletSuccessBinding::inflate

    /**
     * Set only in onAttach, and only when the host context implements the interface; while it is
     * null, a balance tap does nothing.
     */
    private var listener: CreateWalletSuccessListener? = null
    /**
     * Fallback address that openDownloadLink uses when the wallet details carry no non-blank
     * download link.
     */
    private val downloadUrl = "https://app.platform.example/android/wallet-prod-release.apk"

    private var paymentResult by takeNullOrArgument<PaymentResult>("payment_result")
    private var base64Request by takeArgument<String>("base64_request", "")
    private var walletDetails by takeNullOrArgument<WalletDetails>("wallet_details")
    private var dreamXWalletInfo by takeNullOrArgument<DreamXWalletInfo>("dreamx_wallet_info")
    /**
     * Decoded once, on first read, so assigning base64Request later does not change it;
     * applyArguments must run before onViewCreated first reads authModel.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CreateWalletSuccessListener) {
            this.listener = context
        }
    }

    /**
     * Copies every field of the arguments object into the delegated properties; call it before the
     * view is created, because onViewCreated and the click paths read these values.
     */
    fun applyArguments(arguments: FragmentArguments.CreateWalletSuccessArguments) {
        base64Request = arguments.base64Request
        dreamXWalletInfo = arguments.dreamXWalletInfo
        walletDetails = arguments.walletDetails
        paymentResult = arguments.paymentResult
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        val d11 = walletDetails?.walletMetaMapDetails?.availableAmount
        // The reported balance is forced to 0.0 in the JIT case, while the balance shown on screen
        // by bindClickListeners uses availableAmount instead.
        val balance: Double? =
            if (dreamXWalletInfo?.withJit == true) {
                0.0
            } else {
                walletDetails?.balance
            }
        val bonus = walletDetails?.walletMetaMapDetails?.bonus
        OnboardingEvents.ensureJoinInitiated(
            authModel,
            dreamXWalletInfo?.withJit ?: false,
            paymentResult?.orderId,
            true,
            if (dreamXWalletInfo?.withJit == true && balance == null) "fetch_balance" else null,
            d11,
            balance,
            dreamXWalletInfo?.d11Winnings,
            bonus,
        )
    }

    private fun bindClickListeners() {
        // Without either the wallet info or the wallet details nothing is bound: no balance, no
        // sections and no click listeners.
        val wallet = dreamXWalletInfo ?: return
        val details = walletDetails ?: return
        // In the JIT case the shown balance is availableAmount, or 0.0 when it is absent;
        // otherwise it is details.balance, and a null there also becomes 0.0 on the next line.
        val balance =
            if (wallet.withJit) {
                details.walletMetaMapDetails?.availableAmount ?: 0.0
            } else {
                details.balance
            }
        bindBalance(balance ?: 0.0)
        bindSections()
        binding.ivClose.setOnClickListener(Guideline(this))
        binding.btnBack.setOnClickListener(Guideline(this))
        binding.btnJitClick.setOnClickListener(Guideline(this))
        binding.btnDone.textView.setOnClickListener(Guideline(this))
        // Only the balance card leads to the fund flow, and it passes the non-null details
        // captured above.
        binding.clBalance.setOnClickListener { openDetails(details) }
    }

    private fun openStore() {
        val android = walletDetails?.walletMetaMapDetails?.download?.android
        // True only for a store link that is non-null and non-blank.
        val isStoreLink = android?.store.isNullOrBlank().not()
        if (isStoreLink) {
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(android?.store)
                        // Restricting the intent to the Play Store package makes startActivity
                        // throw when that app cannot handle it, and the catch then falls back to
                        // the plain download link.
                        setPackage("com.android.vending")
                    },
                )
            } catch (e: Exception) {
                openDownloadLink(android)
            }
        } else {
            openDownloadLink(android)
        }
        // The label reflects whether a store link existed, not which intent finally opened, so a
        // failed store launch is still tracked as Play Store.
        updateOtpState(if (isStoreLink) "Play Store" else "Download")
    }

    /**
     * Sends the CTA event with the same amount rules as onViewCreated: a balance of 0.0 for JIT,
     * otherwise walletDetails.balance, and null amounts when the details are missing.
     */
    private fun updateOtpState(linkType: String) {
        val d11 = walletDetails?.walletMetaMapDetails?.availableAmount
        val balance: Double? =
            if (dreamXWalletInfo?.withJit == true) {
                0.0
            } else {
                walletDetails?.balance
            }
        val bonus = walletDetails?.walletMetaMapDetails?.bonus
        OnboardingEvents.trackCtaClicked(
            authModel,
            dreamXWalletInfo?.withJit ?: false,
            linkType,
            paymentResult?.orderId,
            true,
            d11,
            balance,
            dreamXWalletInfo?.d11Winnings,
            bonus,
        )
    }

    private fun bindSections() {
        walletDetails?.walletMetaMapDetails?.sections?.let { sections ->
            val section = sections.lastOrNull()
            binding.tvInfoPoints.text = section?.heading
            // The layout manager and adapter are set only when the section has subsections, so
            // otherwise the list stays empty.
            section?.subSections?.let { subSections ->
                binding.infoPointsRv.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.infoPointsRv.adapter =
                    PointsAdapter(
                        subSections,
                    )
            }
        }
    }

    // The last three characters (the decimal part) are shown smaller in the regular font,
    // the rest larger in the bold font
    private fun formatBalance(balance: Double): SpannableStringBuilder {
        val d11WalletFormat = formatAmount(balance, false, 2, 1)
        // The spans assume at least three characters. For a ten-character text, indices 0 to 7 get
        // bold at 28dp and indices 7 to 10 get regular at 16dp. A text shorter than three gives a
        // negative index, setSpan throws, and the catch returns the unstyled text.
        return try {
            val builder = SpannableStringBuilder(d11WalletFormat)
            val typeRegular =
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.roboto_regular,
                )
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
            // A font that fails to load comes back null and only its typeface span is skipped; the
            // size spans still apply.
            typeRegular?.let {
                builder.setSpan(
                    CustomTypefaceSpan("", it),
                    d11WalletFormat.length - 3,
                    d11WalletFormat.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
            typeface?.let {
                builder.setSpan(
                    CustomTypefaceSpan("", it),
                    0,
                    d11WalletFormat.length - 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
            // Sizes are converted from dp to pixels because AbsoluteSizeSpan with a single
            // argument takes pixels.
            builder.setSpan(
                AbsoluteSizeSpan(
                    16f.dpToPx(requireContext()).toInt(),
                ),
                d11WalletFormat.length - 3,
                d11WalletFormat.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
            builder.setSpan(
                AbsoluteSizeSpan(
                    28f.dpToPx(requireContext()).toInt(),
                ),
                0,
                d11WalletFormat.length - 3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
            builder
        } catch (e: Exception) {
            SpannableStringBuilder(d11WalletFormat)
        }
    }

    private fun bindBalance(balance: Double) {
        binding.tvAmount.text = formatBalance(balance)
        walletDetails?.walletMetaMapDetails?.let {
            // bonus holds the Unit result of this let, so it is null only when
            // walletMetaMapDetails has no bonus.
            val bonus =
                it.bonus?.let { bonusPrice ->
                    binding.tvJitAmount.visibility = View.VISIBLE
                    binding.tvJitAmount.text =
                        getString(
                            R.string.dreamx_bonus,
                            formatPrice(bonusPrice, true, 2),
                        )
                    binding.tvJitDescription.text = getString(R.string.dpay_download_app_description_jit)
                }
            if (bonus == null) {
                // INVISIBLE rather than GONE keeps the space of the bonus line in the layout.
                binding.tvJitAmount.visibility = View.INVISIBLE
            }
            dreamXWalletInfo?.let { info ->
                if (info.withJit) {
                    binding.tvD11Balance.text = getString(R.string.wallet_balance_title_jit)
                    binding.groupD11Amount.visibility = View.VISIBLE
                    // In the JIT case the D11 amount always reads as a formatted zero, and the
                    // cash amount is set only when winningAmount is present.
                    binding.tvD11Amount.text = formatPrice(0.0, true, 2)

                    it.winningAmount?.let { cash ->
                        binding.tvCashAmount.text = formatPrice(cash, true, 2)
                    }
                }
            }
        }
    }

    private fun openDownloadLink(android: Android?) {
        // A null android entry, a null download field or a blank one all fall back to downloadUrl.
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    android?.download?.takeIf { it.isBlank().not() } ?: downloadUrl,
                ),
            )
        startActivity(intent)
    }

    private fun openDetails(details: WalletDetails) {
        // Nothing is opened or tracked when no listener was attached.
        listener?.let { listener ->
            updateOtpState("Done")
            // JIT always goes to the dashboard; otherwise a payment result selects the
            // pending-order flow, and without one it falls back to the dashboard.
            val redirectionStrategy =
                if (dreamXWalletInfo?.withJit == true) {
                    RedirectionStrategy.ForwardToDashboard(details)
                } else {
                    paymentResult?.let { RedirectionStrategy.PendingOrder(it) }
                        ?: RedirectionStrategy.ForwardToDashboard(details)
                }
            listener.openFund(redirectionStrategy)
        }
    }

    /**
     * Gives static access to the private openStore through the class itself.
     */
    companion object {
        /** The close, back, JIT and done buttons' click (o.Guideline): the wallet app's store page. */
        @JvmStatic
        fun handleClick(fragment: CreateWalletSuccessFragment) = fragment.openStore()
    }
}
