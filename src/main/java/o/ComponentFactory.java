/*
 * Builds the set of Android platform interfaces, after first initialising the network monitor and
 * the shared context holder that other code reads.
 */
package o;

import android.content.Context;

public class ComponentFactory {
    public static SystemInterfaces create(Context context) {
        NetworkMonitor.init(context);
        ContextHolder.init(context);
        return new SystemInterfaces(new AndroidTimeInterface(), new AndroidTimerInterface(), new AndroidHttpInterface(), new AndroidStorageInterface(context), new AndroidMetadataInterface(context), new AndroidLoggingInterface(), new AndroidGraphicalInterface(context));
    }
}
