/*
 * Decides whether a chat notification for a group should be shown by asking the activity that is
 * currently in front.
 */
package o;

import android.app.Activity;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatNotificationChecker {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null groupId throws before any activity lookup.
         */
        public static boolean shouldShowNotification(String groupId) {
            Intrinsics.checkNotNullParameter(groupId, "groupId");
            Activity activity = DreamApplication.getCurrentActivityProvider().invoke();
            if (activity instanceof ReactHomeActivity) {
                // A ReactHomeActivity answers the question itself.
                return ((ReactHomeActivity) activity).shouldShowChatNotification(groupId);
            }
            boolean isBaseActivity = activity instanceof BaseActivity;
            boolean shown = false;
            if (isBaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                // Any other BaseActivity says yes only when it lets child fragments decide and its
                // current fragment exists and agrees; every other activity, including none, gives
                // false.
                if (baseActivity.shouldChildFragmentsShowChatNotification()) {
                    BaseFragment baseFragment = baseActivity.getCurrentFragment();
                    if (baseFragment != null && baseFragment.shouldShowChatNotification(groupId)) {
                        shown = true;
                    }
                }
            }
            return shown;
        }
    }
}
