// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the in-app campaigns' manager, as the SDK's own event tracker
// (core/EventTracker.java, not built:
// it runs on another form of the core) drives it. It keeps the studies of the SDK's init reply by
// trigger event;
// an event is sent to the SDK's server (o.InsightsTracker.trackEvents) and counted (o.EventCountTask), and the
// studies it triggers whose user filters hold (o.TriggerConfig.execute) are asked of the server
// (o.InsightsTracker.triggerCampaign); a STUDY answer opens the survey sheet o.StudyDialog on the current activity,
// a FLOW answer shows its FLOATER steps one after another as so.plotline.insights.FlowViews.FlowDialog (its MODAL and
// FULLPAGEMODAL steps as o.WidgetDialog and o.PlotlineDialog), a STORIES answer
// shows its story groups' strip (so.plotline.insights.FlowViews.Stories.StoriesView) at the top of the current activity,
// a WIDGET answer is kept for its client element (o.WidgetLoadTask) and shown there by so.plotline.insights.PlotlineWidget.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.SurveyQuestion;
import common.StoriesData;
import o.EventCountTask;
import o.FlowConfig;
import o.InsightsTracker;
import o.PlotlineDialog;
import o.SdkState;
import o.StoryCard;
import o.StudyDialog;
import o.TriggerConfig;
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
    /** The studies of the init reply, by the events that trigger them. */
    public static final Map<String, List<TriggerConfig>> campaignsByEvent = new HashMap<>();
    public static StudyDialog shownDialog;
    public static Dialog shownFlow;
    public static StoriesView shownStories;
    public static PlotlineWidget shownWidget;

    public static void reset() {
        campaignsByEvent.clear();
    }

    /** The init reply's studies ("studies": each with its studyId, triggerEvents, userFilters, userAttributes). */
    public static void load(JSONObject initReply) {
        // the flows ("flows": each with its flowId, flowType, clientElementId, triggerEvents, userFilters, userAttributes)
        JSONArray flows = initReply.optJSONArray("flows");
        try {
            if (flows != null) {
                SdkManager.getInstance().getSessionTracker().saveFlows(flows);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray studies = initReply.optJSONArray("studies");
        if (studies == null) {
            return;
        }
        SdkManager.getInstance().getStudyRegistry().loadStudies(studies);
        for (int i = 0; i < studies.length(); i++) {
            JSONObject study = studies.optJSONObject(i);
            if (study == null || study.optString("studyId").isEmpty()) {
                continue;
            }
            TriggerConfig campaign = new TriggerConfig(study);
            campaign.type = "STUDY";
            campaign.flowId = study.optString("studyId");
            for (String event : campaign.triggerEvents) {
                campaignsByEvent.computeIfAbsent(event, key -> new ArrayList<>()).add(campaign);
            }
        }
    }

    public static void track(String eventName, JSONObject properties, Context context) {
        SdkManager sdk = SdkManager.getInstance();
        // not ready yet: replayed once the init reply is in
        if (!sdk.getWebViewEnabled()) {
            sdk.addQueuedEvent(new EventService.QueuedEvent(eventName, properties, context));
            return;
        }
        JSONArray events = new JSONArray();
        try {
            JSONObject event = new JSONObject().put("eventName", eventName);
            if (properties != null) {
                event.put("properties", properties);
            }
            events.put(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InsightsTracker.trackEvents(events);
        new EventCountTask(Collections.singleton(eventName)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        List<TriggerConfig> campaigns = new ArrayList<>(campaignsByEvent.getOrDefault(eventName, Collections.emptyList()));
        for (FlowConfig flow : sdk.getSessionTracker().flowItems.values()) {
            if (flow.triggerEvents.contains(eventName)) {
                campaigns.add(flow);
            }
        }
        if (campaigns.isEmpty()) {
            return;
        }
        TriggerConfig.execute(campaigns, (valid, invalid) -> {
            if (!valid.isEmpty()) {
                InsightsTracker.triggerCampaign(valid, eventName, properties,
                        reply -> new Handler(Looper.getMainLooper()).post(() -> show(reply, context)));
            }
        });
    }

    /**
     * The server's answer to a trigger: {"data": {"campaignType": "STUDY", "studyData": {...}}} or
     * {"data": {"campaignType": "FLOW", "flowData": {"flowId": ..., "flowSteps": [...]}}} or
     * {"data": {"campaignType": "STORIES", "flowData": {"flowId": ..., "content": {"config": {...}, "groups": [...]}}}} or
     * {"data": {"campaignType": "WIDGET", "flowData": {"widgetId": ..., "clientElementId": ..., "widgetType": ..., "widgetStep": {...}}}};
     * other types show nothing here.
     */
    public static void show(JSONObject reply, Context context) {
        try {
            JSONObject data = reply.getJSONObject("data");
            if ("FLOW".equals(data.getString("campaignType"))) {
                JSONObject flow = data.getJSONObject("flowData");
                showStep(flow.getString("flowId"), flow.getJSONArray("flowSteps"), 0, context);
                return;
            }
            if ("STORIES".equals(data.getString("campaignType"))) {
                showStories(new StoriesData(data.getJSONObject("flowData")), context);
                return;
            }
            if ("WIDGET".equals(data.getString("campaignType"))) {
                showWidget(data.getJSONObject("flowData"), context);
                return;
            }
            if (!"STUDY".equals(data.getString("campaignType"))) {
                return;
            }
            JSONObject study = data.getJSONObject("studyData");
            String studyId = study.getString("studyId");
            boolean showThankYou = study.getBoolean("showThankYouScreen");
            String thankYouText = showThankYou ? study.getString("thankYouScreenText") : "Thanks for your input!";
            List<SurveyQuestion> questions = SurveyQuestion.fromJsonArray(study.getJSONArray("questions"));
            boolean hidePlotline = study.optBoolean("hidePlotline", false);
            if (questions.isEmpty()) {
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Activity activity = context != null ? EventLogger.findActivity(context) : SdkManager.getInstance().getActivity();
                // one study at a time: one due while another shows is dropped
                if (activity == null || activity.isFinishing() || SdkManager.getInstance().studyActive) {
                    return;
                }
                shownDialog = StudyDialog.create(activity, studyId, questions, showThankYou, thankYouText, hidePlotline);
                SdkManager.getInstance().setStudyActive(true);
                shownDialog.show();
            }, study.optInt("delay", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
     * (the other step types' views are out) and tells the server. A tap on a floater runs its action and ends the step,
     * and the flow goes on to its next step; a tap on a modal runs its action and closes it; an action of the END kind,
     * the close button or a modal's cancel ends the flow.
     */
    public static void showStep(String flowId, JSONArray steps, int index, Context context) {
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
            InsightsTracker.saveFlowAction(flowId, stepId, null, actionType == null ? "close" : "click",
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
                    showStep(flowId, steps, index + 1, context);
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
            showStep(flowId, steps, index + 1, context);
            return;
        }
        shownFlow = dialog[0];
        dialog[0].show();
        InsightsTracker.saveFlowAction(flowId, step.id, null, "show", "", false);
    }
}
