// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the in-app campaigns' manager. It reads the init reply: its studies (o.StudyRegistry), flows
// (core.SessionTracker), journeys (core.JourneyManager) and how events go to the server (core/EventTracker reads
// these); and it shows what the server answers to core/EventTracker's campaigns beside studies: a flow's FLOATER
// steps one after another as so.plotline.insights.FlowViews.FlowDialog (its MODAL and FULLPAGEMODAL steps as
// o.WidgetDialog and o.PlotlineDialog), when core.SessionTracker's trigger shows them; a STORIES answer's story
// groups' strip (so.plotline.insights.FlowViews.Stories.StoriesView) at the top of the current activity; a WIDGET
// answer, kept for its client element (o.WidgetLoadTask) and shown there by so.plotline.insights.PlotlineWidget.
package core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import common.StoriesData;
import o.InsightsTracker;
import o.PlotlineDialog;
import o.SdkState;
import o.StoryCard;
import o.StudyDialog;
import o.WidgetDialog;
import o.WidgetLoadTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.EventLogger;
import so.plotline.insights.PlotlineWidget;
import so.plotline.insights.FlowViews.FlowDialog;
import so.plotline.insights.FlowViews.Stories.StoriesView;

public class InAppManager {
    public static StudyDialog shownDialog;
    public static Dialog shownFlow;
    public static StoriesView shownStories;
    public static PlotlineWidget shownWidget;

    /** Forgets the campaigns shown. */
    public static void reset() {
        shownDialog = null;
        shownFlow = null;
        shownStories = null;
        shownWidget = null;
    }

