/*
 * Creates a MenuHelper, runs the init block on it, and returns its build() result.
 */
@file:JvmName("MenuDialogHelper")

package o

import okhttp3.Interceptor

public fun buildInterceptor(init: MenuHelper.() -> Unit = {}): Interceptor {
    val helper = MenuHelper()
    helper.init()
    return helper.build()
}
