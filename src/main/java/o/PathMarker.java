/*
 * Marks implementing types and declares no members. PathMarkerSingleton implements it.
 */
package o;

public interface PathMarker {
}
