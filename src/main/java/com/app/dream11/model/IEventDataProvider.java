package com.app.dream11.model;

/**
 * The data that analytics events are sent with.
 */
public interface IEventDataProvider {
    /** The install's attribution data; empty until it arrives. */
    default o.AppsFlyerData getAppsFlyerData() {
        return new o.AppsFlyerData(new java.util.HashMap<>(), null, null);
    }
}
