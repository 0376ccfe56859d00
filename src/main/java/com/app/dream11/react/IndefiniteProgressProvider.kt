package com.app.dream11.react

import android.app.ProgressDialog
import com.facebook.react.bridge.ReactApplicationContext


/**
 * Provides an instance of ProgressDialog.
 *
 * @property reactApplicationContext The React application context.
 */
class IndefiniteProgressProvider(private val reactApplicationContext: ReactApplicationContext) : () -> ProgressDialog {
    /**
     * Creates an ProgressDialog for the current activity.
     *
     * @return The newly created ProgressDialog instance.
     */
    override fun invoke(): ProgressDialog = ProgressDialog(reactApplicationContext.currentActivity)
}
