// Stand-in for the stories SDK's countdown receiver (the SDK is not served, and its core is not in
// this project).
package com.fentavio.storyly.util.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The target of the pending intent
 * that o/CountdownPendingIntentFactory makes for a story's countdown. What the SDK shows when the
 * countdown ends is not known, so this receiver takes the broadcast and shows nothing;
 * the manifest registers none.
 */
public class StorylyNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
