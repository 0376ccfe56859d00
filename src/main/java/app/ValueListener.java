/*
 * Receives one value given as a React Native WritableArray, a double or a string.
 */
package app;

import com.facebook.react.bridge.WritableArray;

public interface ValueListener {
    void onArray(WritableArray array);

    void onDouble(double v);

    void onString(String s);
}
