/*
 * Declares one callback, dispatch, which receives a TouchEvent.
 */
package o;

public interface EventHandler {
    void dispatch(TouchEvent touchEvent);
}
