/*
 * Timer contract whose state is an int, configured through chained calls that return an IconTimer.
 */
package o;

import java.util.concurrent.TimeUnit;

public interface IconTimer {
    int getState();

    IconTimer withDelay(long delay, TimeUnit unit);

    IconTimer withEnabled(boolean enabled);
}
