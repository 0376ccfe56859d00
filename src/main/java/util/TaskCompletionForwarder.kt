/*
 * Adapts a coroutine Deferred to a Play services task by acting as its completion handler.
 */
package util

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

// Passes the outcome of the finished task on to the completion source.
class TaskCompletionForwarder(private val cancellation: CancellationTokenSource,
                              private val task: Deferred<*>,
                              private val source: TaskCompletionSource<Any?>) :
  (Throwable?) -> Unit {

  override fun invoke(e: Throwable?) {
    // This must run only once the Deferred has finished, because getCompleted and
    // getCompletionExceptionOrNull throw on an unfinished one.
    when (e) {
      is CancellationException -> {
        // Cancellation goes to the token source, and the completion source receives no result or
        // exception.
        cancellation.cancel()
      }
      else -> {
        val taskError = task.getCompletionExceptionOrNull()
        if (taskError == null) {
          source.setResult(task.getCompleted())
        } else {
          // setException accepts only Exception, so other throwables, such as an Error, are
          // wrapped first.
          source.setException(taskError as? Exception
              ?: RuntimeExecutionException(taskError))
        }
      }
    }
  }
}
