package internal

import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.PaymentServiceProvider

// What a saved card's payment (internal.CardPaymentRequest, the card page's ACS call) runs on.

/** A request whose call in flight can be let go of. */
interface DisposableRequest {
    fun dispose()
}

/** The gateway's card order for a saved card's token and CVV; the token it gives back carries the bank (ACS) page's URL. */
object CardPaymentService {
    fun payWithCard(base64Request: String, checksum: String, cvv: String, cardToken: String, consentType: ConsentType):
        Observable<PayWithCardMutation.PayWithCardToken?> {
        val auth = base64Request.asAuthModel()
        val customer = auth.customer.let { Customer(it.id, Input.fromNullable(it.phone), Input.fromNullable(it.email), Input.absent()) }
        return PaymentServiceProvider.service().payWithCardToken(auth.merchantKey, auth.accountKey, customer, auth.orderNumber ?: "",
            cardToken, auth.amount, cvv, checksum, base64Request, consentType, auth.postPaymentUrl?.success ?: "",
            auth.postPaymentUrl?.failure ?: "")
    }
}

