// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the in-app campaigns' manager, written from the copy's own event tracker (core/EventTracker.java,
// not built: it runs on another form of the core). It keeps the studies of the SDK's init reply by trigger event;
// an event is sent to the SDK's server (o.InsightsTracker.trackEvents) and counted (o.EventCountTask), and the
// studies it triggers whose user filters hold (o.TriggerConfig.execute) are asked of the server
// (o.InsightsTracker.triggerCampaign); a STUDY answer opens the survey sheet o.StudyDialog on the current activity.
package core;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.SurveyQuestion;
import o.EventCountTask;
import o.InsightsTracker;
import o.StudyDialog;
import o.TriggerConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.EventLogger;

public class InAppManager {
    /** The studies of the init reply, by the events that trigger them. */
    public static final Map<String, List<TriggerConfig>> campaignsByEvent = new HashMap<>();
    public static StudyDialog shownDialog;

    public static void reset() {
        campaignsByEvent.clear();
    }

    /** The init reply's studies ("studies": each with its studyId, triggerEvents, userFilters, userAttributes). */
    public static void load(JSONObject initReply) {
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

        List<TriggerConfig> campaigns = campaignsByEvent.get(eventName);
        if (campaigns == null || campaigns.isEmpty()) {
            return;
        }
        TriggerConfig.execute(new ArrayList<>(campaigns), (valid, invalid) -> {
            if (!valid.isEmpty()) {
                InsightsTracker.triggerCampaign(valid, eventName, properties,
                        reply -> new Handler(Looper.getMainLooper()).post(() -> show(reply, context)));
            }
        });
    }

    /** The server's answer to a trigger: {"data": {"campaignType": "STUDY", "studyData": {...}}}; other types show nothing here. */
    public static void show(JSONObject reply, Context context) {
        try {
            JSONObject data = reply.getJSONObject("data");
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
}
