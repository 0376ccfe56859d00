/*
 * An error handler that ignores the Throwable and clears the presenter's view.
 */
package common

import kotlin.jvm.internal.Lambda

class ClearOnError internal constructor(private val icon: AlneRenLivePresenter) : Lambda<Unit>(1), UnaryFunction<Throwable, Unit> {
    override fun invoke(e: Throwable) = icon.clear()
}
