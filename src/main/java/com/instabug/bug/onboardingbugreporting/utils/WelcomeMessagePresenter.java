package com.instabug.bug.onboardingbugreporting.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.instabug.bug.invocation.InvocationEventManager;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.bug.settings.BugSettings;
import com.instabug.library.Instabug;
import com.instabug.library.PresentationManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

/**
 * Decides when the bug reporting welcome message is shown and presents the onboarding screen.
 */
public final class WelcomeMessagePresenter implements WelcomeMessageContract {

    private IBGDisposable subscription = null;

    /**
     * Runs inside PresentationManager.show. With no target activity, or one that is finishing, it
     * returns without reporting a failure.
     */
    private static final void launchOnboardingActivity(int state, WelcomeMessagePresenter presenter) {
        // Get the current activity or finish the function.
        Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        // Create a new intent for the onboarding activity and check if it exists , Start the onboarding activity.
        Intent intent = OnboardingActivity.newIntent(currentActivity, state);
        // API 33 and up take the ResolveInfoFlags overload and older levels the int form.
        // Resolving first means a missing activity is reported as a non-fatal instead of
        // startActivity throwing.
        boolean isActivityExists = Build.VERSION.SDK_INT >= 33 ? currentActivity.getPackageManager().resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0)) != null : currentActivity.getPackageManager().resolveActivity(intent, 0) != null;

        if (isActivityExists) {
            currentActivity.startActivity(intent);
        } else if (!isActivityExists) {
            presenter.reportWelcomeFailure(state);
        }
    }

    /**
     * Runs after the 10 second delay, so it re-checks settings and events and reads the stored
     * state as it is now.
     */
    private static final void showWelcomeIfNeeded(WelcomeMessagePresenter presenter) {
        // Check the state of the bug settings and the presence of invocation events.
        if (BugSettings.getInstance().getWelcomeMessageState() == 2) return;
        if (InvocationEventManager.getInstance().getInvocationEvents() == null || InvocationEventManager.getInstance().getInvocationEvents().length == 0) return;
        if (!presenter.hasInvocationEvents()) return;

        // Log the current state of the bug settings and show the welcome message.
        InstabugSDKLogger.v("IBG-BR", "get welcome message " + BugSettings.getInstance().getWelcomeMessageState());
        presenter.showWelcomeMessage(BugSettings.getInstance().getWelcomeMessageState());
    }

    private static final void requestWelcomeMessage(WelcomeMessagePresenter presenter, int state) {
        // Show the welcome message when the foreground is free.
        presenter.showWhenForegroundFree(state);
    }

    /**
     * Only "session" events are handled. Any session event disposes the subscription, even when it
     * is not SessionStarted or the foreground is busy, so no retry follows from here.
     */
    private static final void onSessionEvent(WelcomeMessagePresenter presenter, int state, IBGSdkCoreEvent ibgSdkCoreEvent) {
        if ("session".equals(ibgSdkCoreEvent.getType())) {
            if ((ibgSdkCoreEvent instanceof IBGSdkCoreEvent.Session.SessionStarted) && !InstabugCore.isForegroundBusy()) {
                presenter.presentWelcome(state);
            }
            presenter.disposeSubscription();
        }
    }

    private static final void presentWelcomeMessage(WelcomeMessagePresenter presenter, int state) {
        presenter.presentWelcome(state);
    }

    private static final void onForegroundEvent(WelcomeMessagePresenter presenter, int state, IBGSdkCoreEvent coreEvent) {
        presenter.onForegroundAvailable(state, coreEvent);
    }

    /**
     * The exception is built here only to carry a stack trace into the non-fatal report. Its
     * message "OnboardingActivity" is appended after the text.
     */
    private void reportWelcomeFailure(int state) {
        final String errorMessage = "Failed to show welcome message with state: " + state + "\ndue to error at: ";
        Throwable throwable = new ActivityNotFoundException("OnboardingActivity");
        IBGDiagnostics.reportNonFatal(
                throwable,
                errorMessage + '\n' + (throwable.getMessage() != null ? throwable.getMessage() : "")
        );
    }

    @Override
    public void checkAutoShow() {
        // Check if the welcome message should be shown and show it if necessary.
        boolean shouldShow = SettingsManager.getInstance().shouldAutoShowOnboarding();

        InstabugSDKLogger.v(
                "IBG-BR",
                "Checking if should show welcome message, Should show " + shouldShow + ", Welcome message state " + BugSettings.getInstance().getWelcomeMessageState()
        );

        // Posts to the caller's looper when it has one, otherwise to the main looper. The delay is
        // 10_000 ms.
        if (shouldShow)
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                    .postDelayed(() -> showWelcomeIfNeeded(this), 10_000);
    }

    @Override
    public void showWelcomeMessage(int state) {
        // Check the conditions for showing the welcome message and show it if necessary.
        final String LOGGER_TAG = "IBG-BR";

        if (!Instabug.isEnabled()) {
            InstabugSDKLogger.e(LOGGER_TAG, "Cannot show intro message while SDK is Disabled");
            return;
        }

        // State 2 is the one logged as DISABLED.
        if (state == 2) {
            InstabugSDKLogger.e(LOGGER_TAG, "Cannot show onboarding message while WelcomeMessageState is DISABLED");
            return;
        }

        if (InvocationEventManager.getInstance().getInvocationEvents() == null || InvocationEventManager.getInstance().getInvocationEvents().length == 0) {
            InstabugSDKLogger.e(LOGGER_TAG, "Cannot show onboarding message while invocation event is NONE");
            return;
        }

        if (!hasInvocationEvents()) {
            InstabugSDKLogger.e(LOGGER_TAG, "Cannot show onboarding message while invocation event is NONE");
            return;
        }

        // In the background, presentation waits for a session event. If a subscription already
        // exists, this falls through to the foreground checks instead.
        if (!InstabugCore.isAppOnForeground() && subscription == null) {
            subscription = IBGCoreEventSubscriber.subscribe(event -> onSessionEvent(this, state, event));
            return;
        }

        if (!InstabugCore.isForegroundBusy()) {
            presentWelcome(state);
            return;
        }

        // A pending subscription already covers this request. The state from the call that
        // subscribed is the one later shown.
        if (subscription != null)
            return;

        subscription = IBGCoreEventSubscriber.subscribe(event -> onForegroundEvent(this, state, event));
    }

    // ForegroundEvents Subscribers
    /**
     * Handles the availability of the foreground.
     *
     * @param state The welcome message state.
     * @param event The IBGSdkCoreEvent that triggered the method.
     */
    public void onForegroundAvailable(final int state, IBGSdkCoreEvent event) {
        // Waits 1000 ms after the foreground frees up. showWhenForegroundFree then checks busy
        // again, and if still busy the subscription stays for a later event.
        if (event instanceof IBGSdkCoreEvent.ForegroundAvailable)
            PoolProvider.postDelayedTask(() -> requestWelcomeMessage(this, state), 1000L);
    }

    /**
     * Shows the welcome message when the foreground is not busy.
     *
     * @param state The welcome message state.
     */
    public void showWhenForegroundFree(final int state) {
        // Check if the foreground is busy; if not, present the welcome message and dispose the subscription.
        if (InstabugCore.isForegroundBusy()) return;

        // Posted to the main thread because this can run on a pool thread from the delayed task.
        PoolProvider.postMainThreadTask(() -> presentWelcomeMessage(this, state));
        // Disposed only after presentation is posted, so a busy foreground keeps listening.
        disposeSubscription();
    }

    /**
     * Determines whether invocation events are set and are not only NONE.
     *
     * @return false if the invocation events are missing or only NONE, true otherwise.
     */
    public boolean hasInvocationEvents() {
        InstabugInvocationEvent[] invocationEvents = InvocationEventManager.getInstance().getInvocationEvents();
        if (invocationEvents == null) return false;
        // Only an array holding exactly NONE counts as no events. An empty array returns true
        // here, and callers reject it with their own length check.
        if (invocationEvents.length == 1 && invocationEvents[0] == InstabugInvocationEvent.NONE)
            return false;
        return true;
    }

    /**
     * Disposes of the subscription to the IBGSdkCoreEvent.
     */
    public void disposeSubscription() {
        // Dispose of the subscription and set it to null.
        if (subscription != null)
            subscription.dispose();

        // Reset even when nothing was disposed, so a later call can subscribe again.
        subscription = null;
    }

    /**
     * Presents the welcome message to the user by showing the OnboardingActivity.
     *
     * @param state The welcome message state.
     */
    public void presentWelcome(final int state) {
        PresentationManager.getInstance().show(() -> launchOnboardingActivity(state, this));
    }

}
