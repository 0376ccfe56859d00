/*
 * Receives SMS Retriever broadcasts and hands them to one listener, choosing the callback by the
 * retriever type set earlier. On a success status, CONSENT mode passes on the consent intent and
 * RETRIEVER mode passes on the message text, while a timeout status calls onTimeout. Both the
 * listener and the type must be set before a broadcast arrives, or success results are dropped
 * silently.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverBroadcastReceiver : BroadcastReceiver() {

    enum class SmsRetrieverType {
        CONSENT,
        RETRIEVER
    }

    interface Listener {
        fun onConsentIntent(intent: Intent)
        fun onSmsReceived(message: String)
        fun onTimeout()
    }

    var listener: Listener? = null
    var type: SmsRetrieverType? = null

    /** The listener and the retriever's type, as the screens set them. */
    @JvmName("listenWith")
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setRetrieverType(type: SmsRetrieverType) {
        this.type = type
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            // Status codes other than SUCCESS and TIMEOUT fall through with no callback.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // If type is still null, neither branch runs and the success is ignored.
                    if (type == SmsRetrieverType.CONSENT) {
                        // Extract consent intent from extras
                        val consentIntent: Intent? = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // A success without a consent intent is reported as a timeout, so the
                        // screen still gets a result.
                        consentIntent?.also {
                            listener?.onConsentIntent(it)
                        } ?: listener?.onTimeout()
                    }
                    else if (type == SmsRetrieverType.RETRIEVER) {
                        // Get SMS message extra
                        val message: String? = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as? String
                        // If the extra is missing or is not a String, no callback is made.
                        message?.also {
                            listener?.onSmsReceived(it)
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    listener?.onTimeout()
                }
            }
        }
    }
}
