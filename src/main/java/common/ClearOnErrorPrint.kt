/*
 * An error handler that clears the presenter's view and then prints the Throwable's stack trace.
 */
package common

import kotlin.jvm.internal.Lambda

class ClearOnErrorPrint internal constructor(private val icon: AlneRenLivePresenter) : Lambda<Unit>(1), UnaryFunction<Throwable, Unit> {
    override fun invoke(e: Throwable) = icon.clear().also { e.printStackTrace() }
}
