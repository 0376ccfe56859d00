package common;

import io.reactivex.functions.Function;

/**
 * Maps a result's value to another (an Rx Function).
 */
public interface Mapper<T, R> extends Function<T, R> {
}
