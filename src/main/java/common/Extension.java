package common;

/**
 * What common/ExitAnimationCallback extends with itself as the type argument; named only as a type.
 */
public interface Extension<T> {
}
