/*
 * Marker interface that extends KeyedValue without adding methods.
 */
package o;

public interface dispatchOnExitAnimation$Marker extends KeyedValue {
}
