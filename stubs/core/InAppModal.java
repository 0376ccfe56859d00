// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the in-app modal that an event opens. The event's campaign is shown by core.InAppManager
// (the survey sheet o.StudyDialog); the modal keeps whether it was shown or cancelled, and its dismiss closes that sheet.
package core;

import android.app.Activity;
import android.content.Context;

public class InAppModal {
    public boolean cancelled;
    public boolean showing;

    public InAppModal(String eventName) {
    }

    public void show(Activity activity) {
        showing = !cancelled;
    }

    public void dismiss() {
        showing = false;
        if (InAppManager.shownDialog != null) {
            InAppManager.shownDialog.dismissDialog();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    // The form o/ActivityTracker and o/BackPressedCallback call on a pause or a back press: closed by the user, not
    // completed; with no campaign there is no response to report, so it only closes.
    public void dismiss(Context context, Object response, Object question, Object answer, Object extra, boolean closed, boolean completed) {
        dismiss();
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
