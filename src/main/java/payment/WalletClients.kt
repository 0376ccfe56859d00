package payment

import android.app.Activity
import android.provider.Settings
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.wallets.WalletActivity
import com.alralin.wallets.models.RalleNia
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.PaymentServiceProvider
import o.toPaymentResult
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * What the SDK's own wallet's clients (WalletOrderClient, WalletAutoDebitClient) call in
 * this package: the gateway's API
 * (o.GraphQlInterface), the wallet screen's charge page and the wallet events
 * (rallenia.WalletAnalytics).
 */

/** A wallet order of a type, for the listener's payment result. */
interface AutoOrderClient {
    fun createOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>)

    fun dispose()
}

/** A debit of the linked wallet, for the listener's payment result. */
interface AutoDebitClient {
    fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    fun dispose()
}

/** The device's id that the gateway's wallet calls carry (the device's Android id). */
object ClientChannel {
    fun current(): String =
        Settings.Secure.getString(lib.ContextHolder.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/** The gateway's wallet order and debit, with the customer and the order from the base64 request. */
object WalletRepository {
    fun createOrder(
        base64Request: String, checksum: String, wallet: Wallet, deviceId: String,
        walletVersionCode: Int? = null, orderType: WalletOrderType
    ): Observable<WalletCreateOrderMutation.Data> {
        val auth = base64Request.asAuthModel()
        return PaymentServiceProvider.service().walletCreateOrder(auth.accountKey, auth.merchantKey, auth.toCustomer(), base64Request,
            checksum, GraphQlWallet.valueOf(wallet.name), auth.orderNumber ?: "", auth.amount, auth.postPaymentUrl?.success ?: "",
            auth.postPaymentUrl?.failure ?: "", deviceId, walletVersionCode, OrderTypeEnum.valueOf(orderType.name))
    }

    fun autoDebit(
        base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?, deviceId: String,
        walletVersionCode: Int? = null
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit> {
        val auth = base64Request.asAuthModel()
        return PaymentServiceProvider.service().walletAutoDebit(auth.merchantKey, auth.accountKey, auth.toCustomer(), base64Request,
            checksum, GraphQlWallet.valueOf(wallet.name), auth.orderNumber ?: "", auth.amount, auth.postPaymentUrl?.success ?: "",
            auth.postPaymentUrl?.failure ?: "", offerTags, deviceId, walletVersionCode)
            .map { it ?: throw IllegalStateException("The gateway debited nothing") }
    }

    private fun AuthModel.toCustomer() =
        Customer(customer.id, Input.fromNullable(customer.phone), Input.fromNullable(customer.email), Input.fromNullable(customer.meta))
}

/** The gateway's order and debit results as the SDK's PaymentResult. */
object PaymentResultMapper {
    fun fromOrderResult(result: WalletCreateOrderMutation.PaymentResult): PaymentResult = result.toPaymentResult()

    fun fromAutoDebitResult(result: WalletAutoDebitMutation.PaymentResult): PaymentResult = result.toPaymentResult()
}

/** An order or debit that the gateway answers with a charge page: the wallet screen charges it, for a result under the request code. */
object ChargePageLauncher {
    fun launch(activity: Activity, requestCode: Int, chargeUrl: String?, wallet: Wallet, base64Request: String, checksum: String,
               offerTags: List<String>?, walletBalance: Double?) {
        activity.startActivityForResult(
            WalletActivity.createIntent(activity, base64Request, checksum, RalleNia.CHARGE, wallet, offerTags, chargeUrl, walletBalance),
            requestCode
        )
    }
}

/**
 * The wallet's debit events: money added first (the amount due is more than the order's) or the
 * balance debited at once, as MobiKwik's debit (o.AutoDebitPaymentTask) tracks them.
 */
object WalletAnalytics {
    fun logStartWithAmountDue(authModel: AuthModel, walletName: String, amountDue: Double?) =
        rallenia.WalletAnalytics.logDebitStarted(authModel, walletName, amountDue)

    fun logStartWithRemainder(authModel: AuthModel, walletName: String, remainingAmount: Double?) =
        rallenia.WalletAnalytics.logChargeStarted(authModel, walletName, remainingAmount)

    fun logResult(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?) =
        rallenia.WalletAnalytics.logDebitResult(authModel, walletName, success, responseMessage)

    fun logResultWithRemainder(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?, remainingAmount: Double?) =
        rallenia.WalletAnalytics.logChargeResult(authModel, walletName, success, responseMessage, remainingAmount)
}
