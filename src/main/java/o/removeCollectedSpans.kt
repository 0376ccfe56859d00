package o

/** RxJava's Disposable. */
typealias removeCollectedSpans = io.reactivex.disposables.Disposable
