package com.app.dream11.chat.helpers

import io.reactivex.Observable
import io.reactivex.Scheduler

/* RxJava's calls: each is the call it stands for. */

/** Observable.subscribeOn */
internal fun <T> Observable<T>.Instrument(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** Observable.observeOn */
internal fun <T> Observable<T>.valueOf(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** Observable.map */
internal fun <T, R> Observable<T>.values(mapper: (T) -> R): Observable<R> = map { mapper(it) }
