package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import core.SmsReceiverCallback

/** Hands each SMS that arrives (SMS_RECEIVED, with the SMS permission) to [callback]: its sender and text. */
class TelephonySmsBroadcastReceiver(private val callback: SmsReceiverCallback) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        if (parts.isEmpty()) return
        callback.onOtpEvent(parts[0].displayOriginatingAddress, parts.joinToString("") { it.displayMessageBody ?: "" })
    }
}
