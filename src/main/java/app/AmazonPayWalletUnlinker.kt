/*
 * Unlinks an Amazon Pay wallet through a GraphQL mutation and reports the result to a
 * ResponseListener. The base64 request is decoded lazily into an AuthModel, which supplies the
 * merchant, account and customer fields; the raw string and the checksum are sent as given.
 * unlinkWallet records the start in analytics, sends the request and keeps its subscription, and
 * dispose() ends every stored subscription. Each result goes to one of two handlers, and both log
 * a WalletDelinkStatus event before they notify the listener.
 */
package app

import android.annotation.SuppressLint
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.DisposableBag

@SuppressLint("CheckResult")
class AmazonPayWalletUnlinker(val base64Request: String, private val checksum: String) : WalletUnlinker {

    // Disposable for early dispose, if user or something else
    // calls dispose() from WalletUnlinker
    private val disposables = DisposableBag()

    // Get authModel from base64 that was passed on construction of amazon unlink.
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    @SuppressLint("CheckResult")
    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // This is the first read of authModel, so the base64 request is decoded here the first
        // time unlinkWallet runs.
        WalletAnalytics.onUnlinkStart(authModel)
        val disposable = WalletGraphQlClient.getInstance().unlinkAmazonPayWallet(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.toCustomer(),
            checksum,
            base64Request
        ).scheduler(Schedulers.io())
            .observer(AndroidSchedulers.mainThread())
            // Send unlink button loading state here
            .doOnSubscribe(ResponseListenerAction(unlinkWalletListener))
            .subscribe({
                // Only the message text of the mutation result reaches the listener, wrapped in an
                // UnlinkResult.
                onUnlinkSuccess(unlinkWalletListener, it.unlinkAmazonpayWallet.message)
            }, {
                onUnlinkFailure(it, unlinkWalletListener)
            })

        // The subscription is kept so dispose() can end the request, and each call to unlinkWallet
        // adds its own.
        disposables.add(disposable)
    }

    override fun dispose() {
        disposables.dispose()
    }

    // Send ResponseListener.onEvent(Response.Complete<UnlinkResult>) if it was successful
    private fun onUnlinkSuccess(listener: ResponseListener<UnlinkResult>, message: String) {
        WalletAnalytics.reportDelink(
            authModel,
            "WalletDelinkStatus",
            Wallet.AMAZONPAY.name,
            mapOf("Success" to true)
        )
        listener.onEvent(Response.Complete(UnlinkResult(message)))
    }

    // Send ResponseListener.onEvent(Response.Error<UnlinkResult>) if response ended in failure
    private fun onUnlinkFailure(e: Throwable, listener: ResponseListener<UnlinkResult>) {
        e.printStackTrace()
        WalletAnalytics.reportDelink(
            authModel,
            "WalletDelinkStatus",
            Wallet.AMAZONPAY.name,
            mapOf("Success" to false)
        )
        listener.onEvent(Response.Error(e))
    }


    companion object {
        /**
         * The customer id is passed directly, while phone, email and meta are wrapped with
         * Input.optional.
         */
        private fun AuthModel.toCustomer() = Customer(
            id = customer.id,
            phone = Input.optional(customer.phone),
            email = Input.optional(customer.email),
            meta = Input.optional(customer.meta),
        )
    }
}
