/*
 * Marker interface that adds nothing to BaseListener beyond its type.
 */
package common;

public interface DerivedListener extends BaseListener {
}
