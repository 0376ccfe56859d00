// Stand-in for Amazon Pay's SDK (com.amazon.apay.hardened), which is not served: the answer of its
// authorization (Amazon's sign-in, which is not rebuilt) in the result intent, as o/AmazonPayLinker reads
// it. A result that carries no grant is a refusal: with the stand-in's authorization page
// (stubs/o/AmazonPaySdk.kt) no grant ever comes, so linking Amazon Pay is refused.
package com.amazon.apay.hardened.external.model

import android.content.Intent

class APayAuthResponse(val status: Status, val authCode: String, val redirectUri: String) {
    enum class Status { GRANTED, DENIED }

    companion object {
        const val EXTRA_STATUS = "APAY_AUTH_STATUS"
        const val EXTRA_AUTH_CODE = "APAY_AUTH_CODE"
        const val EXTRA_REDIRECT_URI = "APAY_REDIRECT_URI"

        @JvmStatic
        fun fromIntent(intent: Intent?): APayAuthResponse = APayAuthResponse(
            (intent?.getSerializableExtra(EXTRA_STATUS) as? Status) ?: Status.DENIED,
            intent?.getStringExtra(EXTRA_AUTH_CODE) ?: "",
            intent?.getStringExtra(EXTRA_REDIRECT_URI) ?: ""
        )
    }
}
