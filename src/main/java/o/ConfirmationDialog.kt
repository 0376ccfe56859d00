package o

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The yes/no question a component asks before it acts (o.ActionDialog's dialog, on the activity
 * that holds the component's context): title, text, the two answers, an optional subtitle and icon.
 */
class ConfirmationDialog(
    context: Context,
    listener: ConfirmationDialogListener,
    titleText: String,
    infoText: String,
    positiveButtonContent: String,
    negativeButtonContent: String,
    subtitle: String?,
    iconRes: Int?
) : ActionDialog(activityOf(context), listener, titleText, infoText, positiveButtonContent,
    negativeButtonContent, subtitle, iconRes ?: 0, true) {

    interface ConfirmationDialogListener : ActionDialog.Listener

    private companion object {
        fun activityOf(context: Context): Activity {
            var current = context
            while (current !is Activity && current is ContextWrapper) current = current.baseContext
            return current as Activity
        }
    }
}
