/*
 * Shared defaults: a 720-second (12-minute) timeout, a disabled flag and a zero threshold.
 */
package app;

import java.util.concurrent.TimeUnit;

public interface DefaultSettings {

    long timeoutSeconds = TimeUnit.MINUTES.toSeconds(12);

    Boolean enabled = false;

    Double threshold = 0.0;
}
