package com.app.dream11.model;

import common.Device;

/**
 * The app's data: the device and the data its events are sent with.
 */
public interface IAppDataProvider {
    Device getDevice();

    IEventDataProvider getEventData();
}
