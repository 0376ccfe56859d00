package common

import io.reactivex.ObservableEmitter

/** The emitter of an Observable that a payment availability check answers through. */
typealias Emitter<T> = ObservableEmitter<T>
