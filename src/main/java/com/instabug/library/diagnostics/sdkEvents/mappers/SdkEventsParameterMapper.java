/*
 * Builds the "sdk_events" request parameter from the cached events, using the configurations and
 * the cache from SdkEventsServiceLocator. map holds a lock while buildJsonArray reads the cache.
 * It then gives PopupWindowCompat.InstrumentAction the parameter and a flag that is true when no
 * array was built, and returns the Pair it gets back.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import o.PopupWindowCompat;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

import com.instabug.library.diagnostics.mappers.RequestParameterMapper;
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache;
import com.instabug.library.diagnostics.sdkEvents.configurations.SdkEventsConfigurations;
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsServiceLocator;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

public final class SdkEventsParameterMapper implements RequestParameterMapper {

    private static final String SDK_EVENTS_KEY = "sdk_events";

    @NotNull
    @Override
    public Pair map() throws JSONException {
        // The lock is the interned string constant, so every instance, and any other code that
        // locks on the same literal, shares it.
        synchronized (SDK_EVENTS_KEY) {
            JSONArray sdkEventsArray = buildJsonArray();
            // A null array is sent as an empty JSONArray with the flag true. A disabled feature, a
            // null event list and an empty event list all end this way.
            Pair pair = PopupWindowCompat.InstrumentAction(new RequestParameter<>(SDK_EVENTS_KEY, sdkEventsArray == null ? new JSONArray() : sdkEventsArray), sdkEventsArray == null);
            return pair;
        }
    }

    private final JSONArray buildJsonArray() throws JSONException {
        SdkEventsCache sdkEventsCache;
        JSONArray jsonArray = null;
        SdkEventsCache cache = getCache();
        // When the feature is disabled the cache is still fetched but ignored, so the result stays
        // null.
        if (getConfigurations().isEnabled()) {
            sdkEventsCache = cache;
        } else {
            sdkEventsCache = null;
        }
        if (sdkEventsCache != null) {
            List<SdkEvent> events = sdkEventsCache.getAllEvents();
            if (events != null) {
                if (events.isEmpty()) {
                    events = null;
                }
                if (events != null) {
                    List<SdkEvent> countedEvents = new ArrayList<>();
                    for (SdkEvent event : events) {
                        // Events with a count of zero or below are left out. If every event is
                        // filtered, the result is an empty array that is not null, so map sends []
                        // with the flag false.
                        if (event.getCount() > 0) {
                            countedEvents.add(event);
                        }
                    }
                    jsonArray = SdkEventJsonMapper.toJsonArray(countedEvents);
                }
            }
        }
        return jsonArray;
    }

    private final SdkEventsConfigurations getConfigurations() {
        return SdkEventsServiceLocator.INSTANCE.getConfigurations();
    }

    private final SdkEventsCache getCache() {
        return SdkEventsServiceLocator.INSTANCE.getCache();
    }
}
