package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineLauncher {
    /**
     * Each helper returns a lambda that runs only when invoked; launchIn's Boolean comes from
     * start(), false once launch has started.
     */
    class Blocks {

        // Runs the block in the scope the returned lambda is invoked with
        fun wrap(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = { block() }

        // Launches the block in a new scope bound to the given job
        fun launchIn(job: Job, block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Boolean =
            { CoroutineScope(job).launch { block() }.start() }
    }
}
