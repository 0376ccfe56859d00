/*
 * Wraps the app's wallet operations (balance, OTP send and validate, KYC validation, auto-debit,
 * unlink, order creation) as calls on one shared GraphQL interface. Each public method first
 * decodes base64Request into an auth model, takes the merchant key, account key and customer from
 * it, and forwards them with the raw base64Request, the checksum and the wallet converted by
 * toGraphQl. Only fetchWalletBalance reshapes its result, mapping the query data into
 * WalletDetails through walletDetailsOf; every other method returns the interface's call
 * unchanged.
 */
package core

import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import o.OptionalInput

object WalletRepository {
    /**
     * Every method reaches the backend through this single property, whose value comes from
     * GraphQlProvider through the NullableDelegate.notNull delegate.
     */
    private val graphQl: GraphQlInterface by NullableDelegate.notNull {
        GraphQlProvider.graphQlInterface()
    }

    /**
     * Merchant key, account key and customer id come from the decoded request, not from
     * parameters. The optional amount, device id and version code default to null and are
     * forwarded unchanged. The call is mapped so callers receive WalletDetails instead of raw
     * query data.
     */
    @JvmStatic
    fun fetchWalletBalance(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        transactionAmount: Double? = null,
        deviceId: String? = null,
        walletVersionCode: Int? = null
    ): GraphQlCall<WalletDetails> {
        val authModel = base64Request.asAuthModel()
        return graphQl.fetchWalletBalance(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customerId = authModel.customer.id,
            checksum = checksum,
            base64Request = base64Request,
            walletName = wallet.toGraphQl(),
            transactionAmount = transactionAmount,
            deviceId = deviceId,
            walletVersionCode = walletVersionCode
        ).map { data -> wallet.walletDetailsOf(data) }
    }

    /**
     * Flattens the balance response into WalletDetails for this wallet; credit and debit limits
     * come only from the AlraLin meta and stay null without it.
     */
    private fun Wallet.walletDetailsOf(
        data: FetchWalletBalanceQuery.Data
    ): WalletDetails {
        // Both reads use a safe call on the same paymentPartnerMeta, so both values are null when
        // the response carries no meta, and each is also null when the meta is not of its type.
        val phonePeMeta = data.walletFetchBalance.paymentPartnerMeta?.asPhonePeMeta
        val dreamWalletMeta = data.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta

        // A missing isLinked flag is reported as not linked rather than unknown.
        val isLinked = data.walletFetchBalance.isLinked ?: false
        val balance = data.walletFetchBalance.balance
        // PHONEPE reads its message from the PhonePe meta; every other wallet reads it from the
        // AlraLin meta, so a mismatched meta type yields null.
        val displayMessage =
            if (this == Wallet.PHONEPE) phonePeMeta?.displayMessage else dreamWalletMeta?.displayMessage
        // Only the PhonePe meta feeds these flags. For any other wallet, or when a flag is absent,
        // both arguments are false.
        val transactionPossible = isTransactionPossible(
            phonePeMeta?.debitPossible ?: false,
            phonePeMeta?.topupPossible ?: false
        )
        // Inverts startSignupFlow, so a wallet that must start signup reports no account. It stays
        // null, not false, when there is no AlraLin meta or the flag is absent.
        val alraLinAccountExist = dreamWalletMeta?.startSignupFlow?.not()
        val creditLimitAvailable = dreamWalletMeta?.creditLimitAvailable
        val debitLimitAvailable = dreamWalletMeta?.debitLimitAvailable

        return WalletDetails(
            wallet = this,
            isLinked = isLinked,
            balance = balance,
            displayMessage = displayMessage,
            transactionPossible = transactionPossible,
            accountExists = alraLinAccountExist,
            creditLimit = creditLimitAvailable,
            debitLimit = debitLimitAvailable
        )
    }

    /**
     * Unlike the other methods, the customer's phone here is the mobileNumber argument, not the
     * phone in the decoded request. Email and meta still come from the request.
     */
    @JvmStatic
    fun sendWalletOtp(
        base64Request: String,
        checksum: String,
        mobileNumber: String,
        deviceId: String,
        wallet: Wallet
    ): GraphQlCall<WalletSendOtpMutation.WalletOtpSend> {
        val authModel = base64Request.asAuthModel()
        return graphQl.sendWalletOtp(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(mobileNumber),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            deviceId = deviceId,
            walletName = wallet.toGraphQl()
        )
    }

