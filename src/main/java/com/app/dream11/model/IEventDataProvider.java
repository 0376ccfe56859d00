package com.app.dream11.model;

import java.util.Collections;

import o.AppsFlyerEventData;

/**
 * The data that analytics events are sent with.
 */
public interface IEventDataProvider {
    /** The install's attribution; without any, an organic install's. */
    default AppsFlyerEventData getAppsFlyerData() {
        return new AppsFlyerEventData(Collections.emptyMap());
    }
}
