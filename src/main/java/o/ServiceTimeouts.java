package o;

import java.util.concurrent.TimeUnit;

/** How long o/ServiceConnectionQueue waits for a request the service has not answered: a minute for a new-task intent. */
public final class ServiceTimeouts {
    public static final long longTimeoutMillis = TimeUnit.MINUTES.toMillis(1);

    private ServiceTimeouts() {
    }
}
