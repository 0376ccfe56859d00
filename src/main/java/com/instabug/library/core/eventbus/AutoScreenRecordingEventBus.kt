package com.instabug.library.core.eventbus

import io.reactivex.subjects.PublishSubject

/** The SDK's bus for the automatic screen recording's actions. Written from its callers. */
class AutoScreenRecordingEventBus private constructor() {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val shared by lazy { AutoScreenRecordingEventBus() }

        @JvmStatic
        fun getInstance(): AutoScreenRecordingEventBus = shared
    }
}
