/*
 * Base trigger configuration parsed from JSON, holding trigger event names, user filters and user
 * attributes. A static helper runs a list of configs through a background filter task.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TriggerConfig {

    public String flowId = "";
    public List<String> triggerEvents = new ArrayList<>();
    public List<FilterConfig> userFilters;
    public List<String> userAttributes = new ArrayList<>();
    public String type = "";
    public JSONObject rawJson = null;
    public TriggerConfig(JSONObject config) {

        // Every key is optional, and userFilters stays null when absent. A malformed array is
        // printed and stops later keys from being read.
        try {

            if(config.has("triggerEvents")){
                triggerEvents = JsonUtils.toStringList(config.getJSONArray("triggerEvents"));
            }

            if(config.has("userFilters")){
                userFilters =FilterConfig.parseList(config.getJSONArray("userFilters"));
            }

            if(config.has("userAttributes")){
                userAttributes = JsonUtils.toStringList(config.getJSONArray("userAttributes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Processes the given configs in the background and reports to the listener.
    public static void execute(List<TriggerConfig> triggerConfigs, FilterCallback processorListener) {
       ConditionFilterTask configProcessorHelper = new ConditionFilterTask(triggerConfigs,processorListener);
       // Uses the shared thread pool, so several tasks can run at once.
       configProcessorHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
