package com.app.dream11.chat.presenters

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler
import o.ThrowingConsumer

/*
 * RxJava's calls for the chat window's presenter: each is the RxJava call it stands for.
 */

/** CompositeDisposable.add */
internal fun CompositeDisposable.`$values`(disposable: Disposable): Boolean = add(disposable)

/** CompositeDisposable.clear */
internal fun CompositeDisposable.`$values`() = clear()

/** Observable.subscribe, with no callbacks */
internal fun <T> Observable<T>.`$values`(): Disposable = subscribe()

/** Observable.doOnError */
internal fun <T> Observable<T>.`$values`(onError: ThrowingConsumer<in Throwable>): Observable<T> =
    doOnError { onError.accept(it) }

/** Observable.subscribeOn */
internal fun <T> Observable<T>.Instrument(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** Observable.subscribe(onNext) */
internal fun <T> Observable<T>.Instrument(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }

/** Observable.subscribe(onNext), for a result that comes once */
internal fun <T> Observable<T>.onSuccess(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }

/** Observable.observeOn */
internal fun <T> Observable<T>.valueOf(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** Observable.doOnSubscribe */
internal fun <T> Observable<T>.InstrumentAction(onSubscribe: (Disposable) -> Unit): Observable<T> =
    doOnSubscribe { onSubscribe(it) }

/** Observable.flatMap */
internal fun <T, R> Observable<T>.`ah$b`(mapper: (T) -> ObservableSource<out R>): Observable<R> =
    flatMap { mapper(it) }

/** Observable.subscribe(onNext, onError) */
internal fun <T> Observable<T>.values(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onNext(it) }, { onError(it) })

/** Observable.doOnNext */
internal fun <T> Observable<T>.values(onNext: (T) -> Unit): Observable<T> = doOnNext { onNext(it) }

/** Observable.doFinally: an action with no value, run however the stream ends */
internal fun <T> Observable<T>.values(onFinally: io.reactivex.functions.Action): Observable<T> = doFinally(onFinally)

/** Observable.map */
internal fun <T, R> Observable<T>.values(mapper: io.reactivex.functions.Function<in T, out R>): Observable<R> =
    map(mapper)
