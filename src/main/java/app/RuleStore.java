/*
 * Keeps rules loaded from JSON, an index from screen id to rule ids, and one active fragment
 * sequence with a cursor. setFragments replaces the sequence, tryShow decides from the current
 * fragment's mandatory events whether to show it, and show advances the cursor before handing the
 * fragment to FragmentPresenter. The presenter's callbacks may track, clear or move the cursor.
 */
package app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class RuleStore {
    public Map<String, Rule> rules;
    public Map<String, Set<String>> ruleIdsByScreen;
    public ArrayList<FragmentData> fragments;
    /**
     * Index of the next fragment to show. It equals fragments.size() once every fragment has been
     * shown.
     */
    public Integer currentIndex = 0;

    public String currentKey = "";
    public String currentType = "";


    public RuleStore() {
        rules = new ConcurrentHashMap<>();
        ruleIdsByScreen = new HashMap<>();
        fragments = new ArrayList<>();
    }

    /**
     * Returns null when the cursor is past the end, for example index 3 with 3 fragments, or when
     * either field is null.
     */
    public FragmentData currentFragment() {
        if (this.fragments == null || this.currentIndex == null || this.fragments.size() <= this.currentIndex) {
            return null;
        } else {
            return this.fragments.get(this.currentIndex);
        }
    }

    public void clearFragments() {
        this.fragments.clear();
        this.currentIndex = 0;
    }


    /**
     * Returns the fragment at the cursor and then advances, so repeated calls walk the sequence
     * once. At the end it returns null and the cursor does not move.
     */
    public FragmentData nextFragment() {
        FragmentData fragmentData = currentFragment();
        if (fragmentData == null) {
            return null;
        }
        this.currentIndex++;
        return fragmentData;
    }

    /**
     * Removes the id from each screen set the rule lists, then removes the rule itself. A rule
     * with null screenIds stays in the map.
     */
    public void removeRule(String ruleId) {
        if (ruleId != null) {
            if (this.rules.containsKey(ruleId)) {
                BaseRule rule = this.rules.get(ruleId);
                if(rule != null) {
                    if(rule.screenIds != null) {
                        for (String screenId : rule.screenIds) {
                            if (this.ruleIdsByScreen.containsKey(screenId)) {
                                if (this.ruleIdsByScreen.get(screenId).contains(rule.id)) {
                                    this.ruleIdsByScreen.get(screenId).remove(rule.id);
                                }
                            }
                        }
                        this.rules.remove(ruleId);
                    }
                }

            }
        }
    }

    /**
     * Skips entries that lack id, screenIds, data, type or clientElementId, or that have an empty
     * id. A malformed element is logged and the loop continues. A duplicate id replaces the
     * earlier rule.
     */
    public void loadRules(JSONArray rules) {
        for (int i = 0; i < rules.length(); i++) {
            try {
                Rule rule = new Rule(rules.getJSONObject(i));
                if (rule.id != null && rule.screenIds != null
                        && rule.data != null && rule.type != null
                        && rule.clientElementId != null && !rule.id.equals("")) {
                    this.rules.put(rule.id, rule);
                    for (String screenId : rule.screenIds) {
                        if (!this.ruleIdsByScreen.containsKey(screenId)) {
                            this.ruleIdsByScreen.put(screenId, new HashSet<String>());
                        }
                        this.ruleIdsByScreen.get(screenId).add(rule.id);
                    }
                    if (rule.type.equals("DECISION")) {
                        DecisionRules.register(rule);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFragments(String ruleId, String variantId, JSONArray fragments) {
        if (SdkState.getInstance().isBlocked()) {
            return;
        }
        // Reloading the same rule while fragments remain unshown keeps the sequence and its
        // cursor. A different rule, or an exhausted sequence, is replaced.
        if (this.fragments.size() > this.currentIndex && this.currentKey.equals(ruleId)) {
            return;
        }
        clearFragments();
        this.currentKey = ruleId;
        this.currentType = variantId;
        for (int i = 0; i < fragments.length(); i++) {
            try {
                FragmentData fragment = new FragmentData(fragments.getJSONObject(i));
                // Invalid fragments are dropped, so cursor indices refer to the filtered list.
                if (fragment.valid) {
                    this.fragments.add(fragment);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The fragment shows in three cases. With no event names, it shows at once if it has no
     * mandatory events and is not in MANUAL_RULE_IDS. With event names, a non-manual fragment
     * shows when one of them is mandatory. With no event names, a manual fragment shows if the
     * current SDK event is mandatory and the element lookup returns a config.
     */
    public void tryShow(Context context, Set<String> eventNames) {
        Activity activity = ActivityUtils.findActivity(context);
        if (activity == null) {
            return;
        }

        if (SdkState.getInstance().isBlocked()) {
            return;
        }

        FragmentData fragment = currentFragment();
        if (fragment != null && fragment.mandatoryEvents.size() == 0 && !FragmentData.MANUAL_RULE_IDS.contains(fragment.ruleId) && eventNames == null) {
            show(activity);
            return;
        }
        // Reached when there is no fragment, or when a fragment without mandatory events did not
        // qualify above.
        if (fragment == null || fragment.mandatoryEvents.size() == 0) {
            return;
        }
        if (eventNames != null) {
            if (FragmentData.MANUAL_RULE_IDS.contains(fragment.ruleId)) {
                return;
            }
            Set<String> filteredEventNames = new HashSet<>(fragment.mandatoryEvents);
            filteredEventNames.retainAll(eventNames);
            if (filteredEventNames.isEmpty()) {
                return;
            }
            show(activity);
        } else if (eventNames == null) {
            if (!FragmentData.MANUAL_RULE_IDS.contains(fragment.ruleId)) {
                return;
            }
            if (!fragment.mandatoryEvents.contains(SdkState.getInstance().getCurrentEventName())) {
                return;
            }

            // The lookup answers through a callback, so show may run later, after the cursor or
            // the fragments have changed.
            ElementLocator.getInstance().getFinder().findElement(activity, fragment.clientFragmentId, fragment.clientElementId, new ConfigCallback() {
                @Override
                public void onResult(ElementConfig config) {
                    if (config != null) {
                        show(activity);
                    }
                }
            });
        }
    }

    /**
     * The fragment is consumed before it is presented, so the cursor already points past it when
     * the callbacks run.
     */
    public void show(Activity activity) {
        FragmentData fragmentData = nextFragment();

        if (fragmentData == null) {
            return;
        }
        Sdk.getInstance();
        FragmentPresenter.show(activity, fragmentData, new FragmentPresenter.NavigationListener() {
            @Override
            public void onNavigated(String s) {
                Sdk.getInstance();
                // True when the shown fragment was the last one, for example 3 fragments with the
                // cursor at 3.
                boolean mVisible = fragments.size() == currentIndex;
                EventTracker.track(currentKey, s, currentType, "show", "", mVisible);
            }

            @Override
            public void onBack() {
                // Going back abandons the sequence, so tryShow finds no fragment until
                // setFragments loads a new one.
                clearFragments();
            }

            @Override
            public void onTypeSelected(String selectedType) {
                // Moves the cursor to the first fragment whose id matches. With no match, the
                // cursor stays where it was.
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i).id.equals(selectedType)) {
                        currentIndex = i;
                        return;
                    }
                }
            }
        });
    }
}
