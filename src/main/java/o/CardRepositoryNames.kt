/*
 * Wraps the card gateway's API and the card events in a thin layer. GraphQlClient holds the API
 * object that getInstance takes from PaymentServiceProvider.service(). Each of its methods passes
 * its arguments on to one API call and returns that call's Observable. The pay, pay-and-save and
 * delete calls also turn a null item into an IllegalStateException, which RxJava's map delivers to
 * subscribers as an error. CardEventOperations forwards a delete to internal.CardAnalytics, and
 * the two extensions are plain aliases for doOnSubscribe and map.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/*
 * What the card calls of o.CardRepository call:
 * the gateway's API (o.GraphQlInterface) and the card events (internal.CardAnalytics).
 */

/** The gateway's card calls. */
class GraphQlClient private constructor(private val api: GraphQlInterface) {
    fun getSaveCardsList(merchantKey: String, accountKey: String, customerId: String, amount: Double, base64String: String,
                         checksum: String): Observable<GetSavedCardsListQuery.Data> =
        api.getSavedCardsList(merchantKey, accountKey, customerId, amount, base64String, checksum)

    fun getSavedCardQuery(merchantKey: String, accountKey: String, customerId: String, cardToken: String, checksum: String,
                          base64String: String): Observable<GetSavedCardDetailQuery.Data> =
        api.getSavedCardDetail(merchantKey, accountKey, customerId, cardToken, checksum, base64String)

    /**
     * The API takes orderNumber before cardToken and cvv before checksum, so this method reorders
     * them on the way through. Callers pass them in this method's order, and a null token object
     * fails the stream with the message below.
     */
    fun payWithCardMutation(
        merchantKey: String, accountKey: String, customer: Customer, cardToken: String, orderNumber: String, amount: Double,
        checksum: String, base64Request: String, cvv: String, consentType: ConsentType, successUrl: String, failureUrl: String
    ): Observable<PayWithCardMutation.PayWithCardToken> =
        api.payWithCardToken(merchantKey, accountKey, customer, orderNumber, cardToken, amount, cvv, checksum, base64Request,
            consentType, successUrl, failureUrl).map { it ?: throw IllegalStateException("The gateway gave no card order") }

    /**
     * accountKey goes to the API ahead of merchantKey, the reverse of this method's order; every
     * other argument keeps its position.
     */
    fun payAndSaveCardMutation(
        customer: Customer, nameOnCard: String, orderId: String, amount: Double, cvv: String, checkSum: String, base64String: String,
        merchantKey: String, accountKey: String, cardNumber: String, nickname: String, expiry: CardExpiryInput,
        consentType: ConsentType, successUrl: String, failureUrl: String
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> =
        api.payAndSaveCard(customer, nameOnCard, orderId, amount, cvv, checkSum, base64String, accountKey, merchantKey, cardNumber,
            nickname, expiry, consentType, successUrl, failureUrl).map { it ?: throw IllegalStateException("The gateway gave no card order") }

    /**
     * Unlike the pay and delete calls, the saved card's data is passed through as the API gives
     * it, with no null check; landingSource may be null.
     */
    fun saveCardMutation(
        merchantKey: String, accountKey: String, cardNumber: String, nameOnCard: String, nickname: String, customer: Customer,
        expiry: CardExpiryInput, checksum: String, base64String: String, consentType: ConsentType, landingSource: String?
    ): Observable<SaveCardMutation.Data> =
        api.saveCard(merchantKey, accountKey, cardNumber, nameOnCard, nickname, customer, expiry, checksum, base64String,
            consentType, landingSource)

    fun deleteCard(merchantKey: String, accountKey: String, customerId: String, cardToken: String, checksum: String,
                   base64String: String): Observable<DeleteCardMutation.DeleteCard> =
        api.deleteCard(merchantKey, accountKey, customerId, cardToken, checksum, base64String)
            .map { it ?: throw IllegalStateException("The gateway deleted nothing") }

    companion object {
        /**
         * Builds a new client on every call rather than keeping one.
         */
        fun getInstance(): GraphQlClient = GraphQlClient(PaymentServiceProvider.service())
    }
}

/** The card events: a saved card's delete. */
object CardEventOperations {
    /**
     * Returns whatever the analytics call returns, passing the same auth model and card token.
     */
    fun sendDeleteCardEvent(authModel: AuthModel, cardToken: String) =
        internal.CardAnalytics.INSTANCE.trackDeleteCardSelected(authModel, cardToken)
}

/** RxJava's doOnSubscribe with a consumer object (app.AuthModelConsumer: the delete event). */
fun <T> Observable<T>.InstrumentAction(onSubscribe: Consumer<in Disposable>): Observable<T> = doOnSubscribe(onSubscribe)

/** RxJava's map. */
fun <T, R : Any> Observable<T>.values(mapper: (T) -> R): Observable<R> = map { mapper(it) }
