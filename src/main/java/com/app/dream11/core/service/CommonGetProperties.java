package com.app.dream11.core.service;

import com.app.dream11.model.IEventDataProvider;

import java.util.HashMap;

import common.Device;

/**
 * The query parameters that every GET request of the app carries, read from the device's storage
 * each time one is built.
 */
public class CommonGetProperties extends HashMap<String, Object> {
    public CommonGetProperties(Device device, IEventDataProvider dataProvider) {
        put("siteId", device.getDatabase().getStorage().getTrackingSiteId());
        put("userId", device.getDatabase().getStorage().getUserId());
    }
}
