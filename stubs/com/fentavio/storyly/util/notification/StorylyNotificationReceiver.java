package com.fentavio.storyly.util.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The stories SDK's countdown receiver (its class has no file), the target of the pending intent
 * that o/CountdownPendingIntentFactory makes for a story's countdown. What the SDK shows when the
 * countdown ends is not told by the tree, so this receiver takes the broadcast and shows nothing;
 * the manifest registers none.
 */
public class StorylyNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
