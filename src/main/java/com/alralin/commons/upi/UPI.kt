package com.alralin.commons.upi

/** The UPI routes the SDK knows: the Google Pay and PhonePe SDKs, any UPI app by intent. */
enum class UPI {
    GPAY,
    PHONEPE,
    UPI_INTENT,
    UPI_ERROR
}
