/*
 * Handles back presses for a FragmentActivity. It first dismisses a showing in-app modal, then
 * forwards the press to the activity itself. Afterwards it re-enables itself 200 ms later on a
 * Handler.
 */
package o;

import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import core.SdkManager;

public class BackPressedCallback extends OnBackPressedCallback {
    public final FragmentActivity activity;

    public BackPressedCallback(boolean enabled, FragmentActivity activity) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (SdkManager.getInstance().getInAppModal() != null && SdkManager.getInstance().getInAppModal().isShowing()) {
            SdkManager.getInstance().getInAppModal().dismiss(SdkManager.getInstance().getActivity(), null, null, null, null, true, false);
        }
        // Disabled so the activity's own back handling runs, then re-enabled shortly after.
        setEnabled(false);
        // While this callback is disabled, the dispatcher skips it. Otherwise onBackPressed would
        // call handleOnBackPressed again and recurse.
        activity.onBackPressed();
        // The Handler posts to the Looper of the thread handling the back press.
        new Handler().postDelayed(this::resetEnabled, 200);
    }

    private void resetEnabled() {
        try {
            setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
