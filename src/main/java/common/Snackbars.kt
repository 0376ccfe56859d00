package common

import android.app.Activity
import android.view.View
import o.SnackbarHelper

/** JS's toast on the screen in front (o.SnackbarHelper): a success or an error. */
fun showSnackbar(activity: Activity, view: View, title: String, message: String, isSuccess: Boolean) =
    SnackbarHelper.show(activity, view, title, message, isSuccess)

/** JS's warning toast on the screen in front. */
fun showWarningSnackbar(activity: Activity, view: View, title: String, message: String) =
    SnackbarHelper.showWarning(activity, view, title, message)
