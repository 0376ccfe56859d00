package payments

import android.app.Activity
import android.content.Intent

import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel

import lib.CardRepository

/** The card payments and saved cards of the SDK, on the card repository. */
object CardGateway {

    /** Saves the new card and pays with it (the card payment page). */
    fun cardPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, binMetaData: BinMetaData?, cardDetails: CardDetails, consentType: ConsentType) {
        CardRepository.saveAndPay(activity, requestCode, base64, checkSum, binMetaData?.issuer, binMetaData?.brand, cardDetails, consentType)
    }

    /** Pays with a saved card's token and CVV (the card payment page). */
    fun tokenPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType) {
        CardRepository.payWithSavedCard(activity, requestCode, base64, checkSum, null, null, null, cvv, cardToken, consentType)
    }

    /** The card screen (com.alralin.ui.card.CardActivity, named by class as it is not built yet) for a new card. */
    fun startCardFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String) =
        activity.startActivityForResult(cardScreen(activity, 2, base64, checkSum), requestCode)

    /** The card screen on the customer's saved cards. */
    fun startSavedCardsFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String) =
        activity.startActivityForResult(cardScreen(activity, 1, base64, checkSum), requestCode)

    /** The card screen paying with [savedCard] (its CVV is asked there). */
    fun savedCardPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, savedCard: SavedCardModel) =
        activity.startActivityForResult(cardScreen(activity, 3, base64, checkSum).putExtra("card_token", savedCard.cardToken), requestCode)

    /** [flow] is the card screen's flow: 1 the saved cards, 2 a new card, 3 a saved card's payment. */
    private fun cardScreen(activity: Activity, flow: Int, base64: String, checkSum: String) =
        Intent().setClassName(activity, "com.alralin.ui.card.CardActivity")
            .putExtra("card_flow", flow).putExtra("base64_request", base64).putExtra("checksum", checkSum)

    fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) {
        CardRepository.getSavedCards(base64, checkSum, listener)
    }

    fun removeToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>) {
        CardRepository.deleteCard(base64, checkSum, token, listener)
    }

    fun lookupBin(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) {
        CardRepository.getBinInfo(base64, checkSum, cardNumber, paymentFlow).deliverTo(listener)
    }
}
