/*
 * Marker interface that adds nothing to BaseCallback beyond its type.
 */
package common;

public interface DerivedCallback extends BaseCallback {
}
