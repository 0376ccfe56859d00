package app

import com.alralin.commons.AuthModel
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import o.GraphQlInterface
import o.PaymentServiceProvider
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * What the wallets' unlink operations (WalletUnlinkHandler for MobiKwik, AmazonPayWalletUnlinker)
 * call in this package: the gateway's API
 * (o.GraphQlInterface), RxJava, and the wallet events of app.AnalyticsTracker.
 */

/** A wallet's unlink: the listener gets Loading, then the gateway's message or the error. */
interface WalletUnlinker {
    fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun dispose()
}

/** The gateway's wallet calls that take the customer from the base64 request. */
object WalletRepository {
    fun unlinkWallet(base64Request: String, checksum: String, wallet: Wallet): Observable<UnlinkWalletMutation.UnlinkWallet> {
        val auth = base64Request.asAuthModel()
        return PaymentServiceProvider.service()
            .unlinkWallet(auth.merchantKey, auth.accountKey, auth.toCustomer(), base64Request, checksum, GraphQlWallet.valueOf(wallet.name))
            .map { it ?: throw IllegalStateException("The gateway unlinked nothing") }
    }

    private fun AuthModel.toCustomer() =
        Customer(customer.id, Input.fromNullable(customer.phone), Input.fromNullable(customer.email), Input.fromNullable(customer.meta))
}

/** The gateway's API, as the Amazon Pay unlink reaches it. */
object WalletGraphQlClient {
    @JvmStatic
    fun getInstance(): GraphQlInterface = PaymentServiceProvider.service()
}

fun GraphQlInterface.unlinkAmazonPayWallet(
    merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String
): Observable<UnLinkAmazonpayWalletMutation.Data> = unlinkAmazonpayWallet(merchantKey, accountKey, customer, checksum, base64Request)

/** The gateway's customer input, with its fields named as the Amazon Pay unlink gives them. */
fun Customer(id: String, phone: Input<String>, email: Input<String>, meta: Input<String>): Customer = Customer(id, phone, email, meta)

/** The wallet events of app.AnalyticsTracker. */
object WalletAnalytics {
    fun trackEvent(authModel: AuthModel, eventName: String, walletName: String, params: Map<String, Any?>? = null) =
        AnalyticsTracker.INSTANCE.trackWalletEvent(authModel, eventName, walletName, params)

    fun reportDelink(authModel: AuthModel, eventName: String, walletName: String, params: Map<String, Any?>) =
        trackEvent(authModel, eventName, walletName, params)

    /** Amazon Pay's unlink start. */
    fun onUnlinkStart(authModel: AuthModel) = AnalyticsTracker.INSTANCE.onWalletDelinkStart(authModel)
}

/** RxJava's subscribeOn and observeOn. */
fun <T> Observable<T>.scheduler(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

fun <T> Observable<T>.observer(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

fun <T> Observable<T>.Instrument(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

fun <T> Observable<T>.valueOf(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

fun <T> Observable<T>.InstrumentAction(onSubscribe: (Disposable) -> Unit): Observable<T> = doOnSubscribe { onSubscribe(it) }

fun <T> Observable<T>.values(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable = subscribe({ onNext(it) }, { onError(it) })
