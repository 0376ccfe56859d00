package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * Starts the React component with the activity's intent extras (such as "route") as its launch
 * options.
 */
public class ReactActivityDelegateImpl extends ReactActivityDelegate {
    private final Activity activity;

    public ReactActivityDelegateImpl(ReactActivity activity, String mainComponentName) {
        super(activity, mainComponentName);
        this.activity = activity;
    }

    @Override
    protected Bundle getLaunchOptions() {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getExtras();
    }
}
