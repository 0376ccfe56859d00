package o;

import com.facebook.common.time.Clock;

public class SystemTimeClock implements Clock {
    @Override public long now() {
        // Wall-clock milliseconds since the epoch, which can jump when the device clock changes.
        return System.currentTimeMillis();
    }
}
