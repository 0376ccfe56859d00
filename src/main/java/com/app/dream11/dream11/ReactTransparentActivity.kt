package com.app.dream11.dream11

import android.content.Context
import android.content.Intent
import o.HomeLaunchData
import o.LaunchDataBundles

/**
 * A React screen shown over the current one: the home activity without its white window
 * background. Back closes it (BaseActivity).
 */
class ReactTransparentActivity : ReactHomeActivity() {
    override fun hasWhiteBackground(): Boolean = false

    companion object {
        /** Opens the React screen of data over the current one. */
        fun createIntent(context: Context, data: HomeLaunchData): Intent =
            Intent(context, ReactTransparentActivity::class.java).putExtras(LaunchDataBundles.toBundle(data))
    }
}
