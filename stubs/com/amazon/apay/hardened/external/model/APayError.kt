// Stand-in for Amazon Pay's SDK (com.amazon.apay.hardened), which is not served: the error that its charge
// page hands back in the result intent, as o/VerticalWidgetRun reads it. With o/AmazonPaySdk.kt, the
// SDK's charge page launcher. No money moves through it.
package com.amazon.apay.hardened.external.model

import android.content.Intent

class APayError(@JvmField val a: ErrorType, message: String?) : Exception(message) {
    enum class ErrorType { AUTH_ERROR, PAYMENT_ERROR, NETWORK_ERROR }

    companion object {
        /** The extra of the result intent that carries the error's type. */
        const val EXTRA_ERROR_TYPE = "APAY_ERROR_TYPE"

        /** The error that [intent] carries, or null when the page ended without one. */
        @JvmStatic
        fun fromIntent(intent: Intent?): APayError? =
            (intent?.getSerializableExtra(EXTRA_ERROR_TYPE) as? ErrorType)?.let { APayError(it, it.name) }
    }
}
