/*
 * Wraps the saved-card GraphQL operations in one object: listing cards, fetching one card's
 * details, paying with a saved or new card, saving a card and deleting one. Each public method
 * first decodes the base64 request into an AuthModel. It then passes the merchant key, account key
 * and customer id from that model, together with the checksum and the untouched base64 string, to
 * the shared client. Query results go through CardMapper before reaching callers, while the pay
 * and save mutations return the client's observable after the Instrument step. The lazily built
 * client is the only state, and every call here uses it.
 */
package o

import io.reactivex.Observable

import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import app.AuthModelConsumer
import o.CardMapper as CardAdapter

object CardRepository {
    /**
     * Built lazily, so the client is first obtained on the first call to any method here and then
     * reused.
     */
    private val solver by lazy { GraphQlClient.getInstance() }

    /**
     * Sends the amount from the decoded request along with the keys, which the detail and delete
     * calls do not.
     */
    fun getSavedCards(base64: String, checksum: String): Observable<List<SavedCardModel>> {
        val authModel = base64.asAuthModel()
        return solver.getSaveCardsList(
            authModel.merchantKey, authModel.accountKey,
            authModel.customer.id, authModel.amount, base64, checksum
        ).values { mapSavedCards(it) }
    }


    /**
     * Converts only the savedCards field of the response data.
     */
    private fun mapSavedCards(list: GetSavedCardsListQuery.Data): List<SavedCardModel> =
        CardAdapter.toSavedCardModels(list.savedCards)

    private fun sendDeleteCardEvent(authModel: AuthModel, cardToken: String) {
        CardEventOperations.sendDeleteCardEvent(authModel, cardToken)
    }

    fun payWithCard(
        base64: String,
        checksum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType

    ): Observable<PayWithCardMutation.PayWithCardToken> {

        val authModel = base64.asAuthModel()

        // Input.fromNullable(null) sends an explicit null for the three optional customer fields.
        // The other payment and save methods use Input.absent(), which leaves those fields out of
        // the request.
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(null),
            Input.fromNullable(null),
            Input.fromNullable(null)
        )

        // A null order number or post-payment URL is sent as an empty string rather than null, and
        // payAndSaveCard applies the same defaults.
        return solver.payWithCardMutation(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = customer,
            cardToken = cardToken,
            orderNumber = authModel.orderNumber ?: "",
            amount = authModel.amount,
            checksum = checksum,
            base64Request = base64,
            cvv = cvv,
            consentType = consentType,
            successUrl = authModel.postPaymentUrl?.success ?: "",
            failureUrl = authModel.postPaymentUrl?.failure ?: ""
        ).Instrument(requestStop.`$values`())
    }

    /**
     * The card token is both sent to the server and passed to the mapper, so the SavedCardDetails
     * carries the token the caller asked for.
     */
    fun getSavedCardDetail(
        base64: String,
        checksum: String,
        cardToken: String
    ): Observable<SavedCardDetails> {
        val authModel = base64.asAuthModel()

        return solver.getSavedCardQuery(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            cardToken,
            checksum,
            base64
        ).values { mapSavedCardDetail(cardToken, it) }
    }

    private fun mapSavedCardDetail(cardToken: String, it: GetSavedCardDetailQuery.Data): SavedCardDetails =
        CardAdapter.createSavedCardDetails(cardToken, it)

    fun payAndSaveCard(
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> {

        val authModel = base64.asAuthModel()

        val customer = Customer(
            authModel.customer.id,
            Input.absent(),
            Input.absent(),
            Input.absent()
        )

        // The CardExpiryInput here and in saveCard takes year first, then month. Both are
        // converted with toString and no padding is added, so the strings depend on the types held
        // in CardDetails.
        return solver.payAndSaveCardMutation(
            customer = customer,
            nameOnCard = cardDetails.nameOnCard,
            orderId = authModel.orderNumber ?: "",
            amount = authModel.amount,
            cvv = cardDetails.cvv,
            checkSum = checksum,
            base64String = base64,
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            cardNumber = cardDetails.cardNumber,
            nickname = cardDetails.nickName,
            expiry = CardExpiryInput(cardDetails.year.toString(), cardDetails.month.toString()),
            consentType = consentType,
            successUrl = authModel.postPaymentUrl?.success ?: "",
            failureUrl = authModel.postPaymentUrl?.failure ?: ""
        ).Instrument(requestStop.`$values`())
    }

    /**
     * Unlike the payment methods, this sends no amount, order number or callback URLs.
     * landingSource may be null and is passed through unchanged.
     */
    fun saveCard(
        base64Request: String, checksum: String, cardDetails: CardDetails,
        consentType: ConsentType, landingSource: String?
    ): Observable<SaveCardMutation.Data> {
        val authModel = base64Request.asAuthModel()

        val customer = Customer(
            authModel.customer.id,
            Input.absent(),
            Input.absent(),
            Input.absent()
        )

        return solver.saveCardMutation(
            authModel.merchantKey,
            authModel.accountKey,
            cardDetails.cardNumber,
            cardDetails.nameOnCard,
            cardDetails.nickName,
            customer,
            CardExpiryInput(cardDetails.year.toString(), cardDetails.month.toString()),
            checksum,
            base64Request,
            consentType,
            landingSource
        ).Instrument(requestStop.`$values`())
    }

    fun deleteCard(
        base64Request: String,
        checksum: String,
        cardToken: String
    ): Observable<String> {
        val authModel = base64Request.asAuthModel()

        // AuthModelConsumer is given the decoded request and the token earlier in the chain than
        // the mapping that reduces the response to its message, so callers receive only that
        // String.
        return solver.deleteCard(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            cardToken,
            checksum = checksum,
            base64String = base64Request
        ).InstrumentAction(AuthModelConsumer(authModel, cardToken)).values { deleteCardMessage(it) }
    }

    /**
     * Returns the delete response's message field as it is.
     */
    private fun deleteCardMessage(it: DeleteCardMutation.DeleteCard) = it.message
}
