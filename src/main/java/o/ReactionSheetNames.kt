package o

/** Runs the task off the caller's thread (common.runTask). */
fun runTask(task: () -> Unit) = common.runTask(task)
