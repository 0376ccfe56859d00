package core;

import android.app.Application;

import common.AnalyticsConfig;

/**
 * A destination's tracker of core (CleverTapTracker): one of the app's trackers (o.BaseTracker, which
 * common.EventServicesManagerImpl makes and hands its destination's events), made with the
 * application, analytics' configuration and the app's data.
 */
public abstract class BaseTracker extends o.BaseTracker {
    protected final AnalyticsConfig config;
    protected AppDataProvider dataProvider;

    public BaseTracker(Application application, AnalyticsConfig config, AppDataProvider dataProvider) {
        super(application, dataProvider.getUiListener(), dataProvider.getDevice());
        this.config = config;
        this.dataProvider = dataProvider;
    }
}
