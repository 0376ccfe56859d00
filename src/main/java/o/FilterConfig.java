/*
 * Describes one filter condition as string fields plus an optional time range and reference event.
 * It is parsed from JSON one object at a time, or from a whole array through parseList, which the
 * trigger configs use for their user filters.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterConfig {

    public String type;
    public String key;
    public String aggregate;
    public String relation;
    public String value;
    public String operator;
    public Long timeRange;
    public String refEvent;

    public FilterConfig(String type,String key, String aggregate, String relation, String value, String operator){
        this.type  = type;
        this.key = key;
        this.aggregate = aggregate;
        this.relation  = relation;
        this.value = value;
        this.operator = operator;
    }

    public FilterConfig(JSONObject filterConfig) {

        // Each key is read only when present, so absent keys leave their fields null. Any read
        // failure is printed and stops parsing, which leaves every later field unset.
        try{
            if(filterConfig.has("type")){
                this.type = filterConfig.getString("type");
            }
            if(filterConfig.has("key")){
                this.key = filterConfig.getString("key");
            }
            if(filterConfig.has("aggregate")){
                this.aggregate = filterConfig.getString("aggregate");
            }
            if(filterConfig.has("relation")){
                this.relation = filterConfig.getString("relation");
            }
            if(filterConfig.has("value")){
                this.value = filterConfig.getString("value");
            }
            if(filterConfig.has("operator")){
                this.operator = filterConfig.getString("operator");
            }
            // A value whose text is "null" counts as absent, so timeRange stays null.
            if(filterConfig.has("timerange") && !filterConfig.getString("timerange").equals("null")){
                this.timeRange = filterConfig.getLong("timerange");
            }

            // refEvent is set only when the key is present and its text is neither "null" nor
            // empty; otherwise it stays null.
            if(filterConfig.has("refevent") && !filterConfig.getString("refevent").equals("null") && !filterConfig.getString("refevent").isEmpty()) {
                this.refEvent = filterConfig.getString("refevent");
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static List<FilterConfig> parseList(JSONArray triggerFiltersJsonArray) {
        List<FilterConfig> triggerFiltersList = new ArrayList<>();
        for(int i = 0; i < triggerFiltersJsonArray.length(); i++){
            try {
                // An element that is not a JSON object throws here and is skipped, so the list can
                // be shorter than the array. Field errors inside the constructor are caught there
                // instead.
                FilterConfig filterConfig = new FilterConfig(triggerFiltersJsonArray.getJSONObject(i));
                triggerFiltersList.add(filterConfig);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return triggerFiltersList;
    }
}
