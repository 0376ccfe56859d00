// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager.start: the SDK's push start with the Firebase token and the host's push handler; the
// SDK's push server can't be had, so nothing is registered.
package core;

import android.content.Context;

public class StoryThumbnailAdapter {
    public static void start(Context context, String firebaseToken, String pushHandlerName) {
    }
}
