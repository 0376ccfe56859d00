/*
 * Marker interface that adds no members to BaseInterface.
 */
package common;

public interface ExtendedInterface extends BaseInterface {
}
