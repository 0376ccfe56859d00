package o;

import android.view.View;

/** The name some message bindings give the chat layouts' binding adapters (o.ChatBindingAdapters). */
public class ChatBindingAdapter extends ChatBindingAdapters {
    /** Shows the view for true, hides it (GONE) for false and null. */
    public static void setVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }
}
