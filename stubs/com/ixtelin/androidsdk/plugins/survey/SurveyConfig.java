// Stand-in for the Ixtelin SDK's survey config (the SDK is not served), for the survey screen SurveyActivity: the
// survey's UI JSON as the SDK's server sends it (the stand-in server's "ixtelin" campaigns), with its id and name.
package com.ixtelin.androidsdk.plugins.survey;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyConfig {
    private final JSONObject ui;
    private final String surveyId;
    private final String name;

    public SurveyConfig(String uiJson, String uuid, String name) throws JSONException {
        this.ui = new JSONObject(uiJson);
        this.surveyId = uuid;
        this.name = name;
    }

    /** The yes/no prompt shown before the questions; null when the survey opens on its questions. */
    public JSONObject getDialogConfig() {
        return ui.optJSONObject("dialog_config");
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getName() {
        return name;
    }

    public boolean isFullScreen() {
        return ui.optBoolean("full_screen", false);
    }

    public boolean isBackgroundDimmed() {
        return ui.optBoolean("dim_background", true);
    }

    /** "bottom", "center" or "full_scr". */
    public String getLayoutType() {
        return ui.optString("layout_type", "bottom");
    }

    public String getSuccessMessage() {
        return ui.optString("success_message", "Thank you!");
    }

    public String optString(String key) {
        return ui.optString(key);
    }
}
