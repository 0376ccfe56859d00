/*
 * Creates a netbanking order by building an auth model from the request string. Its customer,
 * order, amount, callback URLs and keys are combined with the given checksum and token in one call
 * on a shared Solver, which returns an Observable.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import io.reactivex.Observable

object NetbankingOrderBuilder {
    /**
     * SolverProvider builds the Solver on first access, and later calls reuse it.
     */
    private val solver by lazy(SolverProvider)

    fun createOrder(
        base64Request: String,
        checksum: String,
        token: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> {
        // Every order field except the token and checksum comes from this model.
        val authModel = asAuthModel(
            base64Request
        )
        // The raw request string is sent along with the fields taken from it, and the first name
        // always goes as an empty optional.
        return solver.createNetbankingOrder(
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.of(authModel.customer.phone),
                email = OptionalInput.of(authModel.customer.email),
                firstName = OptionalInput.empty()
            ),
            orderNumber = authModel.orderNumber.orEmpty(),
            requestToken = token,
            requestAmount = authModel.amount,
            requestChecksum = checksum,
            requestBody = base64Request,
            paymentCallbackInput = PaymentCallbackInput(
                failureUrl = OptionalInput.ofNullable(authModel.postPaymentUrl?.failure),
                successUrl = OptionalInput.ofNullable(authModel.postPaymentUrl?.success)
            ),
            accountKey = authModel.accountKey,
            merchantKey = authModel.merchantKey
        )
    }
}
