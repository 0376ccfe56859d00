package util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The one background thread on which util/TraceManager starts and stops its traces, in order.
 */
object TaskExecutor : Executor by Executors.newSingleThreadExecutor()
