package rallenia

import android.app.Activity
import android.provider.Settings
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.GraphQlInterface
import o.PaymentServiceProvider
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * The names that the PhonePe wallet's operations (PhonePeChargeOperation, PhonePeAutoDebitOperation)
 * call in this package, written from their calls on what the SDK has: the gateway's API
 * (o.GraphQlInterface), the SDK's schedulers and request bag, and the wallet events of
 * app.AnalyticsTracker.
 */

/** A wallet's charge: adds money to it or debits it, for the listener's payment result. */
interface PaymentOperation {
    fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun release()
}

/** A debit of the linked wallet, for the listener's payment result. */
interface AutoDebitOperation {
    fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    fun release()
}

/** What runs when a request is subscribed to (RxJava's Consumer, as doOnSubscribe takes it). */
typealias ResultConsumer = io.reactivex.functions.Consumer<Any?>

typealias DisposableBag = o.DisposableBag

typealias MainScheduler = lib.MainThreadScheduler

typealias WorkerScheduler = lib.BackgroundScheduler

typealias PaymentResultMapper = o.PaymentResultMapper

/** Apollo's optional input of a value that may be null. */
object OptionalInput {
    fun <T> ofNullable(value: T?): Input<T> = Input.fromNullable(value)
}

object WalletTypeMapper {
    fun toGraphqlWallet(wallet: Wallet): GraphQlWallet = GraphQlWallet.valueOf(wallet.name)
}

/** The gateway's API that the add-money call goes to. */
object AddMoneyApi {
    fun get(): GraphQlInterface = PaymentServiceProvider.service()
}

/** Adds money to the wallet (its recharge): the gateway answers with the wallet's page to open. */
fun GraphQlInterface.addMoney(
    merchantKey: String, accountKey: String, checksum: String, base64Request: String, walletName: GraphQlWallet,
    customer: Customer, amount: Double, redirectUrl: String, walletVersionCode: Int?, orderNumber: String?
): Observable<WalletAddMoneyMutation.WalletAddMoney> =
    walletAddMoney(merchantKey, accountKey, checksum, base64Request, walletName, customer, amount, redirectUrl,
        walletVersionCode, orderNumber).map { it ?: throw IllegalStateException("The gateway added no money") }

/** The gateway's wallet calls that take the order from the base64 request. */
object WalletApi {
    /** Debits the linked wallet for the order's amount. */
    fun autoDebit(
        base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?,
        deviceId: String?, walletVersionCode: Int?
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit> {
        val auth = base64Request.asAuthModel()
        val customer = auth.customer.let {
            Customer(it.id, Input.fromNullable(it.phone), Input.fromNullable(it.email), Input.fromNullable(it.meta))
        }
        return PaymentServiceProvider.service().walletAutoDebit(auth.merchantKey, auth.accountKey, customer, base64Request,
            checksum, GraphQlWallet.valueOf(wallet.name), auth.orderNumber ?: "", auth.amount,
            auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "", offerTags, deviceId, walletVersionCode)
            .map { it ?: throw IllegalStateException("The gateway debited nothing") }
    }
}

/** The device id that the gateway's wallet calls carry (the device's Android id). */
object PaymentGateway {
    fun current(): String? =
        Settings.Secure.getString(lib.ContextHolder.get().contentResolver, Settings.Secure.ANDROID_ID)
}

/** The wallet app's version code that the gateway's wallet calls may carry: none is read here. */
object PaymentMode {
    fun current(): Int? = null
}

/** The wallet events of app.AnalyticsTracker: a recharge (money added) and a debit of the balance. */
object WalletAnalytics {
    fun logChargeStarted(authModel: AuthModel, walletName: String, rechargeAmount: Double?) =
        app.AnalyticsTracker.INSTANCE.onWalletRechargeStart(authModel, walletName, rechargeAmount)

    fun logChargeResult(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?, rechargeAmount: Double?) =
        app.AnalyticsTracker.INSTANCE.onWalletRechargeStatus(authModel, walletName, success, responseMessage, rechargeAmount)

    fun logDebitStarted(authModel: AuthModel, walletName: String, walletBalance: Double?) =
        app.AnalyticsTracker.INSTANCE.onWalletChargeStart(authModel, walletName, walletBalance)

    fun logDebitResult(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?) =
        app.AnalyticsTracker.INSTANCE.onWalletChargeStatus(authModel, walletName, success, responseMessage)
}
