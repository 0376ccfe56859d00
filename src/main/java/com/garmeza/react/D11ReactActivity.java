/*
 * Hosts a React Native screen whose delegate is built with the app name from ReactHostManager.
 * onCreate creates a user-log observer and adds it to the activity lifecycle, and onDestroy
 * removes it, so the observer getter only works between those two calls. onCreate also sets the
 * window background, a soft-input mode chosen by the intent's "route" extra, and the status bar
 * color. Each resume registers this instance with ReactHostManager. Permission and activity
 * results are handed to callbacks fetched from ReactHostManager at the moment each result arrives.
 */
package com.garmeza.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.app.dream11Pro.R;
import common.ReactActivityDelegateImpl;
import o.ReactHostManager;
import shared.UserLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity hosting a React screen. It attaches a per-instance user-log observer to its lifecycle
 * and passes permission and activity results on to the callbacks held by ReactHostManager.
 */
public class D11ReactActivity extends ReactActivity {
    /**
     * Assigned in onCreate and null before that; the getter below refuses to hand it out while it
     * is null.
     */
    public UserLogLifecycleObserver userLogLifecycleObserver;

    /**
     * Called before onCreate, this throws an uninitialized-property exception instead of returning
     * null, so the return after the throw is never reached.
     */
    public final UserLogLifecycleObserver getUserLogLifecycleObserver() {
        UserLogLifecycleObserver lifecycleObserver = this.userLogLifecycleObserver;
        if (lifecycleObserver != null) {
            return lifecycleObserver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userLogLifeCycleObsr");
        return null;
    }

    public final void setUserLogLifecycleObserver(@NotNull UserLogLifecycleObserver userLogLifecycleObserver) {
        Intrinsics.checkNotNullParameter(userLogLifecycleObserver, "<set-?>");
        this.userLogLifecycleObserver = userLogLifecycleObserver;
    }

    @NotNull
    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // The delegate receives this activity together with the name returned by
        // ReactHostManager.getAppName().
        return (ReactActivityDelegate) new ReactActivityDelegateImpl(
                (ReactActivity) this, ReactHostManager.getAppName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);

        D11ReactActivity d11ReactActivity = this;
        // The runtime class name is used, so a subclass such as D11ReactTransparentActivity logs
        // under its own name.
        String simpleName = d11ReactActivity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");

        // The observer gets a UserLogger only when the application context implements that
        // interface; otherwise it is built with null.
        Context context = d11ReactActivity.getApplicationContext();
        setUserLogLifecycleObserver((UserLogLifecycleObserver) new UserLogLifecycleObserver(simpleName, (context instanceof UserLogger ? (UserLogger) context : null)));
        // The observer is added here and removed in onDestroy, so the add and the remove stay
        // paired for each instance.
        getLifecycle().addObserver((LifecycleObserver) getUserLogLifecycleObserver());

        // A subclass whose override returns false keeps the window's existing background.
        if (shouldUseWhiteBackground()) {
            d11ReactActivity.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_no_corners);
        }
        // 16 = SOFT_INPUT_ADJUST_RESIZE
        if (Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "GroupChatWindow") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "DMChatWindow") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "AddCashPayments") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "PrivateContest") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "UPCTextField") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "Withdrawal") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "MiniProfile") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "GroupInfo") || Intrinsics.areEqual((Object) d11ReactActivity.getIntent().getStringExtra("route"), (Object) "CreateGroup")) {
            // Only the routes listed above get this mode. A missing extra compares unequal to
            // every name, so route "Withdrawal" resizes, while a null route leaves the mode
            // unchanged.
            d11ReactActivity.getWindow().setSoftInputMode(16);
        }
        // Applied for every route, after the background and input-mode choices.
        d11ReactActivity.getWindow().setStatusBarColor(d11ReactActivity.getResources().getColor(R.color.black_status_bar));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, so ReactHostManager ends up holding whichever
        // instance resumed last.
        ReactHostManager.setCurrentActivity((Activity) this);
    }

    @Override
    public void onPause() {
        // Any Throwable from super.onPause is printed and swallowed, so no exception ever leaves
        // this method.
        try {
            super.onPause();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Overridable hook that onCreate reads once; the base class always answers true.
     */
    public boolean shouldUseWhiteBackground() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The callback is fetched on each result, so whichever callback ReactHostManager holds at
        // that moment gets the result. With none set, only the superclass sees it.
        Function3<Integer, String[], int[], Unit> permissionCallback = ReactHostManager.getPermissionResultCallback();
        if (permissionCallback != null) {
            permissionCallback.invoke(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and needs the observer assigned in onCreate, because the
        // getter throws otherwise.
        getLifecycle().removeObserver((LifecycleObserver) getUserLogLifecycleObserver());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both callbacks receive the same three values, this one before the one from
        // getNewIntentCallback. Each is skipped when null, so none, one or both may run.
        Function3<Integer, Integer, Intent, Unit> activityResultCallback = ReactHostManager.getActivityResultCallback();
        if (activityResultCallback != null) {
            activityResultCallback.invoke(requestCode, resultCode, data);
        }

        Function3<Integer, Integer, Intent, Unit> secondaryActivityResultCallback = ReactHostManager.getNewIntentCallback();
        if (secondaryActivityResultCallback != null) {
            secondaryActivityResultCallback.invoke(requestCode, resultCode, data);
        }
    }
}
