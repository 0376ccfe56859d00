/*
 * Bridges an Rx stream into a data-binding field and republishes each non-null value through a hot
 * subject. The field subscribes to the source only while binding callbacks are registered. A field
 * with a source is read-only, so `set` throws on it.
 */
package com.app.dream11.ui.databinding

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.Observable as RxObservable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class RxObservableField<T>(private val source: RxObservable<T>?, value: T? = null) : ObservableField<T>() {
    /**
     * Hot subject, so late subscribers miss earlier values.
     */
    private val subject: PublishSubject<T> = PublishSubject.create()
    private var subscriptions: Int = 0
    var disposable: Disposable? = null

    constructor(value: T? = null) : this(null, value)

    /** Kotlin's default-argument form, as Java view models call it: bit 1 of the mask leaves the value unset. */
    constructor(value: T?, mask: Int, marker: Any?) : this(null, if (mask and 1 != 0) null else value)

    /**
     * With a source present, any non-null initial value reaches `set` and throws.
     */
    init {
        value?.let {
            set(it)
        }
    }

    // Subscribes to the source when the first callback is added; errors from the source are ignored.
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        // Post-increment tests the old count, so only the first callback subscribes.
        if (subscriptions++ == 0) {
            // Routes through `setInternal` to bypass the read-only check.
            disposable = source?.subscribe({ setInternal(it) }, { })
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        // Disposal happens only when the last callback leaves; a later add resubscribes.
        if (--subscriptions == 0) {
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }

    override fun set(value: T) {
        if (source != null) {
            throw IllegalStateException("set cannot be called on a field that is initialized with source observable")
        }

        setInternal(value)
    }

    private fun setInternal(value: T) {
        // Every non-null value reaches the subject, even when unchanged.
        super.set(value)
        value?.let {
            subject.onNext(it)
        }
    }

    /**
     * Source values arrive here only while some callback is registered.
     */
    fun asObservable(): RxObservable<T> {
        return subject
    }
}
