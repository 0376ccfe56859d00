/*
 * Links or charges a payment wallet, choosing one layout class per wallet type and running its
 * linking or charging step according to the flow extra. Extras written by createIntent are read
 * lazily, and setupWallet picks the layout and starts layout.effect for LINK_ACCOUNT or
 * layout.draw for CHARGE. Their listeners toggle the progress view and finish with the result or
 * error. Results of activities started by a layout come back through onActivityResult and are
 * forwarded when the layout is a ResultLayout. Unknown wallets or flows finish at once, back press
 * returns a user-cancelled error, and the layout is released in onDestroy.
 */
package com.alralin.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.models.RalleNia
import core.AmazonPayLayout
import core.InHouseWalletLayout
import core.MobikwikLayout
import core.PaytmLayout
import core.PhonePeLayout
import core.ResultLayout
import core.WalletBinding
import core.WalletLayout

/**
 * Activity which takes care of wallet account linking and charging
 */
class WalletActivity : Activity() {
    companion object {
        fun createIntent(context: Context, base64Request: String, checksum: String,
                         flow: RalleNia, wallet: Wallet,
                         offerTags: List<String>?, url: String?,
                         walletBalance: Double?): Intent {

            return Intent(context, WalletActivity::class.java).apply {
                putExtra("flow", flow)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("wallet_type", wallet)
                putExtra("url", url)
                // A nullable Double is stored as a Serializable extra, which is why walletBalance
                // reads it back with getSerializableExtra.
                putExtra("wallet_balance", walletBalance)
                // The list is copied into an ArrayList because Intent stores string lists only in
                // that type; a null list is stored as null.
                putStringArrayListExtra("offer_tags",
                        offerTags?.let { data -> ArrayList(data) })
            }
        }

    }

    private val flow: RalleNia by lazy {
        // A missing or wrongly typed flow falls back to RalleNia.NONE, which setupWallet treats as
        // no flow and finishes.
        intent.getSerializableExtra("flow") as? RalleNia ?: RalleNia.NONE
    }

    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum") ?: ""
    }

    private val offerTags: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }


    private val wallet: Wallet by lazy {
        // Reading this requires a wallet_type extra of type Wallet, since the cast has no
        // fallback.
        intent.getSerializableExtra("wallet_type") as Wallet
    }

    private val chargeUrl: String? by lazy {
        intent.extras?.getString("url")
    }

    private val walletBalance: Double? by lazy {
        // A balance stored as null, or missing, stays null, meaning unknown.
        intent.getSerializableExtra("wallet_balance") as? Double
    }

    private lateinit var binding: WalletBinding
    /**
     * Null when the wallet type has no layout; otherwise set once in setupWallet and then used for
     * results and release.
     */
    private var layout: WalletLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWallet()
    }

    private fun setupWallet() {
        // The numeric arguments are the request codes used for the wallet's activity results
        layout = when (wallet) {
            Wallet.AMAZONPAY -> AmazonPayLayout(base64Request, checksum,
                    offerTags, walletBalance)
            Wallet.PAYTM -> PaytmLayout(base64Request, checksum,
                    offerTags, walletBalance)
            Wallet.MOBIKWIK -> MobikwikLayout(this, 787, base64Request, checksum,
                    chargeUrl, offerTags, walletBalance)
            Wallet.PHONEPE -> PhonePeLayout(base64Request, checksum,
                    offerTags, walletBalance)
            Wallet.ALRALIN -> InHouseWalletLayout(this, 1511, base64Request, checksum,
                    offerTags, chargeUrl, walletBalance)
            else -> null
        }
        // With a null layout the ?. calls start nothing, so an unsupported wallet falls through to
        // the null check below.
        when (flow) {
            RalleNia.LINK_ACCOUNT -> layout?.effect?.start(this,
                    object: ResponseListener<WalletDetails> {
                        override fun onEvent(response: Response) {
                            when (response) {
                                is Response.Complete<*> -> {
                                    hideLoading()
                                    // Progress is hidden before finishing; Complete data is cast
                                    // to WalletDetails here and to PaymentResult in the charge
                                    // listener.
                                    finishWithDetails(response.data as WalletDetails)
                                }
                                is Response.Error -> {
                                    hideLoading()
                                    finishWithError(response.throwable)
                                }
                                Response.Loading -> showLoading()
                            }
                        }
                    })
            RalleNia.CHARGE -> layout?.draw?.start(this,
                    object: ResponseListener<PaymentResult> {
                        override fun onEvent(response: Response) {
                            when (response) {
                                is Response.Complete<*> -> {
                                    hideLoading()
                                    finishWithPayment(response.data as PaymentResult)
                                }
                                is Response.Error -> {
                                    hideLoading()
                                    finishWithPaymentError(response.throwable)
                                }
                                Response.Loading -> showLoading()
                            }
                        }
                    })
            else -> finish()
        }
        // Covers a valid flow with an unsupported wallet, where the when above started nothing.
        if (layout == null) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are passed on, with their request code, only when the layout implements
        // ResultLayout; other layouts never see them.
        super.onActivityResult(requestCode, resultCode, data)
        (layout as? ResultLayout)?.handleResult(this, requestCode, resultCode, data)
    }

    fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout.
        binding.progress.visibility = View.INVISIBLE
    }

    fun finishWithDetails(data: WalletDetails) {
        finishWithCompleteResult(this, data)
    }

    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(this, throwable)
    }

    fun finishWithPayment(data: PaymentResult) {
        finishWithCompleteResult(this, data)
    }

    fun finishWithPaymentError(throwable: Throwable) {
        finishWithErrorResult(this, throwable)
    }

    override fun onBackPressed() {
        // Back press ends with a user-cancelled error instead of finishing without a result, so
        // the caller receives a cancellation outcome.
        finishWithErrorResult(this, ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Releases the layout before super.onDestroy; a null layout skips this.
        layout?.release()
        super.onDestroy()
    }
}
