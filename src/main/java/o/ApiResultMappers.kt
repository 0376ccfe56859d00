/*
 * Turns the results of Apollo GraphQL calls into an RxJava stream in which every failure becomes
 * an ErrorResult error with a code and message. It also copies several mutation payloads into the
 * shared PaymentResult and WalletDetails models. handleGraphQlErrors first swaps upstream
 * exceptions for ErrorResult errors through toErrorObservable. It then passes each delivered
 * response through mapGraphQlResponse, which catches GraphQL errors that arrive inside a
 * successful response. The mapper functions stand alone and share no state.
 */
package o

import io.reactivex.Observable

import com.apollographql.apollo.api.Response

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.google.gson.Gson
import org.json.JSONObject

/**
 * onErrorResumeNext sits before flatMap, so only transport and HTTP exceptions pass through
 * toErrorObservable. ErrorResult errors that flatMap emits go downstream unchanged.
 */
fun <T> Observable<Response<T>>.handleGraphQlErrors(): Observable<Response<T>> {
    return onErrorResumeNext { error: Throwable ->
        toErrorObservable<T>(error)
    }.flatMap { graphQlResponse ->
        mapGraphQlResponse(graphQlResponse)
    }
}

private fun <T> toErrorObservable(error: Throwable): Observable<Response<T>> {
    return when (error) {
        is ApolloNetworkException -> {
            errorResultObservable("FE001", "No network connection")
        }

        is ApolloHttpException -> {
            // The raw body is read once as a string, and a missing body falls through to the
            // unknown error.
            val errorResponse = error.rawResponse()?.body?.string()
            // Malformed JSON, and getString on a missing "code" or "message" key, both throw here
            // and end as the unknown error.
            try {
                if (errorResponse != null) {
                    val errorObject = getErrorObjectFromErrorResponse(errorResponse)
                    if (errorObject != null) {
                        val errorCode = errorObject.getString("code")
                        val errorMessage = errorObject.getString("message")
                        errorResultObservable(errorCode, errorMessage)
                    } else {
                        unknownErrorResultObservable()
                    }
                } else {
                    unknownErrorResultObservable()
                }
            } catch (e: Exception) {
                unknownErrorResultObservable()
            }
        }

        else -> unknownErrorResultObservable()
    }
}

// GraphQL errors come with HTTP 200; the code and message sit under the first error's "error" attribute
private fun <T> mapGraphQlResponse(graphQlResponse: Response<T>): Observable<Response<T>>? {
    // Only the first GraphQL error is examined, and any further entries are ignored.
    return if (graphQlResponse.hasErrors()) {
        try {
            val customAttributes = graphQlResponse.errors?.firstOrNull()?.customAttributes ?: return null
            // as? gives null when "error" is absent or not a map, so the code and message checks
            // below fail and the unknown error is emitted.
            val errorObj = customAttributes["error"] as? Map<*, *>
            val errorCode = errorObj?.get("code") as? String
            val msg = errorObj?.get("message") as? String
            if (errorCode != null && msg != null) {
                Observable.error(ErrorResult(errorCode, msg))
            } else {
                unknownErrorResultObservable()
            }
        } catch (e: Exception) {
            unknownErrorResultObservable()
        }
    } else {
        Observable.just(graphQlResponse)
    }
}

private fun <T> errorResultObservable(code: String, message: String): Observable<Response<T>> {
    return Observable.error(ErrorResult(code, message))
}

private fun <T> unknownErrorResultObservable(): Observable<Response<T>> {
    return Observable.error(ErrorResult.unknown())
}

// Reads errors[0].error from an HTTP error body
private fun getErrorObjectFromErrorResponse(errorResponse: String): JSONObject? {
    // For a body of {"errors":[{"error":{"code":"X","message":"Y"}}]}, this returns
    // {"code":"X","message":"Y"}. If "errors" or its first "error" object is missing, the opt
    // calls give null. The JSONObject constructor throws on a body that is not JSON, and the
    // caller catches that.
    val jsonObject = JSONObject(errorResponse)
    val errors = jsonObject.optJSONArray("errors")
    return errors?.optJSONObject(0)?.optJSONObject("error")
}

