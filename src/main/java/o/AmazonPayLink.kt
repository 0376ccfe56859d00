package o

import android.app.Activity
import android.util.Base64
import com.alralin.commons.AuthModel
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.type.Customer
import io.reactivex.Observable
import java.security.MessageDigest
import java.security.SecureRandom

/*
 * What Amazon Pay's link (o.AmazonPayLinker) calls in this package:
 * the PKCE pair of its authorization (the code verifier that the link request sends, and its
 * challenge), the gateway's linkAmazonpayWallet, and the link events of app.AnalyticsTracker.
 */

/** A wallet's link that the wallet screen starts; the listener gets the linked wallet. */
interface WalletLinkAction {
    fun startLinking(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>)

    fun dispose()
}

/** The authorization's PKCE pair: a fresh code verifier, and the challenge that the authorization request carries. */
object LimitedDimension {
    private val random = SecureRandom()

    /** A code verifier: 32 random bytes, URL-safe Base64 without padding (43 characters). */
    fun defaultScheme(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /** The verifier's S256 challenge: its SHA-256, URL-safe Base64 without padding. */
    fun encode(codeVerifier: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

/** The gateway's API, as Amazon Pay's link reaches it. */
object LinkApi {
    fun service(): GraphQlInterface = PaymentServiceProvider.service()
}

/** Links Amazon Pay with the authorization's code, its code verifier and the redirect URI it came back on. */
fun GraphQlInterface.linkAmazonPay(
    merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String,
    authCode: String, codeVerifier: String, redirectUri: String
): Observable<LinkAmazonpayWalletMutation.Data> =
    linkAmazonpayWallet(merchantKey, accountKey, customer, checksum, base64Request, authCode, codeVerifier, redirectUri)

/** Amazon Pay link's events of app.AnalyticsTracker. */
object WalletLinkTracker {
    fun trackLinkStart(authModel: AuthModel, walletName: String) = app.AnalyticsTracker.INSTANCE.onWalletLinkStart(authModel, walletName)

    fun trackAuthResult(authModel: AuthModel, linked: Boolean) = app.AnalyticsTracker.INSTANCE.onAmazonPayLinkStatus(authModel, linked)

    fun trackLinkRequest(authModel: AuthModel) = app.AnalyticsTracker.trackAmazonPayLinkAuth(authModel)

    fun trackStatus(authModel: AuthModel, status: String, eventName: String) =
        app.AnalyticsTracker.trackResultEvent(authModel, status, eventName, null)
}
