package com.fentavio.storyly.storylypresenter

/**
 * Holds the callback an action runs, read each time it runs (InvokeCallbackAction).
 */
internal interface CallbackHolder {
    fun callback(): () -> Unit
}
