/*
 * Declares the SDK's payment calls, grouped by family, each taking the order's base64 request and
 * its checksum. Calls that take an Activity and a request code open a screen, and the outcome
 * returns to that activity's result under that code. Calls that take a ResponseListener report
 * through the listener instead. autoDebitWallet takes both, so its caller must watch both paths.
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
 * The SDK's payment calls, one family each (UPI, wallets, cards, net banking, pay later), as
 * PaymentDelegate implements them over the gateways. (The gateway's GraphQL operations are
 * o.GraphQlInterface.)
 */
interface PaymentApi {
    fun startOfferPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun startOffersPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun startUpiAppPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String)
    fun startVpaPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String)
    /**
     * There is no request code, so the app list arrives only through the listener.
     */
    fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>)
    fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)
    fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet)
    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>)
    fun payWithWalletOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String)
    /**
     * The listener's result type is nullable, so a Complete response may carry no PaymentResult.
     */
    fun autoDebitWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult?>)
    fun startCardPayment(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)
    fun startTokenPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType)
    /**
     * Both the list and its entries are nullable, so a caller must handle a missing list as well
     * as missing cards within it.
     */
    fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel?>?>)
    /**
     * The Boolean is nullable, so a Complete response may carry no answer about the removal.
     */
    fun removeToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean?>)
    /**
     * Takes requestCode last, after bankCode, while the other screen-opening calls take it second;
     * positional callers must keep that order.
     */
    fun startNetBanking(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int)
    /**
     * This is the only call whose base64 and checkSum are nullable.
     */
    fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability?>)
    fun startPayLaterPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum)
    /**
     * The vendor is nullable here, though startPayLaterPayment and checkPayLaterEligibility
     * require one.
     */
    fun fetchPayLaterAvailability(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, ple: PayLaterEnum?)
    fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>)
    fun checkPayLaterEligibility(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum)
    fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo)
    fun lookupBin(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)
}
