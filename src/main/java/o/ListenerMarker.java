/*
 * Declares no members; implementing it adds a type and no behaviour.
 */
package o;

public interface ListenerMarker {
}
