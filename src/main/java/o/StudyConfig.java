package o;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyConfig extends BaseStudy {

    /**
     * type is always STUDY. Parsing stops at the first failing key, leaving later fields as
     * BaseStudy set them.
     */
    public StudyConfig(JSONObject jsonObject) {
        super(jsonObject);
        try {
            type = "STUDY";
            triggerEvents = EventParser.parse(jsonObject.getJSONArray("triggerEvents"));
            filters = FilterParser.parse(jsonObject.getJSONArray("userFilters"));
            studyId = jsonObject.getString("studyId");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
