package o;

import java.util.List;

import org.json.JSONObject;

/**
 * What every survey study of the in-app survey SDK holds (o.StudyConfig fills it): its type, id,
 * trigger events and user filters, and the study's JSON as it came (the dialog reads its attributes
 * there). Fields stay null until the subclass reads them.
 */
public class BaseStudy {
    public String type;
    public String studyId;
    public List<String> triggerEvents;
    public List<FilterConfig> filters;
    public JSONObject rawJson;

    public BaseStudy(JSONObject jsonObject) {
        this.rawJson = jsonObject;
    }
}
