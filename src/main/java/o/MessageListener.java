/*
 * Callback contract: implementers receive each drawChild message passed to onEvent.
 */
package o;

public interface MessageListener {
    public void onEvent(drawChild message);
}
