/*
 * Turns app, activity and fragment lifecycle callbacks into React Native events sent through
 * ReactEventEmitter, each with a map holding one "state" entry set to an enum constant name. App
 * callbacks emit on "app_state". Activity and fragment callbacks emit only for D11ReactActivity
 * and D11ReactFragment, on an event named after their route with "_state" appended. Every send
 * first looks up the current React context and drops the event silently when there is none.
 */
package com.garmeza.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.EventPayload;
import common.ReactEventEmitter;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import o.LifecycleDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ReactLifecycleDelegateImpl implements LifecycleDelegate {
    /**
     * The context is looked up from this application on every event rather than cached, so events
     * start going out as soon as a context exists.
     */
    @NotNull
    private final ReactApplication application;

    public ReactLifecycleDelegateImpl(@NotNull ReactApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Nullable
    private static ReactContext getReactContext(@Nullable ReactApplication application) {
        if (application == null) {
            return null;
        }

        return application.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        sendAppState(AppState.Created);
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        sendAppState(AppState.Resumed);
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        sendPausedState();
    }

    /**
     * Example: AppState.Resumed sends "app_state" with {"state": "Resumed"}, because the enum's
     * toString returns the constant name.
     */
    private final void sendAppState(AppState state) {
        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }
        ReactEventEmitter.emit(reactContext, "app_state", new EventPayload.Data.MapData(MapsKt.hashMapOf(TuplesKt.to("state", state.toString()))), false);
    }

    /**
     * Sends the same event name and payload that sendAppState(AppState.Paused) would.
     */
    private final void sendPausedState() {
        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }
        ReactEventEmitter.emit(reactContext, "app_state", new EventPayload.Data.MapData(MapsKt.hashMapOf(TuplesKt.to("state", AppState.Paused.toString()))), false);
    }

    private final void sendActivityState(Activity activity, ActivityState state) {
        // Activities of any other type send nothing.
        if (!(activity instanceof D11ReactActivity)) {
            return;
        }

        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }

        // A missing intent or route extra leaves the route empty, so the event name becomes just
        // "_state".
        String route = "";
        Intent intent = activity.getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("route");
            if (stringExtra != null) {
                route = stringExtra;
            }
        }
        // Example: a D11ReactActivity launched with route "Withdrawal" that then stops emits
        // "Withdrawal_state" with {"state": "Stopped"}.
        String eventName = route + "_state";

        ReactEventEmitter.emit(reactContext, eventName, new EventPayload.Data.MapData(MapsKt.hashMapOf(TuplesKt.to("state", state.toString()))), false);
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        sendActivityState(activity, ActivityState.Resumed);
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        sendActivityState(activity, ActivityState.Paused);
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        sendActivityState(activity, ActivityState.Stopped);
    }

    @Override
    public void onFragmentResumed(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        sendFragmentState(fragment, FragmentState.Resumed);
    }

    @Override
    public void onFragmentPaused(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        sendFragmentState(fragment, FragmentState.Paused);
    }

    @Override
    public void onFragmentStopped(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        sendFragmentState(fragment, FragmentState.Stopped);
    }

    private final void sendFragmentState(Fragment fragment, FragmentState state) {
        if (!(fragment instanceof D11ReactFragment)) {
            return;
        }

        ReactContext reactContext = getReactContext(application);
        if (reactContext == null) {
            return;
        }

        String route = "";
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // The route is read from the nested "arg_initial_params" bundle, not from the
            // top-level arguments. A missing bundle or key at any level falls back to the empty
            // route and the name "_state".
            Bundle bundle = arguments.getBundle("arg_initial_params");
            if (bundle != null) {
                String string = bundle.getString("route");
                if (string != null) {
                    route = string;
                }
            }
        }
        String eventName = route + "_state";

        ReactEventEmitter.emit(reactContext, eventName, new EventPayload.Data.MapData(MapsKt.hashMapOf(TuplesKt.to("state", state.toString()))), false);
    }

    /**
     * The constant names of this enum and the two below become the "state" string sent to React,
     * so renaming a constant changes what listeners receive.
     */
    public enum ActivityState {
        Resumed,
        Paused,
        Stopped
    }

    /**
     * Covers only create, resume and pause, so the app-level event never reports a stopped state.
     */
    public enum AppState {
        Created,
        Resumed,
        Paused
    }

    public enum FragmentState {
        Resumed,
        Paused,
        Stopped
    }
}
