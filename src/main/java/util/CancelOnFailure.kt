/*
 * Cancels the given token source when invoked, ignoring the throwable passed in, which may be
 * null.
 */
package util

import com.google.android.gms.tasks.CancellationTokenSource

class CancelOnFailure(private val cancellationTokenSource: CancellationTokenSource) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        cancellationTokenSource.cancel()
    }
}
