/*
 * Serves as a retryWhen handler for RxJava. Each upstream error waits a growing, jittered delay
 * before a retry, until maxRetries is passed; after that the error is re-emitted.
 */
package o

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.functions.Function

class RetryWithDelay constructor(
        private val maxRetries: Int,
        private val retryDelayMillis: Long
): Function<Observable<Throwable>, Observable<Long>> {

    companion object {

        private fun parse(prefix: Int): Double {
            return try {
                // The count becomes tenths: 1 gives 1.1, 2 gives 1.2 and 10 gives 2.0.
                return 1.0 + prefix / 10.0
            } catch(e: Exception) {
                e.printStackTrace()
                1.2
            }
        }

        private fun delayMillis(base: Double, interval: Double): Long {
            return Math.pow(base, interval).toLong() + jitter()
        }

        private fun jitter(): Long {
            return (0L..500L).random()
        }

    }

    override fun apply(concatUpstream: Observable<Throwable>): Observable<Long> {
        return attempts(concatUpstream)
    }

    fun attempts(attempts: Observable<Throwable>): Observable<Long> {
        return attempts.flatMap(object: Function<Throwable, Observable<Long>> {
            private var count = 0

            override fun apply(throwable: Throwable): Observable<Long> {
                // count belongs to the function object built by this call to attempts, so every
                // subscription to the result shares it. A maxRetries of 0 or less passes the first
                // error straight through.
                count++
                return if (count <= maxRetries) {
                    // Growing delay plus random jitter, capped at 10 seconds.
                    val delayValue = delayMillis(retryDelayMillis.toDouble(), parse(count)).coerceAtMost(10000L)
                    Observable.timer(delayValue, TimeUnit.MILLISECONDS)
                } else Observable.error<Long>(throwable)
            }
        })
    }

}
