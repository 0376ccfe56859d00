package lib

import android.app.Activity
import android.content.Intent

import com.alralin.cards.CardTransactionType
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel

import io.reactivex.Observable
import o.CardMapper
import o.PaymentServiceProvider

/**
 * The SDK's card calls on the payment gateway: the customer's saved cards (list, detail, delete),
 * saving a card, a card number's BIN details, and the card payments, which open the card payment
 * page for a result under the caller's request code. Listeners get Loading, then Complete or Error,
 * on the main thread.
 */
object CardRepository {
    private const val CARD_PAGE = "com.alralin.cards.CardWebViewActivity"

    private val api get() = PaymentServiceProvider.service()

    /** The saved cards, details, delete and save are o.CardRepository's card calls. */
    @JvmStatic
    fun getSavedCards(base64Request: String, checksum: String, listener: ResponseListener<List<SavedCardModel>>) {
        deliver(o.CardRepository.getSavedCards(base64Request, checksum), listener)
    }

    @JvmStatic
    fun getSavedCardDetails(base64Request: String, checksum: String, cardToken: String, listener: ResponseListener<SavedCardDetails>) {
        deliver(o.CardRepository.getSavedCardDetail(base64Request, checksum, cardToken), listener)
    }

    /** True once the gateway has deleted the card. */
    @JvmStatic
    fun deleteCard(base64Request: String, checksum: String, cardToken: String, listener: ResponseListener<Boolean>) {
        deliver(o.CardRepository.deleteCard(base64Request, checksum, cardToken).map { true }, listener)
    }

    /** The saved card's token; the card's number goes to the gateway as its digits. */
    @JvmStatic
    fun saveCard(base64Request: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType, listener: ResponseListener<String>) {
        deliver(o.CardRepository.saveCard(base64Request, checksum, cardDetails.copy(cardNumber = cardDetails.cardNumber.filter { it.isDigit() }),
            consentType, null)
            .map { it.saveCard.token ?: throw IllegalStateException("The gateway gave no token") }, listener)
    }

    @JvmStatic
    fun getCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails = CardMapper.toCardDetails(savedCardDetails, cvv)

    /** The BIN details of the card number's first six digits. */
    @JvmStatic
    fun getBinInfo(base64Request: String, checksum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow): Observable<BinInfo> {
        val auth = base64Request.asAuthModel()
        return api.getCardBinEligibility(auth.merchantKey, auth.accountKey, cardNumber.filter { it.isDigit() }.take(6), checksum, base64Request, paymentFlow)
            .map { CardMapper.toBinInfo(it.cardBinDetails ?: throw IllegalStateException("No BIN details")) }
    }

    /** Saves the new card and pays with it, on the card payment page. */
    @JvmStatic
    fun saveAndPay(activity: Activity, requestCode: Int, base64Request: String, checksum: String, cardIssuer: String?, cardBrand: String?, cardDetails: CardDetails, consentType: ConsentType) {
        activity.startActivityForResult(cardPage(activity, CardTransactionType.SAVE_CARD_AND_PAY, base64Request, checksum, consentType)
            .putExtra("c_issuer", cardIssuer).putExtra("c_brand", cardBrand).putExtra("c_details", cardDetails)
            .putExtra("is_new_card", true), requestCode)
    }

    /** Pays with a saved card's token and its CVV, on the card payment page (the bank's ACS page). */
    @JvmStatic
    fun payWithSavedCard(activity: Activity, requestCode: Int, base64Request: String, checksum: String, cardIssuer: String?, cardBrand: String?, cardType: String?, cvv: String, cardToken: String, consentType: ConsentType) {
        activity.startActivityForResult(cardPage(activity, CardTransactionType.ACS, base64Request, checksum, consentType)
            .putExtra("c_issuer", cardIssuer).putExtra("c_brand", cardBrand).putExtra("c_type", cardType)
            .putExtra("cvv", cvv).putExtra("card_token", cardToken), requestCode)
    }

    private fun cardPage(activity: Activity, type: CardTransactionType, base64Request: String, checksum: String, consentType: ConsentType) =
        Intent().setClassName(activity, CARD_PAGE)
            .putExtra("transaction_type", type)
            .putExtra("base64_request", base64Request)
            .putExtra("checksum", checksum)
            .putExtra("consent_type", consentType)

    private fun <T : Any> deliver(call: Observable<T>, listener: ResponseListener<T>) {
        listener.onEvent(Response.Loading)
        call.subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
