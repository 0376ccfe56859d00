package o

/** RxJava's Disposable under the name the Kotlin files of o/ and chat give it. */
typealias removeCollectedSpans = io.reactivex.disposables.Disposable
