/*
 * Subscribes an observer to the items of an Iterable. An empty or failing iterator is reported at
 * once, without creating an IterableDisposable. Otherwise an IterableDisposable goes to the
 * observer: it either drains the items itself or, once synchronous fusion is accepted, serves them
 * through poll. A null item is rejected in both paths.
 */
package o

import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.observers.BasicQueueDisposable
import io.reactivex.Observer
import io.reactivex.Observable

/**
 * Emits the items of an [Iterable] to each subscribing observer.
 */
class IterableObservable<T : Any>(private val iterable: Iterable<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        val iterator: Iterator<T>
        try {
            iterator = iterable.iterator()
        } catch (throwable: Throwable) {
            FatalErrors.throwIfFatal(throwable)
            EmptyDisposable.error(throwable, observer)
            return
        }
        val hasNext: Boolean
        try {
            hasNext = iterator.hasNext()
        } catch (throwable: Throwable) {
            FatalErrors.throwIfFatal(throwable)
            EmptyDisposable.error(throwable, observer)
            return
        }
        // Checking the first hasNext here lets drain and poll assume at least one item exists.
        if (!hasNext) {
            EmptyDisposable.complete(observer)
            return
        }
        val iteratorDisposable = IterableDisposable(observer, iterator)
        observer.onSubscribe(iteratorDisposable)
        // A fused observer pulls items through poll, so draining here as well would hand items out
        // twice.
        if (!iteratorDisposable.fusionEnabled) {
            iteratorDisposable.drain()
        }
    }

    /**
     * Pushes the iterator's items downstream, or hands them out through [poll] once fused.
     */
    class IterableDisposable<T : Any>(
        private val downstream: Observer<in T>,
        private val iterator: Iterator<T>
    ) : BasicQueueDisposable<T>() {
        var fusionEnabled = false
        var once = false
        var empty = false
        @Volatile var disposed = false

        /**
         * Each pass calls next before hasNext, which relies on a true hasNext having already been
         * seen. Disposal is checked before next and after each onNext, so no further item is
         * pulled once disposed.
         */
        fun drain() {
            while (true) {
                if (isDisposed()) return
                val next: T
                try {
                    next = common.Preconditions.checkNotNull(iterator.next(), "The iterator returned a null value")
                } catch (throwable: Throwable) {
                    FatalErrors.throwIfFatal(throwable)
                    downstream.onError(throwable)
                    return
                }
                downstream.onNext(next)
                if (isDisposed()) return
                val hasNext: Boolean
                try {
                    hasNext = iterator.hasNext()
                } catch (throwable: Throwable) {
                    FatalErrors.throwIfFatal(throwable)
                    downstream.onError(throwable)
                    return
                }
                if (!hasNext) {
                    if (!isDisposed()) downstream.onComplete()
                    return
                }
            }
        }

        // Only synchronous fusion (mode 1) is supported; 0 rejects fusion.
        override fun requestFusion(requestedMode: Int): Int =
            when {
                (requestedMode and 1) != 0 -> {
                    fusionEnabled = true
                    1
                }
                else -> 0
            }

        /**
         * The first poll skips hasNext because subscribeActual already saw an item. Later polls
         * check it, and once the iterator is exhausted they latch empty, so isEmpty reports true
         * and further polls return null without touching the iterator.
         */
        override fun poll(): T? {
            if (empty) return null
            if (once) {
                if (!iterator.hasNext()) {
                    empty = true
                    return null
                }
            } else {
                once = true
            }
            return common.Preconditions.checkNotNull(iterator.next(), "The iterator returned a null value")
        }

        override fun isEmpty(): Boolean = empty

        override fun clear() {
            empty = true
        }

        override fun dispose() {
            disposed = true
        }

        override fun isDisposed(): Boolean = disposed
    }
}
