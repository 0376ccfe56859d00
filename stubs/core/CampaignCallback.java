// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/EventTracker: hears which of an event's campaigns hold their user filters (o.TriggerConfig.execute) and
// asks the server for those (EventTracker.processActions), with the event's name, its derived names and properties.
package core;

import android.content.Context;

import java.util.List;
import java.util.Set;

import o.FilterCallback;
import o.TriggerConfig;

import org.json.JSONObject;

public class CampaignCallback implements FilterCallback {
    public final String eventName;
    public final Set<String> eventNameList;
    public final JSONObject properties;
    public final Context context;

    public CampaignCallback(String eventName, Set<String> eventNameList, JSONObject properties, Context context) {
        this.eventName = eventName;
        this.eventNameList = eventNameList;
        this.properties = properties;
        this.context = context;
    }

    @Override
    public void onFiltered(List<TriggerConfig> valid, List<TriggerConfig> invalid) {
        EventTracker.processActions(eventName, eventNameList, properties, context, valid);
    }
}
