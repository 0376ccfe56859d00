/*
 * Runs doInBackground in a coroutine scope built anew by each execute call, then passes its result
 * to onPostExecute inside withContext; onPreExecute runs first on the caller's thread, before the
 * scope exists. Progress reaches onProgressUpdate through fresh launches in that same scope.
 */
package app

import androidx.databinding.ObservableField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.CoroutineDispatchers
import o.SupervisorJobs

abstract class CoroutinesAsyncTask<Params, Progress, Result> {

    lateinit var scope: CoroutineScope

    open fun onPreExecute(params: Params) {
    }

    abstract fun doInBackground(params: Params): Result

    /**
     * Only valid after execute has assigned scope; before that the lateinit read throws.
     */
    protected fun publishProgress(progress: Progress) {
        scope.launch {
            onProgressUpdate(progress)
        }
    }

    open fun onProgressUpdate(progress: Progress) {
    }

    open fun onPostExecute(result: Result) {
    }

    fun execute(params: Params) {
        onPreExecute(params)

        scope = (CoroutineScope(SupervisorJobs.InstrumentAction() + CoroutineDispatchers.`$values`()))
        isRunning.set(true)
        scope.launch {
            val result = doInBackground(params)
            withContext((CoroutineDispatchers.InstrumentAction())) {
                onPostExecute(result)
            }
        }
    }

    // Cancels the scope and records whether it is still active.
    fun checkState() {
        // If execute never ran, the lateinit scope read throws and is just printed here.
        try {
            scope.cancel()
            isRunning.set(scope.isActive)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isRunning = ObservableField<Boolean>(true)

}