    /**
     * The customer phone sent here is the one from the decoded request. If sendWalletOtp was given
     * a different mobileNumber, the two calls carry different phones. The otp and validateToken
     * are forwarded as given.
     */
    @JvmStatic
    fun validateWalletOtp(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        transactionAmount: Double? = null,
        walletVersionCode: Int? = null
    ): GraphQlCall<WalletOtpValidateMutation.WalletOtpValidate> {
        val authModel = base64Request.asAuthModel()
        return graphQl.validateWalletOtp(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            otp = otp,
            validateToken = validateToken,
            base64Request = base64Request,
            checksum = checksum,
            deviceId = deviceId,
            walletName = wallet.toGraphQl(),
            transactionAmount = transactionAmount,
            walletVersionCode = walletVersionCode
        )
    }

    /**
     * Order number, amount and redirect URLs come from the decoded request, not from parameters. A
     * missing order number or success or failure URL is sent as an empty string, never null.
     * orderTax may be null and is forwarded as is.
     */
    @JvmStatic
    fun autoDebitWallet(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        orderTax: List<String>?,
        useCoinAmount: String? = null,
        totalPaidAmount: Int? = null
    ): GraphQlCall<WalletAutoDebitMutation.WalletAutoDebit> {
        val authModel = base64Request.asAuthModel()
        return graphQl.autoDebitWallet(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            walletName = wallet.toGraphQl(),
            orderNumber = authModel.orderNumber ?: "",
            amount = authModel.amount,
            successUrl = authModel.postPaymentUrl?.success ?: "",
            failureUrl = authModel.postPaymentUrl?.failure ?: "",
            orderTaxes = orderTax,
            useCoinAmount = useCoinAmount,
            totalPaidAmount = totalPaidAmount
        )
    }

    /**
     * Sends only the auth keys, the request-derived customer and the wallet. No device id, amount
     * or order data is involved.
     */
    @JvmStatic
    fun unlinkWallet(
        base64Request: String,
        checksum: String,
        wallet: Wallet
    ): GraphQlCall<UnlinkWalletMutation.UnlinkWallet> {
        val authModel = base64Request.asAuthModel()
        return graphQl.unlinkWallet(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            walletName = wallet.toGraphQl()
        )
    }

    /**
     * Works like validateWalletOtp but adds KYC data from dreamXWalletInfo. It returns the
     * mutation's whole Data rather than one field of it.
     */
    @JvmStatic
    fun validateWalletOtpWithKyc(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        dreamXWalletInfo: DreamXWalletInfo,
        transactionAmount: Double? = null,
        walletVersionCode: Int? = null,
    ): GraphQlCall<WalletValidateOtpWithKycMutation.Data> {
        val authModel = base64Request.asAuthModel()
        // The nested map is built only when withJit is true, so "active" is always true whenever
        // it is present. For example, withJit true with d11Winnings 250 gives {"jit": {"active":
        // true, "winningAmount": 250}}. With withJit false, optionalParams is null and no jit
        // entry is sent.
        val optionalParams: HashMap<String, Any>? = if (dreamXWalletInfo.withJit) hashMapOf(
            "jit" to hashMapOf(
                "active" to dreamXWalletInfo.withJit,
                "winningAmount" to dreamXWalletInfo.d11Winnings
            )
        ) else null
        // kycInfo is converted from dreamXWalletInfo by toKycInfo before sending. The customer
        // fields all come from the decoded request, as in validateWalletOtp.
        return graphQl.validateWalletOtpWithKyc(
            accountKey = authModel.accountKey,
            merchantKey = authModel.merchantKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            otp = otp,
            validateToken = validateToken,
            base64Request = base64Request,
            checksum = checksum,
            deviceId = deviceId,
            walletName = wallet.toGraphQl(),
            kycInfo = dreamXWalletInfo.kycInfo.toKycInfo(),
            transactionAmount = transactionAmount,
            walletVersionCode = walletVersionCode,
            optionalParams = optionalParams
        )
    }

    /**
     * Builds the order from the same request-derived fields as autoDebitWallet, with the same
     * empty-string fallbacks for order number and URLs. It adds deviceId and the orderType mapped
     * by toOrderType. Like validateWalletOtpWithKyc, it returns the mutation's whole Data.
     */
    @JvmStatic
    fun createWalletOrder(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        deviceId: String,
        walletVersionCode: Int? = null,
        orderType: WalletOrderType
    ): GraphQlCall<WalletCreateOrderMutation.Data> {
        val authModel = base64Request.asAuthModel()
        return graphQl.createWalletOrder(
            accountKey = authModel.accountKey,
            merchantKey = authModel.merchantKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            walletName = wallet.toGraphQl(),
            orderNumber = authModel.orderNumber ?: "",
            amount = authModel.amount,
            successUrl = authModel.postPaymentUrl?.success ?: "",
            failureUrl = authModel.postPaymentUrl?.failure ?: "",
            deviceId = deviceId,
            walletVersionCode = walletVersionCode,
            orderType = orderType.toOrderType()
        )
    }
}
