package o

/** RxJava's Function (a value mapped to another). */
typealias getBoundsInScreen<T, R> = io.reactivex.functions.Function<T, R>
