package payments

import android.app.Activity
import android.content.Context
import android.provider.Settings

import com.apollographql.apollo.api.Input
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.Wallet as GraphQlWallet
import com.alralin.wallets.WalletActivity
import com.alralin.wallets.models.RalleNia

import io.reactivex.Observable
import lib.BackgroundScheduler
import lib.MainThreadScheduler
import o.PaymentServiceProvider

/**
 * The wallet payments of the SDK: each opens the wallet screen (WalletActivity) for a result under
 * the caller's request code. MobiKwik and the SDK's own wallet are charged on their web page, at the
 * charge URL of the wallet order that the gateway creates first; the other wallets' flows place
 * their own orders.
 */
object WalletGateway {

    fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, withOffers: Boolean) {
        payWithWalletOffers(activity, requestCode, base64, checkSum, wallet, null)
    }

    fun payWithWalletOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTags: List<String>?) {
        if (wallet != Wallet.MOBIKWIK && wallet != Wallet.ALRALIN) {
            openCharge(activity, requestCode, base64, checkSum, wallet, offerTags, null)
            return
        }
        // A failed order opens the screen without a charge URL, which ends it with an error result.
        createOrder(activity, base64, checkSum, wallet)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                { url -> openCharge(activity, requestCode, base64, checkSum, wallet, offerTags, url) },
                { openCharge(activity, requestCode, base64, checkSum, wallet, offerTags, null) }
            )
    }

    private fun openCharge(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTags: List<String>?, chargeUrl: String?) {
        activity.startActivityForResult(
            WalletActivity.createIntent(activity, base64, checkSum, RalleNia.CHARGE, wallet, offerTags, chargeUrl, null),
            requestCode
        )
    }

    /** The wallet order's charge URL (a debit of the order's amount). */
    private fun createOrder(context: Context, base64: String, checkSum: String, wallet: Wallet): Observable<String> {
        val auth = base64.asAuthModel()
        val customer = Customer(
            auth.customer.id,
            Input.fromNullable(auth.customer.phone),
            Input.fromNullable(auth.customer.email),
            Input.absent()
        )
        return PaymentServiceProvider.service().walletCreateOrder(
            auth.accountKey, auth.merchantKey, customer, base64, checkSum, GraphQlWallet.valueOf(wallet.name),
            auth.orderNumber ?: "", auth.amount, auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "",
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "", null, OrderTypeEnum.DEBIT
        ).map { it.walletCreateOrder.chargeUrl ?: throw IllegalStateException(it.walletCreateOrder.message) }
    }
}
