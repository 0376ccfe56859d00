package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.model.FlowState;
import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.util.Map;

/**
 * What the screens do the same way: snack bars, the web view, a flow state's extras and overlays.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** With the cross enabled and no label, the action is a cross that closes the bar. */
    public static void showSnackBar(Activity activity, View view, String message, String actionLabel,
                                    boolean isCrossEnabled) {
        if (activity.isFinishing()) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        String label = actionLabel != null ? actionLabel : (isCrossEnabled ? "\u2715" : null);
        if (label != null) {
            snackbar.setAction(label, v -> snackbar.dismiss());
        }
        snackbar.show();
    }

    /** Opens a page of the app's web site, its path taken from the site's base address. */
    public static void openWebView(Activity activity, String title, String path) {
        Intent intent = new Intent(activity, WebViewerActivity.class);
        intent.putExtra("url", ApiUrls.INSTANCE.getBaseUrl() + path);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void putExtras(Map<String, Serializable> extras, Intent intent) {
        if (extras == null) {
            return;
        }
        for (Map.Entry<String, Serializable> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    /** An overlay that the activity does not show itself opens as its own screen over it. */
    public static void showOverlay(BaseActivity activity, FlowState flowState) {
        activity.startActivity(BaseActivity.getIntentForScreen(flowState, activity));
    }

    /** The server's sport-switch setting: "switch" means a game without config falls back. */
    public static boolean isSwitchRequired(String sportSwitchState) {
        return "switch".equals(sportSwitchState);
    }
}
