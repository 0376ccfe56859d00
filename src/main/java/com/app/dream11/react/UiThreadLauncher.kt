package com.app.dream11.react

import com.facebook.react.bridge.UiThreadUtil

/** Runs [block] on the UI thread (at once when called there). */
fun launchOnUiThread(block: () -> Unit) {
    UiThreadUtil.runOnUiThread(block)
}
