package o

/** The payment flows' set of running requests: RxJava's CompositeDisposable. */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
