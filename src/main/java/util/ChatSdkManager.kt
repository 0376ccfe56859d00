package util

import android.content.Context
import com.app.dream11.core.factory.ServiceFactory
import common.ChatScreenTracker

/** The chat as the notifications see it: its connection and which chat is on the screen. */
object ChatSdkManager {
    /** Runs onConnected when the app's chat is connected to its server, else onFailed. */
    @JvmStatic
    fun connect(context: Context, onConnected: () -> Unit, onFailed: () -> Unit) {
        val chat = ServiceFactory.getInstance()?.chatFeature
        if (chat != null && chat.isConnected()) onConnected() else onFailed()
    }

    /** A chat's message notifies unless that chat is on the screen. */
    @JvmStatic
    fun isNotificationAllowed(chatId: String): Boolean = ChatScreenTracker.canShowNotification(chatId)
}
