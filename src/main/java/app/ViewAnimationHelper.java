/*
 * Schedules a runnable to run on the view's next animation step through View.postOnAnimation.
 */
package app;

import android.view.View;

class ViewAnimationHelper {
    public static void postOnAnimation(View frameLayout, Runnable runnable) {
        doPost(frameLayout, runnable);
    }
    private static void doPost(View frameLayout, Runnable runnable) {
        frameLayout.postOnAnimation(runnable);
    }
}
