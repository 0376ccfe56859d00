package common

import android.app.Activity
import android.content.Context
import o.ActionDialog

/**
 * A dialog that asks to confirm an action (exit a chat, block a user, make an admin): its title
 * and text, the positive and negative buttons, and the cross (closing it) reach the listener.
 */
class ConfirmationDialog @JvmOverloads constructor(
    context: Context,
    listener: Listener,
    titleText: String,
    infoText: String,
    positiveButtonContent: String,
    negativeButtonContent: String,
    subtitleText: String? = null,
    iconRes: Int? = null
) : ActionDialog(context as Activity, listener, titleText, infoText, positiveButtonContent,
    negativeButtonContent, subtitleText, iconRes ?: 0, true) {

    interface Listener : ActionDialog.Listener
}
