/*
 * Lets a FirebaseAnalytics lookup run later, for example on an executor, by passing the held
 * instance to a static helper and returning that helper's result.
 */
package o;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable
{
    final FirebaseAnalytics analytics;

    @Override
    public final Object call() throws Exception {
        return FirebaseAnalytics.zza(this.analytics).zzl();
    }
    
    public AnalyticsCallable(final FirebaseAnalytics analytics) {
        super();
        this.analytics = analytics;
    }
}
