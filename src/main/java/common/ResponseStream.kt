package common

import io.reactivex.Observable

/**
 * The stream a GraphQL request answers on: RxJava's Observable.
 */
typealias ResponseStream<T> = Observable<T>