    /**
     * The init reply: "studies" (each with its studyId, triggerEvents, userFilters, userAttributes), "flows" (each with
     * its flowId, flowType, clientElementId, triggerEvents, userFilters, userAttributes), "journeys", and how events
     * go to the server: "eventForwardingMode" (ALL sends every event), "whitelistedEvents" (sent in any mode),
     * "loggedEvents" (whose property keys the server has; in test mode others are told), "derivedEvents" (rules by
     * event name, core.DerivedEventMatcher).
     */
    public static void load(JSONObject initReply) {
        SdkManager sdk = SdkManager.getInstance();
        try {
            if (initReply.has("flows")) {
                sdk.getSessionTracker().saveFlows(initReply.getJSONArray("flows"));
            }
            if (initReply.has("studies")) {
                sdk.getStudyRegistry().loadStudies(initReply.getJSONArray("studies"));
            }
            if (initReply.has("journeys")) {
                sdk.getJourneyManager().loadJourneys(initReply.getJSONArray("journeys"));
            }
            sdk.setSdkMode(initReply.optString("eventForwardingMode", null));
            JSONArray whitelisted = initReply.optJSONArray("whitelistedEvents");
            HashSet<String> events = new HashSet<>();
            for (int i = 0; whitelisted != null && i < whitelisted.length(); i++) {
                events.add(whitelisted.getString(i));
            }
            sdk.setHiddenEvents(events);
            JSONArray logged = initReply.optJSONArray("loggedEvents");
            for (int i = 0; logged != null && i < logged.length(); i++) {
                sdk.getSeenEvents().add(logged.getString(i));
            }
            JSONObject derived = initReply.optJSONObject("derivedEvents");
            HashMap<String, ArrayList<JSONObject>> rules = new HashMap<>();
            for (Iterator<String> names = derived == null ? new HashSet<String>().iterator() : derived.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray list = derived.getJSONArray(name);
                rules.put(name, new ArrayList<>());
                for (int i = 0; i < list.length(); i++) {
                    rules.get(name).add(list.getJSONObject(i));
                }
            }
            sdk.setChannelMessages(rules);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An answer of core/EventTracker's campaigns other than a study, a flow or a journey, shown on the main thread:
     * {"data": {"campaignType": "STORIES", "flowData": {"flowId": ..., "content": {"config": {...}, "groups": [...]}}}} or
     * {"data": {"campaignType": "WIDGET", "flowData": {"widgetId": ..., "clientElementId": ..., "widgetType": ..., "widgetStep": {...}}}};
     * other types show nothing.
     */
    public static void show(JSONObject reply, Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject data = reply.getJSONObject("data");
                if ("STORIES".equals(data.getString("campaignType"))) {
                    showStories(new StoriesData(data.getJSONObject("flowData")), context);
                } else if ("WIDGET".equals(data.getString("campaignType"))) {
                    showWidget(data.getJSONObject("flowData"), context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /** Shows the stories' strip at the top of the activity's content, in place of one shown before, and keeps them as a card. */
    public static void showStories(StoriesData stories, Context context) {
        Activity activity = context != null ? EventLogger.findActivity(context) : SdkManager.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SdkState.getInstance().getCards().add(new StoryCard(stories.id, stories.content));
        if (shownStories != null && shownStories.getParent() != null) {
            ((ViewGroup) shownStories.getParent()).removeView(shownStories);
        }
        shownStories = new StoriesView(activity, stories);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(shownStories,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * Keeps the widget for its client element and loads it there: into the activity's widget of that element, else
     * into one added at the top of the activity's content.
     */
    public static void showWidget(JSONObject widget, Context context) {
        String elementId = widget.optString("clientElementId");
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            WidgetLoadTask.save(elementId, widget);
            new Handler(Looper.getMainLooper()).post(() -> {
                Activity activity = context != null ? EventLogger.findActivity(context) : SdkManager.getInstance().getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ViewGroup content = activity.findViewById(android.R.id.content);
                View shown = content.findViewWithTag(elementId);
                if (shown instanceof PlotlineWidget) {
                    ((PlotlineWidget) shown).load();
                    return;
                }
                shownWidget = new PlotlineWidget(activity);
                content.addView(shownWidget, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
                shownWidget.setElementId(elementId);
            });
        });
    }

    /**
     * Shows the flow's step at index when it is a FLOATER, a MODAL (o.WidgetDialog) or a FULLPAGEMODAL (o.PlotlineDialog)
     * (the other step types' views are out) and tells the server, with the flow's journey. A tap on a floater runs its action and ends the step,
     * and the flow goes on to its next step; a tap on a modal runs its action and closes it; an action of the END kind,
     * the close button or a modal's cancel ends the flow.
     */
    public static void showStep(String flowId, String journeyId, JSONArray steps, int index, Context context) {
        Activity activity = context != null ? EventLogger.findActivity(context) : SdkManager.getInstance().getActivity();
        JSONObject json = steps.optJSONObject(index);
        shownFlow = null;
        if (json == null || activity == null || activity.isFinishing()) {
            return;
        }
        FlowData step = new FlowData(json);
        Dialog[] dialog = new Dialog[1];
        FlowEvents.EventListener2 listener = (stepId, actionId, actionType, payload, platform, isDismiss, isDone) -> {
            boolean ends = actionType == null || actionType.equals("END") || actionType.endsWith("ANDEND");
            InsightsTracker.saveFlowAction(flowId, stepId, journeyId, actionType == null ? "close" : "click",
                    actionId == null ? "" : actionId, ends);
            try {
                if (actionType != null && actionType.startsWith("REDIRECT") && payload != null && "ANDROID".equals(platform)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payload)));
                } else if ("TRACK_EVENT".equals(actionType) && payload != null) {
                    JSONObject event = new JSONObject(payload);
                    SdkManager.logEvent(event.getString("eventName"), event.optJSONObject("properties"), activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isDismiss || isDone) {
                dialog[0].dismiss();
                if (isDone && !ends) {
                    showStep(flowId, journeyId, steps, index + 1, context);
                } else {
                    shownFlow = null;
                }
            }
        };
        String type = json.optString("stepType");
        if ("FLOATER".equals(type)) {
            dialog[0] = FlowDialog.create(activity, step, listener);
        } else if ("MODAL".equals(type)) {
            dialog[0] = WidgetDialog.create(activity, step, listener);
        } else if ("FULLPAGEMODAL".equals(type)) {
            dialog[0] = PlotlineDialog.create(activity, step, listener);
        }
        if (dialog[0] == null) {
            showStep(flowId, journeyId, steps, index + 1, context);
            return;
        }
        shownFlow = dialog[0];
        dialog[0].show();
        InsightsTracker.saveFlowAction(flowId, step.id, journeyId, "show", "", false);
    }
}
