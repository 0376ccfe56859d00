/*
 * Supplies the PaymentApi from PaymentApiHolder and serves as a lazy initializer for it.
 */
package core

internal object PaymentApiProvider : () -> PaymentApi {
    override fun invoke() = PaymentApiHolder.api()
}
