/*
 * Buffers serialized analytics events and sends them in batches from a dedicated background
 * thread. Every queue access is posted to the handler, so the queue and the flag are touched only
 * on that thread. A batch goes out when the queue reaches batchSize or when the delayed flush
 * fires, and each non-empty send re-arms the timer. Pending events can be saved to the database
 * and later re-enqueued.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.EventsDatabaseHelper
import com.garmeza.analytics.network.EventBody
import com.google.gson.Gson
import java.util.ArrayDeque
import kotlin.math.min

class EventBatcher(private val context: Context, private val crashReporter: CrashReporter,
                   private val sendFunction: (Collection<String>) -> Unit) {
    /**
     * Set true when the timer is first armed and never reset, so after that enqueue stops arming
     * it and the runnable re-arms itself.
     */
    private var flushScheduled = false
    private val queue = ArrayDeque<String>()
    private var batchSize = 10
    private var flushDelayMillis: Long = 10000
    private val handler: Handler = run {
        val thread = HandlerThread("EventBatchingThread")
        thread.start()
        Handler(thread.looper)
    }
    private val databaseLazy = lazy {
        EventsDatabaseHelper(context)
    }
    private val gsonLazy = lazy { Gson() }
    private val database by databaseLazy
    private val gson by gsonLazy

    // Sends one batch and re-arms the periodic flush timer.
    private val flushRunnable = Runnable {
        flush(batchSize)
        scheduleFlush()
    }

    private fun scheduleFlush() {
        flushScheduled = true
        // Removing first keeps at most one pending flush, and each reschedule restarts the full
        // delay.
        handler.removeCallbacks(flushRunnable)
        handler.postDelayed(flushRunnable, flushDelayMillis)
    }

    fun isFlushScheduled(): Boolean {
        return flushScheduled
    }

    fun enqueue(item: String) {
        handler.post {
            queue.add(item)
            if (queue.size >= batchSize) {
                flush(batchSize)
            } else {
                if (isFlushScheduled().not()) {
                    scheduleFlush()
                }
            }
        }
    }

    fun track(name: String, params: Map<String, Any>) {
        enqueue(gson.toJson(EventBody(name, params)))
    }

    fun flushAll() {
        handler.post {
            flush(Int.MAX_VALUE)
        }
    }

    fun setBatchSize(size: Int) {
        this.batchSize = size
    }

    fun setFlushDelaySeconds(seconds: Long) {
        this.flushDelayMillis = seconds * 1000
    }

    fun persistQueue() {
        handler.post {
            database.insertEvents(queue.toList())
            queue.clear()
        }
    }

    fun restoreFromDatabase() {
        handler.post {
            try {
                val data = database.getEvents()
                database.clearEvents()
                data.forEach {
                    // Each event is posted as a further task, so events are added only after this
                    // task ends and can trigger size-based flushes.
                    enqueue(it.second)
                }
            } catch (e: Exception) {
                crashReporter.logException(e)
            }
        }
    }

    private fun flush(count: Int) {
        try {
            if (ContextChecks.isEnabled(context)) {
                // Takes min(count, size) items from the head: count 10 with 4 queued sends 4, and
                // Int.MAX_VALUE from flushAll drains the queue. Nothing is removed when
                // ContextChecks rejects the context.
                val toSend = (0 until min(count, queue.size)).map { queue.remove() }
                if (toSend.isNotEmpty()) {
                    sendFunction.invoke(toSend)
                    scheduleFlush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
