/*
 * Adapts the gateway's wallet API to a small interface that the wallet repository and controller
 * call through GraphQlCall, a thin wrapper over an RxJava Observable. GraphQlProvider's single
 * Gateway object forwards each call to the service from PaymentServiceProvider. Four of the calls
 * turn a null answer into an IllegalStateException, while the balance, KYC validation and order
 * calls pass their answer through unchecked. Callers build a call, pick its schedulers, then
 * subscribe. The top-level helpers convert SDK wallet, order-type and KYC values to the gateway's
 * types and supply the device id and background scheduler.
 */
package core

import android.provider.Settings
import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import o.PaymentServiceProvider
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * What the SDK's own wallet's repository (core.WalletRepository) and controller
 * (core.WalletController) call: the gateway's API
 * (o.GraphQlInterface, behind o.PaymentServiceProvider), RxJava and the SDK's schedulers.
 */

/** A gateway call: RxJava's Observable. */
class GraphQlCall<T : Any>(private val observable: Observable<T>) {
    /**
     * Each operator wraps a new Observable in a new GraphQlCall and leaves this one unchanged.
     * Nothing is subscribed until subscribe, and the mapper runs on whichever thread delivers the
     * item at that point in the chain.
     */
    fun <R : Any> map(mapper: (T) -> R): GraphQlCall<R> = GraphQlCall(observable.map { mapper(it) })

    /**
     * subscribeOn starts the upstream request on the given scheduler. If several executeOn calls
     * are chained, the one nearest the source wins.
     */
    fun executeOn(scheduler: Scheduler): GraphQlCall<T> = GraphQlCall(observable.subscribeOn(scheduler))

    /**
     * observeOn moves only the later steps and the subscribe callbacks onto the scheduler. For
     * example, call deliverOn(UiSchedulers.main()) after executeOn and any background map, just
     * before subscribe.
     */
    fun deliverOn(scheduler: Scheduler): GraphQlCall<T> = GraphQlCall(observable.observeOn(scheduler))

    /**
     * doOnSubscribe hands onStart the Disposable when the chain is subscribed, before any answer
     * arrives, so a caller can show progress or keep the Disposable to cancel.
     */
    fun beforeStart(onStart: Consumer<in Disposable>): GraphQlCall<T> = GraphQlCall(observable.doOnSubscribe(onStart))

    /**
     * Only this call starts the chain, and the returned Disposable cancels it. There is no
     * completion callback, and an error from any step, including required's, arrives in onError.
     */
    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable = observable.subscribe(onNext, onError)
}

/** The gateway's wallet calls. */
interface GraphQlInterface {
    /**
     * Returns the whole query Data. transactionAmount, deviceId and walletVersionCode may be null,
     * and the customer is given by id alone.
     */
    fun fetchWalletBalance(
        merchantKey: String, accountKey: String, customerId: String, checksum: String, base64Request: String,
        walletName: GraphQlWallet, transactionAmount: Double?, deviceId: String?, walletVersionCode: Int?
    ): GraphQlCall<FetchWalletBalanceQuery.Data>

    fun sendWalletOtp(
        merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String,
        deviceId: String, walletName: GraphQlWallet
    ): GraphQlCall<WalletSendOtpMutation.WalletOtpSend>

    /**
     * Sends the OTP together with validateToken, without KYC details.
     */
    fun validateWalletOtp(
        merchantKey: String, accountKey: String, customer: Customer, otp: String, validateToken: String, base64Request: String,
        checksum: String, deviceId: String, walletName: GraphQlWallet, transactionAmount: Double?, walletVersionCode: Int?
    ): GraphQlCall<WalletOtpValidateMutation.WalletOtpValidate>

    /** The debit; the gateway's debit takes the order's items ([orderTaxes]) and no coin or paid amounts. */
    fun autoDebitWallet(
        merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String,
        walletName: GraphQlWallet, orderNumber: String, amount: Double, successUrl: String, failureUrl: String,
        orderTaxes: List<String>?, useCoinAmount: String?, totalPaidAmount: Int?
    ): GraphQlCall<WalletAutoDebitMutation.WalletAutoDebit>

