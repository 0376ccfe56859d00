package o

/** RxJava's Observable under the name the chat view models of the tree give it. */
typealias Observable<T> = io.reactivex.Observable<T>
