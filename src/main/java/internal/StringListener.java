/*
 * Callback interface that receives one string value per call.
 */
package internal;

public interface StringListener {
    void onValue(String value);
}