    fun unlinkWallet(
        merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String, walletName: GraphQlWallet
    ): GraphQlCall<UnlinkWalletMutation.UnlinkWallet>

    /**
     * Starts with accountKey and then merchantKey, the reverse of the balance, OTP, debit and
     * unlink calls. A swap still compiles because both are String.
     */
    fun validateWalletOtpWithKyc(
        accountKey: String, merchantKey: String, customer: Customer, otp: String, validateToken: String, base64Request: String,
        checksum: String, deviceId: String, walletName: GraphQlWallet, kycInfo: KYCInfo, transactionAmount: Double?,
        walletVersionCode: Int?, optionalParams: HashMap<String, Any>?
    ): GraphQlCall<WalletValidateOtpWithKycMutation.Data>

    /**
     * Also starts with accountKey and then merchantKey. orderType comes from
     * WalletOrderType.toOrderType.
     */
    fun createWalletOrder(
        accountKey: String, merchantKey: String, customer: Customer, base64Request: String, checksum: String,
        walletName: GraphQlWallet, orderNumber: String, amount: Double, successUrl: String, failureUrl: String,
        deviceId: String, walletVersionCode: Int?, orderType: OrderTypeEnum
    ): GraphQlCall<WalletCreateOrderMutation.Data>
}

/** The gateway's API (o.GraphQlInterface) under core.GraphQlInterface's names. */
object GraphQlProvider {
    /**
     * Always returns the same stateless Gateway object.
     */
    fun graphQlInterface(): GraphQlInterface = Gateway

    private object Gateway : GraphQlInterface {
        /**
         * A getter rather than a stored value: PaymentServiceProvider.service() is called again on
         * every request.
         */
        private val api get() = PaymentServiceProvider.service()

        /**
         * A null answer is thrown inside map and reaches the subscriber's onError as an
         * IllegalStateException. For example, a null OTP answer gives "The gateway answered no
         * OTP".
         */
        private fun <T : Any> Observable<T?>.required(what: String): GraphQlCall<T> =
            GraphQlCall(map { it ?: throw IllegalStateException("The gateway answered no $what") })

        /**
         * The answer is passed through unchecked, so a null or partial Data reaches the caller as
         * it came.
         */
        override fun fetchWalletBalance(
            merchantKey: String, accountKey: String, customerId: String, checksum: String, base64Request: String,
            walletName: GraphQlWallet, transactionAmount: Double?, deviceId: String?, walletVersionCode: Int?
        ) = GraphQlCall(api.getWalletBalance(merchantKey, accountKey, customerId, checksum, base64Request, walletName,
            transactionAmount, deviceId, walletVersionCode))

        override fun sendWalletOtp(
            merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String,
            deviceId: String, walletName: GraphQlWallet
        ) = api.walletSendOtp(merchantKey, accountKey, customer, base64Request, checksum, deviceId, walletName).required("OTP")

        /**
         * "link" is the label used in the error message when OTP validation answers nothing.
         */
        override fun validateWalletOtp(
            merchantKey: String, accountKey: String, customer: Customer, otp: String, validateToken: String, base64Request: String,
            checksum: String, deviceId: String, walletName: GraphQlWallet, transactionAmount: Double?, walletVersionCode: Int?
        ) = api.walletOtpValidate(merchantKey, accountKey, customer, otp, validateToken, base64Request, checksum, deviceId,
            walletName, transactionAmount, walletVersionCode).required("link")

        override fun autoDebitWallet(
            merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String,
            walletName: GraphQlWallet, orderNumber: String, amount: Double, successUrl: String, failureUrl: String,
            orderTaxes: List<String>?, useCoinAmount: String?, totalPaidAmount: Int?
        ) = api.walletAutoDebit(merchantKey, accountKey, customer, base64Request, checksum, walletName, orderNumber, amount,
            successUrl, failureUrl, orderTaxes, null, null).required("debit")

