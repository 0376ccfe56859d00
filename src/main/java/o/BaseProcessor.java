package o;

import io.reactivex.Observer;

/**
 * What o.SerializingProcessor wraps and extends: an observer of any value (onSubscribe, onNext,
 * onError, onComplete), delivered to one at a time.
 */
abstract class BaseProcessor implements Observer<Object> {
}
