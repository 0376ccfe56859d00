/*
 * Single-method callback that takes a handler tag and its new state as ints.
 */
package o;

public interface GestureHandlerStateSetter {
    void setGestureHandlerState(int newHandlerTag, int newState);
}
