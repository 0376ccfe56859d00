/*
 * Implements PaymentApi by forwarding each call to the gateway for its payment family: UPI,
 * wallets, cards, net banking or pay-later. Most methods hand a block to ActionRunner.perform
 * together with feature.config(). Inside that block, a family-specific step (ensureLoaded,
 * ensureStarted, ensureActive, ensureOpen or ensureReady) runs before the gateway call, so the
 * gateway is reached only if that step returns normally. The delegate keeps no state beyond the
 * feature it reads config from, and it never alters payloads, checksums or listeners, though
 * single offer tags are wrapped in lists.
 */
package payments

import android.app.Activity
import android.content.Context

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/**
 * config() is called again on every request rather than cached, so each wrapped action receives
 * whatever the feature returns at that moment.
 */
internal class PaymentDelegate(private val feature: PaymentFeature): PaymentApi {
    /**
     * The single offerTag becomes a one-element list, e.g. a tag T turns into [T], and requestCode
     * moves to the last argument for UpiGateway.
     */
    override fun startOfferPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        ActionRunner.perform(feature.config()) {
            ensureLoaded()
            UpiGateway.payWithOfferList(activity, base64, checkSum, listOf(offerTag), requestCode)
        }
    }

    /**
     * Builds its arguments the same way as startOfferPayment, so the two differ only in calling
     * payWithOffers instead of payWithOfferList.
     */
    override fun startOffersPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        ActionRunner.perform(feature.config()) {
            ensureLoaded()
            UpiGateway.payWithOffers(activity, base64, checkSum, listOf(offerTag), requestCode)
        }
    }

    /**
     * upiAppName is forwarded as given; nothing here checks it against the apps that fetchUpiApps
     * reports.
     */
    override fun startUpiAppPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String) {
        ActionRunner.perform(feature.config()) {
            ensureLoaded()
            UpiGateway.payWithUpiApp(activity, base64, checkSum, upiAppName, requestCode)
        }
    }

    override fun startVpaPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String) {
        ActionRunner.perform(feature.config()) {
            ensureLoaded()
            UpiGateway.payWithVpa(activity, base64, checkSum, vpa, requestCode)
        }
    }

    override fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>) {
        ActionRunner.perform(feature.config()) {
            ensureLoaded()
            UpiGateway.fetchUpiApps(context, responseListener)
        }
    }

    /**
     * All wallet methods share ensureStarted; details, unlink and auto-debit go through
     * WalletActions, while payments and linking go through WalletGateway.
     */
    override fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        ActionRunner.perform(feature.config()) {
            ensureStarted()
            o.WalletActions.INSTANCE.fetchDetails(base64, checkSum, wallet, listener)
        }
    }

    override fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) {
        ActionRunner.perform(feature.config()) {
            ensureStarted()
            WalletGateway.payWithWallet(activity, requestCode, base64, checkSum, wallet, false)
        }
    }

    /**
     * WalletActions.unlinkWallet takes the wallet before the payload, unlike fetchDetails, so
     * argument order must follow each target's own signature.
     */
    override fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        ActionRunner.perform(feature.config()) {
            ensureStarted()
            o.WalletActions.INSTANCE.unlinkWallet(wallet, base64, checkSum, listener)
        }
    }

    /**
     * Like payWithWallet, but the offer tag travels as a one-element list to the offers variant,
     * and no boolean flag is passed.
     */
    override fun payWithWalletOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String) {
        ActionRunner.perform(feature.config()) {
            ensureStarted()
            WalletGateway.payWithWalletOffers(activity, requestCode, base64, checkSum, wallet, listOf(offerTag))
        }
    }

    /**
     * Wraps offerTag in a mutable one-element ArrayList; walletBalance and the listener follow it,
     * in the order WalletActions.autoDebit expects rather than this method's.
     */
    override fun autoDebitWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult?>) {
        ActionRunner.perform(feature.config()) {
            ensureStarted()
            o.WalletActions.INSTANCE.autoDebit(wallet, activity, requestCode, base64, checkSum, arrayListOf(offerTag), walletBalance, autoDebitListener)
        }
    }

    /**
     * All card methods share ensureActive; cardPayment gets null as its fifth argument, with card
     * details and consent after it.
     */
    override fun startCardPayment(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType) {
        ActionRunner.perform(feature.config()) {
            ensureActive()
            CardGateway.cardPayment(activity, requestCode, base64, checksum, null, cardDetails, consentType)
        }
    }

    override fun startTokenPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType) {
        ActionRunner.perform(feature.config()) {
            ensureActive()
            CardGateway.tokenPayment(activity, requestCode, base64, checkSum, cvv, cardToken, consentType)
        }
    }

    /**
     * The listener's type allows both a null list and null entries inside it, so handlers must
     * check both levels.
     */
    override fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel?>?>) {
        ActionRunner.perform(feature.config()) {
            ensureActive()
            CardGateway.fetchSavedCards(base64, checkSum, listener)
        }
    }

    override fun removeToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean?>) {
        ActionRunner.perform(feature.config()) {
            ensureActive()
            CardGateway.removeToken(base64, checkSum, token, listener)
        }
    }

    /**
     * Net banking is the only family that uses ensureOpen; requestCode moves from second to last
     * position for the gateway call.
     */
    override fun startNetBanking(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int) {
        ActionRunner.perform(feature.config()) {
            ensureOpen()
            NetBankingGateway.startNetBanking(activity, base64, checkSum, bankCode, requestCode)
        }
    }

    /**
     * Unlike every other method here, no ensure step runs first, and base64 and checkSum may be
     * null when passed to the gateway.
     */
    override fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability?>) {
        ActionRunner.perform(feature.config()) {
            UpiGateway.checkUpiAvailability(upi, base64, checkSum, listener)
        }
    }

    /**
     * Pay-later methods share ensureReady; startPayment receives null as its fifth argument and
     * the vendor last.
     */
    override fun startPayLaterPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum) {
        ActionRunner.perform(feature.config()) {
            ensureReady()
            PayLaterGateway.startPayment(activity, requestCode, base64, checkSum, null, payLaterVendor)
        }
    }

    /**
     * Example: with ple = null, the gateway receives LAZY_PAY; any non-null vendor passes through
     * unchanged.
     */
    override fun fetchPayLaterAvailability(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, ple: PayLaterEnum?) {
        ActionRunner.perform(feature.config()) {
            ensureReady()
            // Without a vendor, availability is checked for LazyPay.
            PayLaterGateway.fetchAvailability(base64, checkSum, listener,ple?: PayLaterEnum.LAZY_PAY)
        }    }

    override fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) {
        ActionRunner.perform(feature.config()) {
            ensureReady()
            PayLaterGateway.fetchDetails(base64, checkSum, listener)
        }
    }

    override fun checkPayLaterEligibility(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum) {
        ActionRunner.perform(feature.config()) {
            ensureReady()
            PayLaterGateway.checkEligibility(base64, checkSum, listener,payLaterVendor)
        }
    }

    /**
     * Not wrapped in ActionRunner.perform, so ensureStarted and linkWallet run directly in this
     * call and feature.config() is never read.
     */
    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
        ensureStarted()
        WalletGateway.linkWallet(activity, requestCode, base64, checkSum, walletInfo)
    }
    /**
     * Also bypasses ActionRunner: if ensureActive throws, the exception reaches the caller
     * directly and no BIN lookup starts.
     */
    override fun lookupBin(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) {
        ensureActive()
        CardGateway.lookupBin(base64, checkSum, cardNumber, paymentFlow, listener)
    }

}
