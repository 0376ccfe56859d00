package o;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyConfig extends TriggerConfig {

    /**
     * type is always STUDY. Parsing stops at the first failing key, leaving later fields as
     * TriggerConfig set them.
     */
    public StudyConfig(JSONObject jsonObject) {
        super(jsonObject);
        try {
            type = "STUDY";
            triggerEvents = EventParser.parse(jsonObject.getJSONArray("triggerEvents"));
            userFilters = FilterParser.parse(jsonObject.getJSONArray("userFilters"));
            flowId = jsonObject.getString("studyId");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
