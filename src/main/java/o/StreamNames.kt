package o

/** RxJava's types. */
typealias DataStream<T> = io.reactivex.Observable<T>
typealias BufferedStream<T> = io.reactivex.Flowable<T>
typealias DisposableTask = io.reactivex.disposables.Disposable
typealias SyncBaseSubscriber<T> = io.reactivex.subscribers.DefaultSubscriber<T>
