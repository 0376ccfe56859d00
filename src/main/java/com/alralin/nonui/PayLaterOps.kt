package com.alralin.nonui

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import core.PayLaterService

/**
 * Each call passes its request, checksum and listener straight to PayLaterService. The outcome
 * arrives only through the listener, never as a return value.
 */
object PayLaterOps {
    /**
    Checks the pay later eligibility.
    *@param base64Request - Base64 encoded request.
    *@param checksum - Checksum of the request.
    *@param listener  - Handler for result.
     */
    fun getEligibility(
            base64Request: String,
            checksum: String,
            listener: ResponseListener<PayLaterAvailbilityDetails>,
            payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        // The request and checksum are forwarded unchanged, so the checksum must match exactly
        // this Base64 string.
        PayLaterService.getEligibility(base64Request, checksum, listener);
    }

    /**
     * Unlinks the pay later account.
     * @param checksum - Checksum of the request.
     * @param isDeLinkedListener  - Handler for result.
     * @param payLaterEnum - PayLater Type ENUM
     */
    fun unLink(
            base64Request: String,
            checksum: String,
            isDeLinkedListener: ResponseListener<Boolean>,
            payLaterEnum: PayLaterEnum
    ) {
        PayLaterService.unLink(base64Request, checksum, isDeLinkedListener)
    }

    /**
     * Initiates a payment.
     * @param checksum - Checksum of the request.
     * @param base64Request - Base64 encoded request.
     * @param permissionArray - permissions list
     * @param listener  - Handler for result.
     */
    fun initiatePayment(
            base64Request: String,
            checksum: String,
            permissionArray: List<String>?,
            listener: ResponseListener<PayLaterInitiatePaymentResult>,
            payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        // A null permission list is forwarded as null, not replaced with an empty list.
        PayLaterService.initiatePayment(base64Request, checksum, permissionArray,listener)
    }

    /**
     * call it on resend Otp flow
     * @param transactionRefNo - TransactionId
     */
    fun initiatePaymentWithResendOtp(
            transactionRefNo: String,
            base64Request: String,
            checksum: String,
            listener: ResponseListener<PayLaterInitiatePaymentResendResult>,
            payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        // transactionRefNo goes ahead of the request and checksum. The result type differs from
        // initiatePayment's.
        PayLaterService.initiatePaymentWithResendOtp(transactionRefNo, base64Request,checksum, listener)
    }

    /**
     *
     * @param transactionRefNo
     * @param otp      - Received OTP
     * @param checksum - Checksum of the request.
     * @param base64Request - Base64 encoded request.
     * @param listener - listener
     */
    fun payWithOtp(
            transactionRefNo: String,
            otp: String,
            base64Request: String,
            checksum: String,
            listener: ResponseListener<PaymentResult>,
            payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        // The OTP is forwarded as given, with no trimming or format check here.
        PayLaterService.payWithOtp(transactionRefNo, otp, base64Request, checksum, listener)
    }

    /**
     *
     * @param checksum - Checksum of the request.
     * @param base64Request - Base64 encoded request.
     * @param permissionArray - permissions list
     * @param listener - listener
     */
    fun autoDebit(
            base64Request: String,
            checksum: String,
            permissionArray: List<String>?,
            listener: ResponseListener<PaymentResult>,
            payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY,
    ) {
        // Forwards the same way as initiatePayment, including a null permission list, but the
        // result is a PaymentResult.
        PayLaterService.autoDebit(base64Request, checksum, permissionArray, listener)
    }
}
