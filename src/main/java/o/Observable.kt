package o

/** RxJava's Observable. */
typealias Observable<T> = io.reactivex.Observable<T>
