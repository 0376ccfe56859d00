// Stand-in for the Ixtelin engagement SDK (no registry serves it; its server can't be had).
package com.ixtelin.androidsdk.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.survey.StyleUtils;
import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;

import java.io.IOException;

import common.ApiUrls;
import o.ContextProvider;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It takes the client events and the user that
 * IxtelinTracker sends, and its own events (the survey screen's). Each event goes with the user to the SDK's server
 * (the stand-in server's /ixtelin/campaigns, at the backend's URL), which answers the campaigns that the event opens
 * for the user; the first survey campaign that may still show (core.ce.ContextEvaluator) opens the survey screen
 * SurveyActivity, one survey at a time.
 */
public final class IxtelinSDK {
    private static final OkHttpClient client = new OkHttpClient();
    private static Context context;
    private static String userId;
    private static JSONObject userInfo = new JSONObject();

    private IxtelinSDK() {
    }

    public static void initialize(String key, Context context) {
        IxtelinSDK.context = context.getApplicationContext();
    }

    public static void logClientEvent(String eventName, Attributes attributes) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", eventName).put("attributes", attributes.values).put("userId", userId).put("user", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().url(ApiUrls.getBaseUrl() + "ixtelin/campaigns")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    if (answer.isSuccessful() && answer.body() != null) {
                        JSONArray campaigns = new JSONObject(answer.body().string()).optJSONArray("campaigns");
                        new Handler(Looper.getMainLooper()).post(() -> open(campaigns));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /** The SDK's own events (the survey screen's prompt, answers and back button) go the same way. */
    public static void logAppEvent(String eventName, Attributes attributes) {
        logClientEvent(eventName, attributes);
    }

    public static void setUserCustomInfo(Attributes attributes) {
        userInfo = attributes.values;
    }

    public static void setUserIdentifier(String identifier) {
        userId = identifier;
    }

    private static void open(JSONArray campaigns) {
        Context app = context != null ? context : ContextProvider.getContext();
        for (int i = 0; campaigns != null && i < campaigns.length(); i++) {
            JSONObject campaign = campaigns.optJSONObject(i);
            if (campaign == null || !"survey".equals(campaign.optString("type")) || StyleUtils.isSurveyShowing()
                    || !ContextEvaluator.getInstance().canShow(campaign.optString("uuid"), campaign.optInt("max_shows", 1))) {
                continue;
            }
            StyleUtils.setSurveyShowing(true);
            app.startActivity(new Intent(app, SurveyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("uiJson", campaign.optJSONObject("ui").toString())
                    .putExtra("uuid", campaign.optString("uuid"))
                    .putExtra("name", campaign.optString("name")));
            return;
        }
    }
}
