package com.app.dream11.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import util.MMKVStore

/**
 * Told when the user clears a chat notification from the tray: the next chat notification posts
 * every chat's kept messages again.
 */
class NotificationDeleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        MMKVStore.getInstance(context).putBoolean("clearFromTrayKey", true)
    }
}
