package o;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The name some message bindings give the chat layouts' binding adapters (o.ChatBindingAdapters). */
public class ChatBindingAdapter extends ChatBindingAdapters {
    /** Shows the view for true, hides it (GONE) for false and null. */
    public static void setVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    /** The view model kept on the message's view under the tag id (setMessageTag). */
    public static void setMessageData(View view, Object messageVM, Integer tagId) {
        setMessageTag(view, messageVM, tagId);
    }

    /** The view model hears its view attach and detach (setViewAttachedCallback). */
    public static void setAttachedCallback(View view, Function1<Boolean, Unit> callback, Object unused) {
        setViewAttachedCallback(view, callback, unused);
    }
}
