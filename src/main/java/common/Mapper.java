package common;

import io.reactivex.functions.Function;

/**
 * Maps a result's value to another (an Rx Function under the name the handlers cast to).
 */
public interface Mapper<T, R> extends Function<T, R> {
}
