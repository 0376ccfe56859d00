package payments

import android.app.Activity

import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.ui.card.CardActivity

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

    /** The card screen (com.alralin.ui.card.CardActivity) for a new card, saved and paid on the card page. */
    fun startCardFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String) =
        activity.startActivityForResult(CardActivity.createSaveCardIntent(activity, base64, checkSum), requestCode)

    /** The card screen adding a card to the customer's saved cards (no payment). */
    fun startSavedCardsFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String) =
        activity.startActivityForResult(CardActivity.createInitialIntent(activity, base64, checkSum), requestCode)

    /** The card screen paying with [savedCard] (its CVV is asked there). */
    fun savedCardPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, savedCard: SavedCardModel) =
        activity.startActivityForResult(CardActivity.createAcsIntent(activity, base64, checkSum, savedCard.cardToken.orEmpty()), requestCode)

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
