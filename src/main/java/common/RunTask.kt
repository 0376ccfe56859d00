package common

import java.util.concurrent.Executors

private val taskExecutor = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "app-task").apply { isDaemon = true }
}

/** Runs the task off the caller's thread; tasks run one after the other, in the order given. */
fun runTask(task: () -> Unit) {
    taskExecutor.execute(task)
}
