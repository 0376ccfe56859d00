package com.app.dream11.model;

import android.content.Context;

import common.Device;
import common.DeviceInitializer;

/**
 * Holds the app's data providers for the process; init runs first thing in initCore.
 */
public final class DataHolderFactory {
    private static DataHolderFactory instance;

    private final IAppDataProvider provider;
    private final o.BoundsHolder eventsDataHolder = new o.BoundsHolder();

    private DataHolderFactory(Context context) {
        final Device device = DeviceInitializer.init(context);
        // The event data is the bounds holder's: empty attribution data until the SDK's arrives.
        final o.BoundsHolder bounds = eventsDataHolder;
        bounds.setBounds(new o.AppsFlyerEventData(new java.util.HashMap<>(), null, null));
        final IEventDataProvider eventData = bounds.getProvider();
        provider = new IAppDataProvider() {
            @Override
            public Device getDevice() {
                return device;
            }

            @Override
            public IEventDataProvider getEventData() {
                return eventData;
            }
        };
    }

    public static synchronized void init(Context context) {
        instance = new DataHolderFactory(context);
    }

    public static synchronized DataHolderFactory getInstance() {
        return instance;
    }

    public IAppDataProvider getProvider() {
        return provider;
    }

    /** The holder of the install's attribution data that the events are sent with. */
    public o.BoundsHolder getEventsDataHolder() {
        return eventsDataHolder;
    }
}
