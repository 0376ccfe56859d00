/*
 * Callback interface that receives a single boolean each time its caller reports a change.
 */
package o;

public interface BooleanListener {
    void onChanged(boolean isConnected);
}
