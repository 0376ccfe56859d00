package com.alralin.ui.paylater

import com.alralin.commons.PaymentResult

/**
 * The pay-later screen (PayLaterActivity) as its steps call it. The steps named it o.PaymentCallback,
 * which is another callback (the web payments'): their imports point here under that name. The link
 * step's and the OTP step's names are the screen's four calls under the steps' names.
 */
interface PayLaterCallback {
    fun onOtpRequired(transactionRefNo: String, dueDate: String)
    fun onOtpSendFailed()
    fun onPaymentSuccess(paymentResult: PaymentResult)
    fun onOtpVerifyFailed(throwable: Throwable)

    /** The link step: the payment is started and its OTP sent, or it could not be. */
    fun onPaymentSuccess(transactionId: String, dueDate: String) = onOtpRequired(transactionId, dueDate)
    fun onPaymentFailed() = onOtpSendFailed()

    /** The OTP step: the payment's result, a payment that failed, an OTP that could not be sent again. */
    fun onPaymentResult(paymentResult: PaymentResult) = onPaymentSuccess(paymentResult)
    fun onError(throwable: Throwable) = onOtpVerifyFailed(throwable)
    fun onLogout() = onOtpSendFailed()
}
