package com.instabug.library.core.eventbus

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/** The SDK's buses: what is posted reaches their subscribers. */
open class EventBus<T : Any> {
    private val subject = PublishSubject.create<T>().toSerialized()

    fun post(event: T) {
        subject.onNext(event)
    }

    fun subscribe(consumer: Consumer<T>): Disposable = subject.subscribe(consumer)
}
