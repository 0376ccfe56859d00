package rallenia

import android.app.Activity
import android.provider.Settings
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.WalletDetails
import android.content.Intent
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.GraphQlInterface
import o.PaymentServiceProvider
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * What the PhonePe wallet's operations (PhonePeChargeOperation, PhonePeAutoDebitOperation)
 * and Paytm's wallet flow (PaytmRalleNia, PaytmUnlinkOperation) call in this package: the gateway's API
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

/** A wallet's unlink, for the listener's unlink result. */
interface UnlinkOperation {
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun release()
}

/** A wallet's details request. */
interface DetailsOperation {
    fun release()
}

/** The flow's optional steps beside the payment (none of them is set by Paytm's flow). */
interface AuxiliaryOperation

interface SupplementaryOperation

interface PreApproveAction

/** What a wallet flow's requests hold until it is released. */
interface Disposing {
    fun release()
}

/** A wallet's flow: its operations, the result of the page it opened, and its details. */
interface PaymentFlow {
    fun getAuxiliaryOperation(): AuxiliaryOperation?

    fun getSupplementaryOperation(): SupplementaryOperation?

    fun getPreApproveAction(): PreApproveAction?

    fun getPaymentOperation(): PaymentOperation

    fun getUnlinkOperation(): UnlinkOperation

    fun getAutoDebitOperation(): AutoDebitOperation

    fun getDetailsOperation(): DetailsOperation

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)
}

/**
 * Paytm's charge: the gateway's Paytm order paid through Paytm's checkout, whose result comes back
 * under request code 777 (payments.PaytmPaymentProvider).
 */
class PaytmChargeOperation(base64Request: String, checksum: String, list: ArrayList<String>?, amount: Double?) : PaymentOperation {
    private val provider = payments.PaytmPaymentProvider(base64Request, checksum, list, amount)

    override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) =
        provider.pay(activity, chargeWalletListener)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        provider.onPaytmResult(requestCode, resultCode, data)

    override fun release() = provider.dispose()
}

/** Paytm's debit of the linked wallet (o.StopLogic). */
class PaytmAutoDebitOperation(base64Request: String, checksum: String, list: ArrayList<String>?, amount: Double?) : AutoDebitOperation {
    private val stopLogic = o.StopLogic(base64Request, checksum, list, amount)

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) = stopLogic.stop(autoDebitListener)

    override fun release() = stopLogic.dispose()
}

/** Paytm's details: the flow fetches them itself (PaytmRalleNia.fetchWalletDetails), so this holds no request. */
class PaytmDetailsOperation(base64Request: String, checksum: String) : DetailsOperation {
    override fun release() {}
}

typealias MainScheduler = lib.MainThreadScheduler

typealias WorkerScheduler = lib.BackgroundScheduler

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
    /** Unlinks the customer's wallet. */
    fun unlinkWallet(base64Request: String, checksum: String, wallet: Wallet): Observable<UnlinkWalletMutation.UnlinkWallet> {
        val auth = base64Request.asAuthModel()
        val customer = auth.customer.let {
            Customer(it.id, Input.fromNullable(it.phone), Input.fromNullable(it.email), Input.fromNullable(it.meta))
        }
        return PaymentServiceProvider.service().unlinkWallet(auth.merchantKey, auth.accountKey, customer, base64Request,
            checksum, GraphQlWallet.valueOf(wallet.name))
            .map { it ?: throw IllegalStateException("The gateway unlinked nothing") }
    }

    /** The wallet's balance and whether the customer has linked it. */
    fun walletDetails(base64Request: String, checksum: String, wallet: Wallet): Observable<WalletDetails> {
        val auth = base64Request.asAuthModel()
        return PaymentServiceProvider.service().getWalletBalance(auth.merchantKey, auth.accountKey, auth.customer.id, checksum,
            base64Request, GraphQlWallet.valueOf(wallet.name), auth.amount, null, null)
            .map { WalletDetails(wallet, it.walletFetchBalance.isLinked == true, it.walletFetchBalance.balance) }
    }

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
    fun logEvent(authModel: AuthModel, eventName: String, walletName: String, params: Map<String, Any?>? = null) =
        app.AnalyticsTracker.INSTANCE.trackWalletEvent(authModel, eventName, walletName, params)

    fun logChargeStarted(authModel: AuthModel, walletName: String, rechargeAmount: Double?) =
        app.AnalyticsTracker.INSTANCE.onWalletRechargeStart(authModel, walletName, rechargeAmount)

    fun logChargeResult(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?, rechargeAmount: Double?) =
        app.AnalyticsTracker.INSTANCE.onWalletRechargeStatus(authModel, walletName, success, responseMessage, rechargeAmount)

    fun logDebitStarted(authModel: AuthModel, walletName: String, walletBalance: Double?) =
        app.AnalyticsTracker.INSTANCE.onWalletChargeStart(authModel, walletName, walletBalance)

    fun logDebitResult(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?) =
        app.AnalyticsTracker.INSTANCE.onWalletChargeStatus(authModel, walletName, success, responseMessage)
}
