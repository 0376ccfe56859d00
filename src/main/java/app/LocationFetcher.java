/*
 * Abstract location request that returns a Future; only classes in the same package can subclass
 * it.
 */
package app;

import android.location.Location;

import java.util.concurrent.Future;

public abstract class LocationFetcher {
    LocationFetcher() {
    }

    public abstract Future<?> requestLocation(Location location);
}
