/*
 * Wraps the BNPL GraphQL operations (eligibility, unlink, initiate payment, OTP resend, OTP
 * payment and auto debit) behind one set of calls. Each method turns the base64 request into an
 * auth model with asAuthModel. It takes the merchant key, account key and customer details from
 * that model and forwards them to the shared GraphQL interface, together with the untouched base64
 * request and checksum. It returns the resulting Observable subscribed on the io scheduler. The
 * methods share no mutable state apart from the lazily created api, so they can be called in any
 * order.
 */
package o

import com.apollographql.apollo.api.Input
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.PaymentCallbackInput
import io.reactivex.Observable
import core.Customer
import upi.GraphQlClient as GraphQlProvider
import io.reactivex.schedulers.Schedulers

/**
 * Singleton with no per-request fields: every call rebuilds its inputs from the base64 request it
 * receives.
 */
object BnplService {

    /**
     * Kotlin's default lazy is synchronized, so the GraphQL interface is obtained once, on the
     * first BNPL call, and then reused by every method.
     */
    private val api: GraphQlInterface by lazy { GraphQlProvider.graphQlInterface() }

    /**
     * The checksum is neither computed nor verified here; it is passed through next to the same
     * base64Request it was presumably made for.
     */
    fun bnplEligibility(
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplEligibilityQuery.Data> {
        // The amount checked comes from the decoded request rather than from a separate parameter,
        // so eligibility is judged on whatever amount the base64 payload carries.
        val authModel = base64Request.asAuthModel()
        // Input.fromNullable leaves email, phone and meta out of the request when they are null
        // instead of sending explicit nulls, while id is passed as is; every other method builds
        // the customer the same way.
        return api.getBnplEligibility(
            base64Request = base64Request,
            checksum = checksum,
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            amount = authModel.amount,
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta),
            ),
            bnplName = bnplName
        ).subscribeOn(Schedulers.io())
    }

    fun unlinkUser(
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        val authModel = base64Request.asAuthModel()

        // Unlike the payment calls, unlinking sends no amount, order number or callback URLs, only
        // the keys, customer, name and request/checksum pair.
        return api.bnplUnlinkUser(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta),
            ),
            base64Request = base64Request,
            bnplName = bnplName,
            checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    fun initiatePayment(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        tags: List<String>?
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        val authModel = base64Request.asAuthModel()
        // A missing orderNumber is sent as "" rather than omitted. Input.optional sends failure
        // and success even when null, so with no postPaymentUrl both go out as explicit nulls, and
        // the third callback field is always absent.
        return api.bnplInitiatePayment(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            amount = authModel.amount,
            orderNumber = authModel.orderNumber ?: "",
            postPaymentUrl = PaymentCallbackInput(
                Input.optional(authModel.postPaymentUrl?.failure),
                Input.optional(authModel.postPaymentUrl?.success),
                Input.absent()
            ),
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta),
            ),
            bnplName = bnplName,
            offerTags = tags,
            base64Request = base64Request,
            checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    // Initiate payment resend OTP
    fun initiatePaymentResendOtp(
        bnplName: BNPL,
        transactionRefNo: String,
        base64Request: String,
        checksum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        val authModel = base64Request.asAuthModel()

        // This mutation names its request and checksum arguments base64String and checkSum, unlike
        // the initiate and unlink calls, and has no amount.
        return api.bnplInitiatePaymentResendOtp(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta),
            ),
            bnplName = bnplName,
            transactionRefNumber = transactionRefNo,
            base64String = base64Request,
            checkSum = checksum
        ).subscribeOn(Schedulers.io())
    }

    // Pay with OTP
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        // The decoded model is used only for keys and customer; amount and order data are not
        // resent with the OTP.
        val authModel = base64Request.asAuthModel()

        // otp and transactionRefNo are both Strings and are passed by position, so this order must
        // match bnplPayWithOtp's parameters; swapping them still compiles.
        return api.bnplPayWithOtp(
            otp,
            transactionRefNo,
            bnplName,
            authModel.merchantKey,
            authModel.accountKey,
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta),
            ),
            base64String = base64Request,
            checkSum = checksum
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Initiate auto debit payment
     */
    fun autoDebitPay(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        tags: List<String>?
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        val authModel = base64Request.asAuthModel()
        // The argument mapping is identical to initiatePayment's, including the "" default for
        // orderNumber and the callback URL handling, so a change to one usually needs the same
        // change in the other.
        return api.bnplAutoDebitPay(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            amount = authModel.amount,
            orderNumber = authModel.orderNumber ?: "",
            postPaymentUrl = PaymentCallbackInput(
                Input.optional(authModel.postPaymentUrl?.failure),
                Input.optional(authModel.postPaymentUrl?.success),
                Input.absent()
            ),
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta),
            ),
            bnplName = bnplName,
            offerTags = tags,
            base64Request = base64Request,
            checksum = checksum
        ).subscribeOn(Schedulers.io())
    }
}
