/*
 * Holds parsed studies keyed by study id, plus an index from each trigger event name to the ids of
 * the studies it starts.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class StudyRegistry {

    public Map<String, StudyConfig> studies;
    public Map<String, Set<String>> eventStudies;

    public StudyRegistry() {
        studies = new HashMap<>();
        eventStudies = new HashMap<>();
    }

    /**
     * Entries that are not JSON objects, or that lack an id, trigger events or user filters, are
     * skipped. A repeated id replaces the earlier study, but event links from both entries remain.
     * Example: study s1 with events open and tap maps open and tap each to the set {s1}.
     */
    public void loadStudies(JSONArray jsonArray) {
        for (int i=0; i < jsonArray.length(); i++) {
            try {
                StudyConfig studyConfig = new StudyConfig(jsonArray.getJSONObject(i));

                if (studyConfig.flowId == null || studyConfig.triggerEvents == null ||
                        studyConfig.userFilters == null || studyConfig.flowId.equals(""))
                    continue;

                studies.put(studyConfig.flowId, studyConfig);
                for (String run: studyConfig.triggerEvents) {
                    if (!eventStudies.containsKey(run)) {
                        eventStudies.put(run, new HashSet<String>());
                    }

                    eventStudies.get(run).add(studyConfig.flowId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
