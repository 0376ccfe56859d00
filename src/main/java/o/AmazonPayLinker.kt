/*
 * Links a wallet account in two steps: startLinking opens the APay SDK sign-in in a tinted Custom
 * Tab, and handleActivityResult reads what comes back. startLinking stores the listener, records
 * the start and launches the auth activity with request code 1 and a state encoded from
 * redirectScheme. The host activity must pass its onActivityResult to handleActivityResult. A
 * cancel, a denial or an SDK error there becomes Response.Error. A grant sends the auth code to
 * the link mutation, which runs on the io scheduler and reports on the main thread. The listener
 * then gets Loading followed by Complete or Error, and dispose cancels a request still in flight.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * This class handles linker functionalities for Amazon Pay wallet
 */
class AmazonPayLinker(
    val base64Request: String,
    private val checksum: String
) : WalletLinkAction {

    /**
     * Set only by startLinking, so any event raised before that call is dropped by the null-safe
     * onEvent calls.
     */
    private var linkWalletListener: ResponseListener<WalletDetails>? = null

    /**
     * Holds the link request's subscription so dispose() can cancel it; with RxJava, a disposable
     * added after dispose() is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Decoded from base64Request on first use, then reused for tracking and for the keys and
     * customer fields of the link request.
     */
    private val authModel: AuthModel by lazy(base64Request::asAuthModel)

    /**
     * Read once; the same value is encoded into the auth state in startLinking and later sent with
     * the link request in requestLink.
     */
    private val redirectScheme: String by lazy(AmazonPayRedirectSchemeLazy)

    override fun startLinking(
        activity: Activity,
        linkWalletListener: ResponseListener<WalletDetails>
    ) {
        this.linkWalletListener = linkWalletListener
        WalletLinkTracker.trackLinkStart(authModel, Wallet.AMAZONPAY.name)
        val state = LimitedDimension.encode(redirectScheme)
        val customTabIntent = buildIntent(buildColorParams(activity))
        val authIntent = AuthIntentFactory.create(activity, base64Request.asAuthModel().merchantKey, customTabIntent)
        // Request code 1 must match the check at the top of handleActivityResult, which ignores
        // results under any other code.
        activity.startActivityForResult(AuthIntentBuilder.build(authIntent, state), 1)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes belong to other callers of the host activity and are
        // left untouched.
        if (requestCode != 1) return
        if (resultCode == Activity.RESULT_CANCELED) {
            failLinking(ErrorResult.userCancelled())
        } else if (APayError.fromIntent(intent) == null) {
            val authResponse = APayAuthResponse.fromIntent(intent)
            // Only GRANTED and DENIED post an outcome; any other status leaves the listener with
            // no event.
            if (authResponse.status == APayAuthResponse.Status.GRANTED) {
                WalletLinkTracker.trackAuthResult(authModel, true)
                // The server gets the SDK's auth code and redirect URI together with the scheme
                // that went into the auth state.
                requestLink(redirectScheme, authResponse.authCode, authResponse.redirectUri)
            } else if (authResponse.status == APayAuthResponse.Status.DENIED) {
                failLinking(ErrorResult.userCancelled())
            }
        } else {
            WalletLinkTracker.trackAuthResult(authModel, false)
            // If the error, its a value or that value's name is null, ErrorResult.unknown() is
            // used; otherwise the name becomes the reason under code FE003.
            val errorResult =
                APayError.fromIntent(intent)?.a?.name?.let { reason -> ErrorResult("FE003", reason) }
                    ?: ErrorResult.unknown()
            // Posts directly because the failed auth was already tracked just above; going through
            // failLinking would track it a second time.
            postError(errorResult)
        }
    }

    private fun requestLink(redirectScheme: String, authCode: String, redirectUrl: String) {
        WalletLinkTracker.trackLinkRequest(authModel)
        // doOnSubscribe posts Loading before the call goes out, and both outcomes are tracked
        // under the same status key before the listener is told.
        compositeDisposable.add(
            LinkApi.service()
                .linkAmazonPay(
                    authModel.merchantKey,
                    authModel.accountKey,
                    buildCustomer(authModel),
                    checksum,
                    base64Request,
                    authCode,
                    redirectScheme,
                    redirectUrl
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .subscribe(
                    {
                        WalletLinkTracker.trackStatus(authModel, "Success", "AmazonPayLinkAuthStatus")
                        sendWalletDetails(it)
                    },
                    {
                        WalletLinkTracker.trackStatus(authModel, "Failed", "AmazonPayLinkAuthStatus")
                        postError(it)
                    }
                )
        )
    }

    private fun failLinking(throwable: Throwable) {
        WalletLinkTracker.trackAuthResult(authModel, false)
        postError(throwable)
    }

    /**
     * The balance comes from the mutation's response; the wallet type and the other arguments are
     * fixed.
     */
    private fun sendWalletDetails(data: LinkAmazonpayWalletMutation.Data) {
        linkWalletListener?.onEvent(
            Response.Complete(
                WalletDetails(
                    Wallet.AMAZONPAY,
                    true,
                    data.linkAmazonpayWallet.balance,
                    null,
                    true
                )
            )
        )
    }

    private fun postError(throwable: Throwable) {
        linkWalletListener?.onEvent(Response.Error(throwable))
    }

    private fun showLoading() {
        linkWalletListener?.onEvent(Response.Loading)
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    private companion object {

        /**
         * The toolbar colour is resolved from dpay_colorPrimary against the given context, which
         * here is the launching activity.
         */
        fun buildColorParams(context: Context): CustomTabColorSchemeParams {
            return CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.dpay_colorPrimary
                    )
                )
                .build()
        }

        /**
         * The toolbar colour is applied to the default and dark colour schemes.
         */
        fun buildIntent(colorSchemeParams: CustomTabColorSchemeParams): CustomTabsIntent {
            return CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colorSchemeParams)
                .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorSchemeParams)
                .build()
        }

        /**
         * Only the customer id is passed as is; phone, email and meta are each wrapped with
         * OptionalInput.of.
         */
        fun buildCustomer(model: AuthModel): Customer {
            return Customer(
                model.customer.id,
                OptionalInput.of(model.customer.phone),
                OptionalInput.of(model.customer.email),
                OptionalInput.of(model.customer.meta)
            )
        }
    }
}
