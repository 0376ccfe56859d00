/*
 * Marker interface that adds no members; implementers are also BaseMarker types.
 */
package o;

public interface ChildMarker extends BaseMarker {
}
