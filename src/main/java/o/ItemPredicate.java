package o;

import io.reactivex.functions.Predicate;

/**
 * RxJava's Predicate over untyped items, as o/FilterObservable tests them.
 */
public interface ItemPredicate extends Predicate<Object> {
}
