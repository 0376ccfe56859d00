package o

import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable

/*
 * What the net-banking order (o.NetbankingOrderBuilder) calls in this package: the gateway's API
 * (o.GraphQlInterface).
 */

/** The gateway's net-banking order, with its fields named as the order builder gives them. */
class Solver(private val api: GraphQlInterface) {
    fun createNetbankingOrder(
        customer: Customer, orderNumber: String, requestToken: String, requestAmount: Double, requestChecksum: String,
        requestBody: String, paymentCallbackInput: PaymentCallbackInput, accountKey: String, merchantKey: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> =
        api.createNetbankingOrder(customer, orderNumber, requestToken, requestAmount, requestChecksum, requestBody, paymentCallbackInput,
            accountKey, merchantKey)
            .map { it ?: throw IllegalStateException("The gateway gave no page for $requestToken") }
}

object SolverFactory {
    fun create(): Solver = Solver(PaymentServiceProvider.service())
}

/** The gateway's customer input as the order builder names its fields (the input has no first name). */
fun Customer(id: String, phone: Input<String>, email: Input<String>, firstName: Input<String>): Customer =
    Customer(id, phone, email, Input.absent())

/** The payment's return URLs as the order builder names them (no webhook). */
fun PaymentCallbackInput(failureUrl: Input<String>, successUrl: Input<String>): PaymentCallbackInput =
    PaymentCallbackInput(failureUrl, successUrl, Input.absent())
