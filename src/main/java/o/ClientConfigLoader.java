/*
 * Loads the bundled client configuration JSON from app assets and turns it into a pair: a list of
 * unsupported integration names and a concurrent map of event settings. loadConfig parses the
 * asset with the shared Gson instance and walks the nested config objects. It passes the event map
 * through copyEvents, which rebuilds every event, integration and property through
 * copyIntegrations and copyProperties. The result therefore shares no Events, Integrations or
 * Properties objects with the parsed tree.
 */
package o;

import android.content.Context;

import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.ConfigData;
import com.app.dream11.model.DhWrapper;
import com.app.dream11.model.Events;
import com.app.dream11.model.EventsList;
import com.app.dream11.model.Integrations;
import com.app.dream11.model.Properties;
import com.app.dream11.model.UnSupportedIntegrations;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClientConfigLoader
{
    public static final ClientConfigLoader INSTANCE;
    
    static {
        INSTANCE = new ClientConfigLoader();
    }
    
    private ClientConfigLoader() {
    }
    
    /**
     * A null map yields an empty map rather than null. Each copy takes its name from the map key,
     * not from the stored event, and copyIntegrations rebuilds its integrations list. A null value
     * in the map would fail at getEnabled.
     */
    public static ConcurrentHashMap<String, Events> copyEvents(final HashMap<String, Events> hashMap) {
        final ConcurrentHashMap<String, Events> concurrentHashMap = new ConcurrentHashMap<String, Events>();
        if (hashMap != null) {
            for (final Map.Entry<String, Events> entry : hashMap.entrySet()) {
                concurrentHashMap.put(entry.getKey(), new Events(entry.getKey(), entry.getValue().getEnabled(), copyIntegrations(entry.getValue().getIntegrations())));
            }
        }
        return concurrentHashMap;
    }
    
    /**
     * Returns a new list, which is empty for null input. Copies keep the input order, and any
     * extra entry sits right after its source: [A, B] where A's name matches gives [A, A', B]. The
     * name match ignores case, and both entries get their own property copies.
     */
    public static List<Integrations> copyIntegrations(final List<Integrations> list) {
        final List copies = new ArrayList();
        if (list != null) {
            final Iterator<Integrations> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Integrations integrations = iterator.next();
                copies.add(new Integrations(integrations.getName(), integrations.getEnable(), copyProperties(integrations.getProperties())));
                // A "clevertap" integration is mirrored as a "plotline" integration
                if (StringsKt.equals(integrations.getName(), "clevertap", true)) {
                    copies.add(new Integrations("plotline", integrations.getEnable(), copyProperties(integrations.getProperties())));
                }
            }
        }
        return copies;
    }
    
    /**
     * A flat copy: each Properties is rebuilt from its name and enabled flag only. Null input
     * gives an empty list.
     */
    public static List<Properties> copyProperties(final List<Properties> list) {
        final List copies = new ArrayList();
        if (list != null) {
            final Iterator<Properties> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Properties properties = iterator.next();
                copies.add(new Properties(properties.getPropertyName(), properties.getEnabled()));
            }
        }
        return copies;
    }
    
    /**
     * The first element of the pair is null when configData or its unsupported-integrations holder
     * is missing. The second element is never null, because copyEvents turns a missing event map
     * into an empty one.
     */
    public static kotlin.Pair<List<String>, ConcurrentHashMap<String, Events>> loadConfig(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Gson gson = GsonProvider.getInstance().getGson();
        final AssetFileReader assetFileReader = AssetFileReader.INSTANCE;
        final ClientConfigResponse clientConfigResponse = (ClientConfigResponse)gson.fromJson(AssetFileReader.readAsset(context, "clientConfig.json"), new TypeToken<ClientConfigResponse>() {
        }.getType());
        final ConfigData configData = clientConfigResponse.getConfigData();
        List<String> unSupportedIntegrations;
        UnSupportedIntegrations unSupportedIntegrations2;
        if (configData != null && (unSupportedIntegrations2 = configData.getUnSupportedIntegrations()) != null) {
            unSupportedIntegrations = unSupportedIntegrations2.getUnSupportedIntegrations();
        }
        else {
            unSupportedIntegrations = null;
        }
        // A missing configData, eventsData or eventObj at any level leaves the map null, which
        // copyEvents then turns into an empty map.
        HashMap<String, Events> eventList;
        final ConfigData configData2 = clientConfigResponse.getConfigData();
        if (configData2 != null) {
            final DhWrapper eventsData = configData2.getEventsData();
            if (eventsData != null) {
                final EventsList eventObj = eventsData.getEventObj();
                if (eventObj != null) {
                    eventList = eventObj.getEventList();
                }
                else {
                    eventList = null;
                }
            }
            else {
                eventList = null;
            }
        }
        else {
            eventList = null;
        }
        return new kotlin.Pair<List<String>, ConcurrentHashMap<String, Events>>(unSupportedIntegrations, copyEvents(eventList));
    }
}