        override fun unlinkWallet(
            merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String, walletName: GraphQlWallet
        ) = api.unlinkWallet(merchantKey, accountKey, customer, base64Request, checksum, walletName).required("unlink")

        /**
         * Keeps the interface's order, with accountKey first, and forwards optionalParams
         * unchanged. The answer is not null-checked.
         */
        override fun validateWalletOtpWithKyc(
            accountKey: String, merchantKey: String, customer: Customer, otp: String, validateToken: String, base64Request: String,
            checksum: String, deviceId: String, walletName: GraphQlWallet, kycInfo: KYCInfo, transactionAmount: Double?,
            walletVersionCode: Int?, optionalParams: HashMap<String, Any>?
        ) = GraphQlCall(api.walletValidateOtpWithKyc(accountKey, merchantKey, customer, otp, validateToken, base64Request, checksum,
            deviceId, walletName, kycInfo, transactionAmount, walletVersionCode, optionalParams))

        override fun createWalletOrder(
            accountKey: String, merchantKey: String, customer: Customer, base64Request: String, checksum: String,
            walletName: GraphQlWallet, orderNumber: String, amount: Double, successUrl: String, failureUrl: String,
            deviceId: String, walletVersionCode: Int?, orderType: OrderTypeEnum
        ) = GraphQlCall(api.walletCreateOrder(accountKey, merchantKey, customer, base64Request, checksum, walletName, orderNumber,
            amount, successUrl, failureUrl, deviceId, walletVersionCode, orderType))
    }
}

/** A property whose value is made on first use (Kotlin's lazy). */
object NullableDelegate {
    /**
     * Kotlin's default lazy is synchronized, so the initializer runs at most once even when
     * several threads read first at the same time. If the initializer throws, the next read runs
     * it again.
     */
    fun <T : Any> notNull(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** The gateway's customer input, with its fields named as the repository gives them. */
fun Customer(id: String, phone: Input<String>, email: Input<String>, meta: Input<String>): Customer = Customer(id, phone, email, meta)

/**
 * Matches by constant name: Wallet.PAYTM becomes the gateway constant named PAYTM. A wallet with
 * no gateway constant of the same name throws IllegalArgumentException.
 */
fun Wallet.toGraphQl(): GraphQlWallet = GraphQlWallet.valueOf(name)

/**
 * Uses the same name matching as toGraphQl and throws the same IllegalArgumentException for a name
 * the gateway enum lacks.
 */
fun WalletOrderType.toOrderType(): OrderTypeEnum = OrderTypeEnum.valueOf(name)

/** The customer's KYC as the gateway takes it, without a location. */
fun KycInfo.toKycInfo(): KYCInfo =
    KYCInfo(Input.absent(), Input.absent(), firstName ?: "", lastName ?: "", dateOfBirth ?: "", pan ?: "")

/** PhonePe pays when it can debit the balance or add money to it (as app.WalletRules.isSelectable); the other wallets always can. */
fun Wallet.isTransactionPossible(debitPossible: Boolean, topupPossible: Boolean): Boolean =
    this != Wallet.PHONEPE || debitPossible || topupPossible

/** The device's id that the gateway's wallet calls carry (the device's Android id). */
object RequestTokens {
    /**
     * Reads ANDROID_ID through the context from lib.ContextHolder. A null answer becomes an empty
     * string, so callers always get a non-null String.
     */
    @JvmStatic
    fun current(): String =
        Settings.Secure.getString(lib.ContextHolder.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/** The background scheduler of the SDK's requests. */
object WorkerSchedulers {
    /**
     * The scheduler is looked up on each call rather than cached here.
     */
    @JvmStatic
    fun io(): Scheduler = lib.BackgroundScheduler.get()
}
