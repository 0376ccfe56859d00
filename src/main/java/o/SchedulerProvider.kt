package o

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The app's schedulers: one background thread on which the local store's work runs in order
 * (instance), and the pool for the work that waits on the network (schedulers).
 */
object SchedulerProvider {
    private val background = SerialScheduler()

    @JvmStatic
    fun instance(): SerialScheduler = background

    @JvmStatic
    fun schedulers(): Scheduler = Schedulers.io()

    /** The background thread as a scheduler (the screens' progress dialog runs its calls there). */
    @JvmStatic
    fun background(): Scheduler = background

    /** A scheduler on one thread, to which a task can also be posted. */
    class SerialScheduler : Scheduler() {
        private val delegate = Schedulers.from(Executors.newSingleThreadExecutor { Thread(it, "local-store").apply { isDaemon = true } })

        override fun createWorker(): Worker = delegate.createWorker()

        fun post(task: Runnable) {
            delegate.scheduleDirect(task)
        }
    }
}
