package o;

import android.content.Context;

/**
 * A plug-in's initializer (o.EventServiceProvider for the events plug-in): it builds the plug-in's
 * services for the app's context from the plug-in's config.
 */
public interface PluginInitializer {
    void InstrumentAction(Context context, buildPath config);
}
