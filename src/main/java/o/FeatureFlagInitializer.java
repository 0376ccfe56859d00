package o;

import android.content.Context;

/** The feature-flag plug-in's initializer (o.FeatureFlagManager): it builds the plug-in's service from its config. */
public interface FeatureFlagInitializer {
    void init(Context context, buildPath config);
}
