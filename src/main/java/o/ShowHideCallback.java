/*
 * Handles the keys that a dispatcher reports for one completeShowHideFragment check and decides
 * what happens next. Valid keys go into the owner's seenKeys and make the session tracker reload.
 * Otherwise, childless PAGE configs with a parent and configs matching invalid keys are fetched,
 * and the results return through handleResults to applyResults, which marks matching keys as seen
 * and executes the fetched items. Each onResult call ends by scheduling the owner's next check, so
 * this class and completeShowHideFragment.check form a repeating loop.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ShowHideCallback implements ListCallback {
    public final Context context;
    /**
     * Receives the seen keys and the scheduleCheck call.
     */
    public final completeShowHideFragment owner;
    public final isFragmentClass fragmentClass;

    public ShowHideCallback(final completeShowHideFragment owner, final isFragmentClass fragmentClass, final Context context) {
        this.owner = owner;
        this.fragmentClass = fragmentClass;
        this.context = context;
    }

    @Override
    public void onResult(final List<setPopDirection> fragmentKeys) {
        // Page configs without children that have a parent
        List<restoreSaveState> unconfiguredEvents = new ArrayList<>();
        for (Map.Entry<String, retainNonConfig> entry : this.fragmentClass.configs.entrySet()) {
            retainNonConfig data = entry.getValue();
            // The data null check also guards map entries whose value is null.
            if (data != null && data.type.equals("PAGE") && data.children.size() == 0 && data.parent != null) {
                unconfiguredEvents.add(data);
            }
        }

        boolean needNewContent = false;

        for (setPopDirection fragmentKey : fragmentKeys) {
            // A valid key counts as done and is recorded so later checks skip it.
            if (fragmentKey.isValid()) {
                completeShowHideFragment.getSeenKeys(this.owner).add(fragmentKey.getKey());
                needNewContent = true;
            } else {
                retainNonConfig fragment = dispatchOnFragmentDetached
                    .getInstance()
                    .getSessionTracker().configs.get(fragmentKey.elementName);
                // An invalid key whose element has no config in the session tracker is dropped.
                if (fragment == null) {
                    continue;
                }

                unconfiguredEvents.add(fragment);
            }
        }

        // Any valid key triggers a reload and skips fetching, even if configs were collected.
        if (needNewContent) {
            dispatchOnFragmentDetached.getInstance().getSessionTracker().load(this.context, null);
        } else if (unconfiguredEvents.size() > 0) {
            unconfiguredEvents.size();
            FragmentContainerView.getInstance();
            // The results come back through handleResults
            restoreSaveState.fetch(
                unconfiguredEvents,
                new destroyFragmentView(this, fragmentKeys, this.context)
            );
        }

        // Schedule next check
        this.owner.scheduleCheck(this.context);

        if (fragmentKeys.size() > 0) {
            JSONArray names = new JSONArray();
            for (setPopDirection key : fragmentKeys) {
                names.put(key.name + "," + key.screen);
            }
            FragmentContainerView.getInstance();
        }
    }

    /**
     * Static bridge that lets destroyFragmentView reach the private applyResults; the raw Lists
     * are passed on unchecked.
     */
    public static void handleResults(ShowHideCallback self, List fragmentKeys, Context context, List fragments) {
        self.applyResults(fragmentKeys, context, fragments);
    }

    private void applyResults(List<setPopDirection> fragmentKeys, Context context, List<restoreSaveState> fragments) {
        // An empty result marks nothing as seen and executes nothing.
        if (fragments.size() == 0) {
            return;
        }

        try {
            List<String> eventNames = new ArrayList<>();
            for (restoreSaveState fragment : fragments) {
                // Only FLOW items whose config under their key is an ELEMENT contribute an element
                // name.
                if (fragment.type.equals("FLOW")) {
                    retainNonConfig child = dispatchOnFragmentDetached
                        .getInstance()
                        .getSessionTracker().configs.get(fragment.key);
                    if (child != null && child.type.equals("ELEMENT")) {
                        eventNames.add(child.name);
                    }
                }
            }

            // Every event whose element name matches is marked seen, so later checks skip it.
            for (setPopDirection event : fragmentKeys) {
                if (eventNames.contains(event.elementName)) {
                    completeShowHideFragment.getSeenKeys(this.owner).add(event.getKey());
                }
            }

            removeRedundantOperationsAndExecute.execute(fragments, null, null, null, context);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
