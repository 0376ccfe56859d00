package o

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** The job of a task's coroutine scope (app.CoroutinesAsyncTask): a child's failure leaves the others. */
object SupervisorJobs {
    fun InstrumentAction(): CompletableJob = SupervisorJob()
}
