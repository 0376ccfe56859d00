package o

/** RxJava's Function (a value mapped to another) under the name the chat window's presenter names it. */
typealias getBoundsInScreen<T, R> = io.reactivex.functions.Function<T, R>
