/*
 * Runs a repeating, delayed check on the main thread for one screen. check collects
 * setPopDirection keys for the current screen's elements from the session tracker, skips those
 * already in seenKeys, and passes the keys to the dispatcher with a ShowHideCallback, whose
 * onResult schedules the next check. Scroll events on the activity's decor view update
 * lastScrollTime, and the element search is skipped within 500 ms of a scroll. The loop ends when
 * the current screen differs from screenName, when suppressed is set, or when the instance is not
 * ready or lacks a screen, activity or fragments; the first two also remove the scroll listener.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class completeShowHideFragment {
    /**
     * When the current screen no longer equals this name, check removes the scroll listener and
     * stops rescheduling.
     */
    public String screenName;

    // Prevent checks that are already complete
    public HashSet<String> seenKeys = new HashSet<>();
    public boolean suppressed = false;

    // Keep track of when last scrolled as we should wait a period before checking after a scroll.
    public long lastScrollTime = 0;
    /**
     * Kept in a field because removeOnScrollChangedListener needs the same instance that was
     * added.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Returns the live set, not a copy; ShowHideCallback adds keys to it directly.
     */
    public static HashSet getSeenKeys(completeShowHideFragment fragment) {
        return fragment.seenKeys;
    }

    public completeShowHideFragment(final String screenName)
    {
        this.screenName = screenName;

        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                onScrolled();
            }
        };

        Activity activity = dispatchOnFragmentDetached.getInstance().getActivity();
        // Without an activity at construction, no listener is ever registered, lastScrollTime
        // stays 0 and the scroll delay never applies.
        if (activity == null) {
            return;
        }

        View view = activity.getWindow().getDecorView();
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnScrollChangedListener(this.scrollListener);
    }

    public void scheduleCheck(final Context context) {
        // Each call posts a separate runnable, so repeated calls queue repeated checks, all on the
        // main thread.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> this.runCheck(context),
                dispatchOnFragmentDetached.getInstance().getDelayMillis()
        );
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    private void runCheck(Context context) {
        this.check(context);
    }

    public void onScrolled() {
        // Wall-clock milliseconds, compared against the current time in check.
        this.lastScrollTime = System.currentTimeMillis();
        FragmentContainerView.getInstance();
    }

    public void check(final Context context) {
        // A disabled web view only postpones the check; polling continues.
        if (!dispatchOnFragmentDetached.getInstance().getWebViewEnabled()) {
            this.scheduleCheck(context);
            return;
        }

        // Returns without rescheduling, so the loop ends here until something else calls
        // scheduleCheck.
        if (!dispatchOnFragmentDetached.getInstance().isReady()) {
            return;
        }

        String currentScreen = dispatchOnFragmentDetached.getInstance().getCurrentScreen();
        final Activity activity = dispatchOnFragmentDetached.getInstance().getActivity();

        final HashSet<androidx.fragment.app.Fragment> fragmentStates = dispatchOnFragmentDetached.getInstance().getFragments();

        FragmentContainerView.getInstance();
        if (currentScreen == null || activity == null || fragmentStates == null) {
            return;
        } else if (!currentScreen.equals(this.screenName)) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Once suppressed, stop listening for scrolls
        if (this.suppressed) {
            try {
                View view = activity.getWindow().getDecorView();
                ViewTreeObserver vto = view.getViewTreeObserver();
                vto.removeOnScrollChangedListener(this.scrollListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        final isFragmentClass fragmentFlowTracker = dispatchOnFragmentDetached.getInstance().getSessionTracker();
        final List<setPopDirection> keys = new ArrayList<>();

        // Only look for elements when no transition is running and the page has not scrolled recently
        if (
            !dispatchOnFragmentDetached.getInstance().isInTransition() &&
            (System.currentTimeMillis() - this.lastScrollTime) > 500
        ) {
            FragmentFactory factory = fragmentFlowTracker.getFactory();
            // A factory with no trigger events and an unknown key forces a reload and a new check,
            // and dispatch is skipped for this round.
            if (factory != null && factory.triggerEvents.size() == 0 && !FragmentFactory.knownKeys.contains(factory.key)) {
                dispatchOnFragmentDetached.getInstance().getSessionTracker().load(context, null);

                this.scheduleCheck(context);
                return;
            } else if (factory != null && factory.triggerEvents.contains(currentScreen) && FragmentFactory.knownKeys.contains(factory.key)) {
                setPopDirection frag = new setPopDirection(
                    factory.name,
                    currentScreen,
                    factory.clientFragmentId,
                    factory.clientElementId,
                    factory.data
                );
                frag.setValid(true);
                keys.add(frag);
            }

            // See if there are any fragment triggers on the screen
            Set<String> containedKeys = new HashSet<>();
            if (fragmentFlowTracker.childrenByScreen.containsKey(currentScreen)) {
                containedKeys = fragmentFlowTracker.childrenByScreen.get(currentScreen);
            }
            if (containedKeys != null && containedKeys.size() > 0)  {
                for (String key : containedKeys) {
                    retainNonConfig child = fragmentFlowTracker.configs.get(key);
                    // PAGE configs and keys without a config are not sent to the dispatcher.
                    if (child == null || child.type.equals("PAGE")) {
                        continue;
                    }

                    setPopDirection frag = new setPopDirection(
                        child.name,
                        currentScreen,
                        child.clientFragmentId,
                        child.clientElementId,
                        child.data
                    );
                    if (seenKeys.contains(frag.getKey())) {
                        continue;
                    }

                    keys.add(frag);
                }
            }
        }
        else if (dispatchOnFragmentDetached.getInstance().isInTransition()) {
            // Reached when a transition is running; a recent scroll outside a transition does
            // neither search.
            FragmentFactory pendingTransaction = executePostponedTransaction.getInstance().pendingFactory;
            if (pendingTransaction != null && FragmentFactory.knownKeys.contains(pendingTransaction.key)) {
                final FragmentFactory transaction = pendingTransaction;
                setSharedElementReturnTransition
                    .getInstance()
                    .getDispatcher()
                    .requestBounds(
                        dispatchOnFragmentDetached.getInstance().getActivity(),
                        pendingTransaction.clientFragmentId,
                        pendingTransaction.clientElementId,
                        calculator -> {
                            try {
                                final RectF bounds = executePostponedTransaction.getInstance().bounds;
                                // With no stored bounds there is nothing to compare, so nothing is
                                // reported.
                                if (bounds == null) {
                                    return;
                                }

                                RectF each = null;
                                if (calculator != null) {
                                    setFragmentResult layout = transaction.layout;
                                    each = calculator.computeBounds(layout.x, layout.y);
                                }

                                // Report when the element's bounds differ from the stored ones
                                boolean equal = false;
                                // A null calculator leaves each null, so the bounds count as
                                // changed and are reported.
                                if (each != null && each.equals(bounds)) {
                                    equal = true;
                                }

                                if (!equal) {
                                    FragmentContainerView.getInstance();

                                    if (executePostponedTransaction.getInstance().tracker.isEnabled()) {
                                        executePostponedTransaction.getInstance().tracker.track(
                                            transaction.name,
                                            null,
                                            null,
                                            null,
                                            null,
                                            true,
                                            false
                                        );
                                    }
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    );
            }
        }

        // While in transition just schedule a new check
        if (dispatchOnFragmentDetached.getInstance().isInTransition()) {
            // During a transition the dispatch is skipped and only a new check is queued.
            this.scheduleCheck(context);
            return;
        }

        if (keys.size() > 0) {
            JSONArray names = new JSONArray();
            for (setPopDirection key : keys) {
                names.put(key.name + "," + key.screen);
            }
            FragmentContainerView.getInstance();
        }

        // Dispatch runs even when keys is empty; the callback's onResult then still schedules the
        // next check.
        setSharedElementReturnTransition.getInstance().getDispatcher()
            .dispatch(activity, keys, new ShowHideCallback(this, fragmentFlowTracker, context));
    }
}
