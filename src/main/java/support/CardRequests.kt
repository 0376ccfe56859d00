package support

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import lib.BackgroundScheduler
import lib.MainThreadScheduler
import o.PaymentServiceProvider

/** Runs a card payment's call on the gateway; the listener gets Loading, then the bank page's URL or the error. */
private fun Observable<String>.run(listener: ResponseListener<String>) {
    listener.onEvent(Response.Loading)
    subscribeOn(BackgroundScheduler.get())
        .observeOn(MainThreadScheduler.get())
        .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
}

private fun customer(base64Request: String) = base64Request.asAuthModel().customer.let {
    Customer(it.id, Input.fromNullable(it.phone), Input.fromNullable(it.email), Input.absent())
}

/**
 * Saves a new card and pays the order with it: the gateway's card order, whose bank page the card page loads. The
 * number goes as its digits (the card form keeps its separators).
 */
class SaveCardRequest(
    private val base64Request: String,
    private val checksum: String,
    private val cardDetails: CardDetails,
    private val consentType: ConsentType
) {
    fun execute(listener: ResponseListener<String>) {
        val auth = base64Request.asAuthModel()
        PaymentServiceProvider.service().payAndSaveCard(
            customer(base64Request), cardDetails.nameOnCard, auth.orderNumber ?: "", auth.amount, cardDetails.cvv, checksum,
            base64Request, auth.accountKey, auth.merchantKey, cardDetails.cardNumber.filter(Char::isDigit), cardDetails.nickName,
            CardExpiryInput(cardDetails.year.toString(), cardDetails.month.toString()), consentType,
            auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: ""
        ).map { it?.url ?: throw IllegalStateException("The gateway gave no bank page") }.run(listener)
    }
}
