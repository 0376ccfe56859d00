package com.app.dream11.react

import com.facebook.react.ReactDelegate
import com.facebook.react.bridge.ReactApplicationContext

import common.ReactDelegateProvider

/**
 * Provides the ReactDelegate for a given ReactApplicationContext.
 *
 * @param reactApplicationContext The ReactApplicationContext from which to retrieve the ReactDelegate.
 */
class DelegateProvider(private val reactApplicationContext: ReactApplicationContext) : () -> ReactDelegate {
    /**
     * Returns the ReactDelegate associated with the application context.
     *
     * @return The ReactDelegate instance.
     * @throws NullPointerException If the application context is null.
     * @throws ClassCastException If the application context is not an instance of ReactDelegateProvider.
     */
    override fun invoke(): ReactDelegate {
        // The lookup goes through the application context and repeats on every call, with nothing
        // cached here. The Application class must implement ReactDelegateProvider.
        return (reactApplicationContext.applicationContext as ReactDelegateProvider).reactDelegate
    }
}
