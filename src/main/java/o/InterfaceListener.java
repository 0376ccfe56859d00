/*
 * Callback contract for receiving an Android IInterface and for a reset notification.
 */
package o;

import android.os.IInterface;

public interface InterfaceListener {
    void onReset();

    void onInterface(IInterface iInterface);
}
