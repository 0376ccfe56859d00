package com.app.dream11.dream11

/**
 * A React screen shown over the current one: the home activity without its white window
 * background. Back closes it (BaseActivity).
 */
class ReactTransparentActivity : ReactHomeActivity() {
    override fun hasWhiteBackground(): Boolean = false
}
