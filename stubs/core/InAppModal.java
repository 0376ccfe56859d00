// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the in-app modal that an event opens. Its campaigns come from the SDK's server, which
// can't be had, so there is nothing to draw: it only keeps whether it was shown, cancelled or dismissed.
package core;

import android.app.Activity;

public class InAppModal {
    public final String eventName;
    public boolean cancelled;
    public boolean showing;

    public InAppModal(String eventName) {
        this.eventName = eventName;
    }

    public void show(Activity activity) {
        showing = !cancelled;
    }

    public void dismiss() {
        showing = false;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
