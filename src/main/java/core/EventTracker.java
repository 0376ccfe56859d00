/*
 * Turns an app event into analytics records and in-app campaigns. track defers the call through
 * SdkManager's queue until the web view is enabled. Once it is, track widens the event into a set
 * with any derived names, lets the session tracker react, reports the events and counts them in
 * the background. It then gathers the flows, studies and journeys registered for any name in the
 * set. dispatchActions hands that list to TriggerConfig.execute, and handleCampaignEvents sends
 * campaigns to InsightsTracker.triggerCampaign and acts on the reply by campaign type. Shared
 * state is read throughout from the SdkManager singleton.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.SurveyQuestion;
import o.DelayedCallbackTask;
import o.EventCountTask;
import o.FlowConfig;
import o.InsightsTracker;
import o.SdkLog;
import o.StudyConfig;
import o.StudyDialog;
import o.TriggerConfig;
import so.plotline.insights.EventLogger;

public class EventTracker {
    /**
     * Passes no properties and no context, so when a study is later shown, resolveActivity falls
     * back to SdkManager's activity.
     */
    public static void trackEvent(String eventName) {
        track(eventName, null, null);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        track(eventName, properties, null);
    }

    /**
     * context may be null. It is passed to the session tracker and to campaign handling, where
     * resolveActivity replaces a null context with SdkManager's activity.
     */
    public static void track(final String eventName, final JSONObject properties, final Context context) {
        // The whole call is wrapped so it can be replayed unchanged later; the replay runs
        // SdkManager.logEvent rather than this method.
        Runnable callback =
                new Runnable() {
                    @Override
                    public void run() {
                        SdkManager.logEvent(eventName, properties, context);
                    }
                };
        // not ready yet: replay the call later
        if (!SdkManager.getInstance().getWebViewEnabled()) {
            SdkManager.getInstance().enqueue(callback);
            return;
        }

        final SdkManager clevertapInstance = SdkManager.getInstance();
        // The set always holds the original name, and derived names join it. Duplicates collapse,
        // so each name is reported, counted and matched at most once per call.
        final Set<String> eventNameList = new HashSet<>();
        eventNameList.add(eventName);

        // In test mode, the first sighting of an event registers its name and property keys.
        // Example: {"price":9,"sku":"a"} registers price and sku, and null properties send an
        // empty key list.
        if (clevertapInstance.isTestMode() && !clevertapInstance.getSeenEvents().contains(eventName)) {
            ArrayList<String> propertyKeys = new ArrayList<>();
            if (properties != null) {
                Iterator<String> propertiesKeys = properties.keys();
                while (propertiesKeys.hasNext()) {
                    propertyKeys.add(propertiesKeys.next());
                }
            }
            InsightsTracker.registerEvent(eventName, propertyKeys, null, null);
        }

        // Derived names are looked up only when there are properties to match against. The
        // per-event list of JSON objects is handed, together with the properties, to
        // DerivedEventMatcher.
        if (properties != null && clevertapInstance.getChannelMessages().size() > 0) {
            final ArrayList<JSONObject> eventAdditionalPropsList = (ArrayList<JSONObject>) clevertapInstance.getChannelMessages().get(eventName);
            if (eventAdditionalPropsList != null && eventAdditionalPropsList.size() > 0) {
                Set<String> derivedEventsList = DerivedEventMatcher.match(eventAdditionalPropsList, properties);
                eventNameList.addAll(derivedEventsList);
            }
        }
        // The session tracker sees the full set, including derived names, before anything is
        // reported.
        clevertapInstance.getSessionTracker().trigger(context, eventNameList);

        // Reporting runs in mode ALL, or whenever some hidden events exist. Hidden names are
        // batched into one array sent after the loop, while other names are sent one at a time and
        // only in mode ALL. Properties go only on the original event's record. Example: buy
        // derives buy_big, buy_big is hidden and the mode is not ALL; then one array with
        // {eventName: buy_big} is sent, and buy itself is not reported.
        if (SdkManager.getInstance().getSdkMode().equals("ALL") || SdkManager.getInstance().getHiddenEvents().size() > 0) {
            JSONArray whitelistedArray = new JSONArray();
            try {
                for (String event : eventNameList) {
                    final JSONObject eventJSONObject = new JSONObject();
                    eventJSONObject.put("eventName", event);

                    if (properties != null && eventName.equals(event)){
                        eventJSONObject.put("properties", properties);
                    }

                    if (SdkManager.getInstance().getHiddenEvents().contains(event)) {
                        whitelistedArray.put(eventJSONObject);
                    } else if (SdkManager.getInstance().getSdkMode().equals("ALL")) {
                        JSONArray touEvent = new JSONArray().put(eventJSONObject);
                        InsightsTracker.trackEvents(touEvent);
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            // The batch is sent even if the loop stopped on a JSON failure, so it holds the hidden
            // names reached before that point.
            if (whitelistedArray.length() > 0) {
                InsightsTracker.trackEvents(whitelistedArray);
            }
        }

        // Counting runs on the shared thread pool, so it does not block the caller and may finish
        // after track returns.
        new EventCountTask(eventNameList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // collect the study, flow and journey ids registered for the tracked events
        Set<String> setEligibleInAppIDs = new HashSet<>();
        for (String event : eventNameList) {
            if (clevertapInstance.getStudyRegistry().eventStudies.containsKey(event)) {
                Set<String> eligibleIDs = clevertapInstance.getStudyRegistry().eventStudies.get(event);
                if (eligibleIDs != null) {
                    setEligibleInAppIDs.addAll(eligibleIDs);
                }
            }
        }

        Set<String> setEligibleFFIds = new HashSet<>();
        for (String event : eventNameList) {
            if (clevertapInstance.getSessionTracker().flowIdsByEvent.containsKey(event)) {
                Set<String> eligibleFlowIds = clevertapInstance.getSessionTracker().flowIdsByEvent.get(event);
                if (eligibleFlowIds != null) {
                    setEligibleFFIds.addAll(eligibleFlowIds);
                }
            }
        }

        Set<String> setEligiblePLIds = new HashSet<>();
        for (String event : eventNameList) {
            if (clevertapInstance.getJourneyManager().journeyIdsByEvent.containsKey(event)) {
                Set<String> eligibleStudyIds = clevertapInstance.getJourneyManager().journeyIdsByEvent.get(event);
                if (eligibleStudyIds != null) {
                    setEligiblePLIds.addAll(eligibleStudyIds);
                }
            }
        }

        // Campaigns are ordered as flows, then studies, then journeys. An id that maps to no
        // config is dropped, and flows of type ELEMENT are left out. An id reached through two
        // event names is added once, because the id sets dedupe it.
        List<TriggerConfig> campaignList = new ArrayList<>();
        if (setEligibleFFIds.size() > 0) {
            for (String eligibleID : setEligibleFFIds) {
                FlowConfig flow = clevertapInstance.getSessionTracker().flowsById.get(eligibleID);
                if (flow != null && !flow.flowType.equals("ELEMENT")) {
                    campaignList.add(flow);
                }
            }
        }

        if (setEligibleInAppIDs.size() > 0) {
            for (String eligibleID : setEligibleInAppIDs) {
                StudyConfig study = clevertapInstance.getStudyRegistry().studies.get(eligibleID);
                if (study != null) {
                    campaignList.add(study);
                }
            }
        }

        if (setEligiblePLIds.size() > 0) {
            for (String eligibleID : setEligiblePLIds) {
                TriggerConfig in = clevertapInstance.getJourneyManager().journeysById.get(eligibleID);
                if (in != null) {
                    campaignList.add(in);
                }
            }
        }

        // Nothing is executed when no campaign matched, because dispatchActions returns on an
        // empty list.
        dispatchActions(campaignList, eventName, eventNameList, properties, context);
    }


    /**
     * Passes a non-empty list to TriggerConfig.execute. The callback keeps the original event name and
     * the full name set.
     */
    public static void dispatchActions(List<TriggerConfig> campaigns, String eventName, Set<String> eventNameList, JSONObject properties, Context context) {
        if (campaigns.size() > 0) {
            campaigns.size();
            SdkLog.debug();
            TriggerConfig.execute(campaigns, new CampaignCallback(eventName, eventNameList, properties, context));
        }
    }

    /**
     * A raw-typed entry point that skips an empty list and otherwise forwards to
     * handleCampaignEvents. Any exception thrown there is printed and kept from the caller.
     */
    public static void processActions(String eventName, Set eventNameList, JSONObject properties, Context context, List campaignList) {
        if (campaignList.size() == 0) {
            return;
        }

        try {
            campaignList.size();
            SdkLog.debug();
            handleCampaignEvents(campaignList, eventName, eventNameList, properties, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows base contexts down the wrapper chain until it meets an Activity. It returns null for
     * null input, or when the chain ends at a context that is not a wrapper. Example: a
     * ContextThemeWrapper around an Activity yields that Activity after one step.
     */
    public static Activity unwrapActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns at once for an empty list. The reply callback reads data.campaignType, then logs
     * every id under newJourneysNotEntered or newFlowsNotShown as a separate control-group event
     * before acting on the type. Any JSONException, such as a missing key, is printed and ends
     * handling of that reply.
     */
    public static void handleCampaignEvents(List<TriggerConfig> campaigns, String eventName, Set<String> eventNameList, JSONObject properties, Context context) {
        if (campaigns.isEmpty()) {
            return;
        }

        InsightsTracker.triggerCampaign(campaigns, eventName, properties, jsonObject -> {
            try {
                JSONObject json = jsonObject.getJSONObject("data");

                String type = json.getString("campaignType");
                SdkLog.debug();

                if (json.has("newJourneysNotEntered")) {
                    JSONArray jsonArray = json.getJSONArray("newJourneysNotEntered");
                    for (int i=0; i< jsonArray.length(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("journeyId", jsonArray.getString(i));
                        EventLogger.log("Plotline Control Group Assigned",  object, null);
                    }
                }

                if (json.has("newFlowsNotShown")) {
                    JSONArray jsonArray = json.getJSONArray("newFlowsNotShown");
                    for (int i=0; i< jsonArray.length(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("flowId", jsonArray.getString(i));
                        EventLogger.log("Plotline Control Group Assigned",  object, null);
                    }
                }

                // Other campaign types (stories, widgets) are shown by the in-app manager.
                switch (type) {
                    // The journey starts with the id inside nextFlow, and that one flow is saved
                    // as a one-element array through the same saveFlows call that takes arrays.
                    case "JOURNEY": {
                        JSONObject journeyData = json.getJSONObject("journeyData");
                        JSONObject nextFlow = journeyData.getJSONObject("nextFlow");
                        String journeyId = nextFlow.getString("journeyId");
                        SdkManager.getInstance().getJourneyManager().startJourney(journeyId);
                        JSONArray array = new JSONArray();
                        array.put(nextFlow);
                        SdkManager.getInstance().getSessionTracker().saveFlows(array);
                        break;
                    }
                    // A flow with a journeyId is marked as a journey flow before it is added.
                    // After addFlow, the tracker is triggered again with the same event names, now
                    // with the new flow in place. Labels are stored only after addFlow, once
                    // flowsById holds the flow.
                    case "FLOW": {
                        JSONObject flowData = json.getJSONObject("flowData");
                        String flowId = flowData.getString("flowId");
                        String journeyId = null;
                        if (flowData.has("journeyId")) {
                            journeyId = flowData.getString("journeyId");
                            SdkManager.getInstance().getSessionTracker().markAsJourneyFlow(flowId);
                        }
                        JSONArray flowSteps = flowData.getJSONArray("flowSteps");
                        SdkManager.getInstance().getSessionTracker().addFlow(flowId, journeyId, flowSteps);
                        SdkManager.getInstance().getSessionTracker().trigger(context, eventNameList);
                        if (flowData.has("labels")) {
                            FlowConfig ff = SdkManager.getInstance().getSessionTracker().flowsById.get(flowId);
                            if (ff != null) {
                                ff.rawJson = flowData.getJSONObject("labels");
                            }
                        }
                        break;
                    }
                    case "STUDY": {
                        JSONObject studyData = json.getJSONObject("studyData");

                        final String studyId = studyData.getString("studyId");
                        final Boolean showThankYouScreen = studyData.getBoolean("showThankYouScreen");
                        // Without a thank-you screen, the text takes its default and
                        // thankYouScreenText is never read.
                        final String thankYouScreenText = showThankYouScreen ? studyData.getString("thankYouScreenText") : "Thanks for your input!";
                        JSONArray questions = studyData.getJSONArray("questions");
                        final List dialogQuestionsList = SurveyQuestion.fromJsonArray(questions);

                        // A study with no parsed questions ends handling of the reply here, so no
                        // dialog is scheduled.
                        if (dialogQuestionsList.size() == 0) {
                            return;
                        }

                        // The hide flag is optional and defaults to false. The delay key is
                        // required, so a missing delay throws and skips the study.
                        final Boolean hidePlotlineUntilSurveyDismissed = studyData.has("hidePlotline") ? studyData.getBoolean("hidePlotline") : Boolean.FALSE;

                        int delay = studyData.getInt("delay");

                        if (studyData.has("labels")) {
                            StudyConfig in = SdkManager.getInstance().getStudyRegistry().studies.get(studyId);
                            if (in != null) {
                                in.rawJson = studyData.getJSONObject("labels");
                            }
                        }

                        // After the delay, the task shows nothing when no started or resumed
                        // activity resolves, or when another study is already active.
                        DelayedCallbackTask delayedTask = new DelayedCallbackTask(
                                () -> {
                                    Activity currentActivity = resolveActivity(context);
                                    if (currentActivity == null) {
                                        return;
                                    }

                                    if (SdkManager.getInstance().studyActive) {
                                        return;
                                    }
                                    try {
                                        final StudyDialog dialog = StudyDialog.create(currentActivity, studyId, dialogQuestionsList, showThankYouScreen, thankYouScreenText, hidePlotlineUntilSurveyDismissed);
                                        // The study is marked active before media preloading, so a
                                        // second delayed study arriving meanwhile backs off. If
                                        // showing fails the flag is reset, but a failure in create
                                        // happens before the flag is set.
                                        SdkManager.getInstance().setStudyActive(Boolean.TRUE);
                                        MediaPreloader.preload(currentActivity, dialogQuestionsList, () -> {
                                            try {
                                                dialog.show();
                                                // Labels are read from the registry at show time, so
                                                // labels stored after scheduling still go on the
                                                // shown event.
                                                StudyConfig in1 = SdkManager.getInstance().getStudyRegistry().studies.get(studyId);
                                                JSONObject labels = null;
                                                if (in1 != null) {
                                                    labels = in1.rawJson;
                                                }
                                                JSONObject props = new JSONObject();
                                                props.put("studyId", studyId);
                                                EventLogger.log("Plotline Study Shown",  props, labels);
                                            } catch (Exception e) {
                                                SdkManager.getInstance().setStudyActive(Boolean.FALSE);
                                                e.printStackTrace();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                },
                                delay);
                        delayedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        break;
                    }
                    default:
                        // Any other type receives the whole reply, not just its data object.
                        InAppManager.show(jsonObject, context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * SdkManager's activity is used only when context is null; a non-null context that leads to no
     * Activity gives null instead of the fallback. Activities that are not fragment activities are
     * returned in any lifecycle state.
     */
    public static Activity resolveActivity(Context context) {
        Activity activity;
        if (context != null) {
            activity = unwrapActivity(context);
        } else {
            activity = unwrapActivity(SdkManager.getInstance().getActivity());
        }

        // a fragment activity only counts while it is started or resumed
        if (activity != null && activity instanceof FragmentActivity) {
            FragmentActivity current = (FragmentActivity) activity;
            if (current.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED || current.getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                return activity;
            }
            return null;
        }
        return activity;
    }
}