/**
 * Copies each payload field into the shared PaymentResult one by one, and the five mappers below
 * do the same for their own mutation types. A field added to PaymentResult has to be added in all
 * six.
 */
fun WalletAutoDebitMutation.PaymentResult.toPaymentResult(): PaymentResult {

    return PaymentResult(
        this.status,
        this.subStatusName,
        this.orderId,
        this.amount,
        this.transactionId,
        subStatus = this.subStatus,
        subStatusName = this.subStatusName,
        this.paymentMode,
        this.currency,
    )
}

fun VerifyAndUpdateTxnMutation.PaymentResult.toPaymentResult(): PaymentResult {

    return PaymentResult(
        this.status,
        this.subStatusName,
        this.orderId,
        this.amount,
        this.transactionId,
        subStatus = this.subStatus,
        subStatusName = this.subStatusName,
        this.paymentMode,
        this.currency
    )
}

fun AmazonpayOrderMutation.PaymentResult.toPaymentResult(): PaymentResult {

    return PaymentResult(
        this.status,
        this.subStatusName,
        this.orderId,
        this.amount,
        this.transactionId,
        subStatus = this.subStatus,
        subStatusName = this.subStatusName,
        this.paymentMode,
        this.currency
    )
}

fun WalletCreateOrderMutation.PaymentResult.toPaymentResult(): PaymentResult {

    return PaymentResult(
        this.status,
        this.subStatusName,
        orderId = this.orderId,
        this.amount,
        transactionId = this.transactionId,
        subStatus = this.subStatus,
        subStatusName = this.subStatusName,
        this.paymentMode,
        this.currency
    )
}

fun BnplPayWithOtpMutation.PaymentResult.toPaymentResult() : PaymentResult{
    return PaymentResult(
        this.status,
        this.subStatusName,
        orderId = this.orderId,
        this.amount,
        transactionId = this.transactionId,
        subStatus = this.subStatus,
        subStatusName = this.subStatusName,
        this.paymentMode,
        this.currency
    )
}

fun BnplAutoDebitPayMutation.PaymentResult.toPaymentResult() : PaymentResult{
    return PaymentResult(
        this.status,
        this.subStatusName,
        orderId = this.orderId,
        this.amount,
        transactionId = this.transactionId,
        subStatus = this.subStatus,
        subStatusName = this.subStatusName,
        this.paymentMode,
        this.currency
    )
}

fun WalletValidateOtpWithKycMutation.Data.toWalletDetails(): WalletDetails {
    // Requires paymentPartnerMeta to be the AlraLin variant, with meta as a LinkedHashMap that
    // holds a nested "map" LinkedHashMap. If either cast does not match, it throws.
    val map = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.meta as LinkedHashMap<String, Any>
    val innerMap = map["map"] as LinkedHashMap<String, Any>

    val gs = Gson()
    // Round-trips the untyped map through JSON so that Gson fills WalletMetaMapDetails by matching
    // key names to fields.
    val metaMap = gs.toJson(innerMap, LinkedHashMap::class.java)
    val walletMetaMapDetails = gs.fromJson(metaMap, WalletMetaMapDetails::class.java)

    // The wallet is always ALRALIN, and a null isLinked is read as false.
    return WalletDetails(
        wallet = Wallet.ALRALIN,
        isLinked = this.walletValidateOtpWithKyc.isLinked ?: false,
        this.walletValidateOtpWithKyc.balance,
        this.walletValidateOtpWithKyc.displayMessage,
        true,
        creditLimit = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.creditLimitAvailable,
        debitLimit = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.debitLimitAvailable,
        walletMetaMapDetails = walletMetaMapDetails
    )
}
