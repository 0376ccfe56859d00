package o;

import java.util.Collections;
import java.util.Set;

/**
 * The events that the AppsFlyer destination's tracker (o.WorkerThread) passes on to AppsFlyer, by
 * name. None: those sent to every destination, such as "AppInstallSource", come from AppsFlyer's
 * own attribution.
 */
public final class AppsFlyerEvents {
    public static final Set<String> SUPPORTED = Collections.emptySet();

    private AppsFlyerEvents() {
    }
}
