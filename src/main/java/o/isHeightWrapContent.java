/*
 * Marker interface that adds no members to the HeldRequest contract it extends.
 */
package o;

public interface isHeightWrapContent extends HeldRequest {
}
