package common;

/**
 * What common/ExitAnimationCallback creates for its exit animation; named only as a type.
 */
public interface PreDrawListener {
}
