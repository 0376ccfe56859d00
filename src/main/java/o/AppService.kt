package o

/**
 * Named as a supertype by AnalyticsEventTracker, BaseComponent, DaggerAppComponent; no member of it is called.
 */
interface AppService
