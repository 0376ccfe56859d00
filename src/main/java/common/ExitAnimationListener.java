package common;

/**
 * Marker type with no members beyond those of KeyedValue.
 */
public interface ExitAnimationListener extends KeyedValue {
}
