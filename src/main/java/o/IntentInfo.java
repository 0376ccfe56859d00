/*
 * Holds up to four PendingIntents, together with an id, a limit, a priority and a start/end
 * window, and picks one of them for a request type. resolveIntent prefers the direct intent for
 * type 0 or 1. It falls back to a second intent only when the request allows a fallback and the
 * window is well ordered. hasIntent only tests that choice for null. A mutable used flag is set by
 * markUsed and read by isUsed.
 */
package o;

import android.app.PendingIntent;

import java.util.Map;

public class IntentInfo {
    private boolean used = false;
    private final int id;
    private final int limit;
    private final int priority;
    private final long startMillis;
    private final long endMillis;
    private final PendingIntent secondaryIntent;
    private final PendingIntent primaryIntent;
    private final PendingIntent fallbackIntent;
    private final PendingIntent timedIntent;

    /**
     * True only when the request allows fallback and startMillis is not after endMillis. The
     * current time is not consulted.
     */
    private final boolean isWithinWindow(IntentRequest variant) {
        if (variant.allowsFallback() && this.startMillis <= this.endMillis) {
            return true;
        }
        return false;
    }

    /**
     * Any type other than 0 or 1 resolves to null, so hasIntent reports false for it.
     */
    final PendingIntent resolveIntent(IntentRequest variant) {
        if (variant.getType() == 0) {
            if (this.primaryIntent != null) {
                return this.primaryIntent;
            }
            if (isWithinWindow(variant)) {
                return this.timedIntent;
            }
            return null;
        } else if (variant.getType() == 1) {
            if (this.secondaryIntent != null) {
                return this.secondaryIntent;
            }
            if (isWithinWindow(variant)) {
                return this.fallbackIntent;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Converts the int to an IntentRequest first, then applies the same resolution as the overload
     * below.
     */
    public boolean hasIntent(int trackToken) {
        return resolveIntent(IntentRequest.valueOf(trackToken)) != null;
    }

    public boolean hasIntent(IntentRequest variant) {
        return resolveIntent(variant) != null;
    }

    private IntentInfo(int id, int limit, int priority, long startMillis, long endMillis, PendingIntent lightningMixedIntent, PendingIntent uncachedPrimaryIntent, PendingIntent cachedFallbackIntent, PendingIntent cachedTimedIntent) {
        this.id = id;
        this.limit = limit;
        this.priority = priority;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.secondaryIntent = lightningMixedIntent;
        this.primaryIntent = uncachedPrimaryIntent;
        this.fallbackIntent = cachedFallbackIntent;
        this.timedIntent = cachedTimedIntent;
    }

    /**
     * Builds the instance from positional arguments: id, limit, showAfterCount as priority,
     * startMonth as startMillis, and endMillis. The four intents, in order, become secondary,
     * primary, fallback and timed. The remaining arguments are not stored.
     */
    public static IntentInfo create(String gainTag, int maxCount, int id, int limit, Integer blockOnTrackerChange, int showAfterCount, long availabilityDelaySeconds, long availabilityDelayMinutes, long startMonth, long endMillis, PendingIntent primaryMixedIntent, PendingIntent uncachedSecondaryIntent, PendingIntent cachedPrimaryIntent, PendingIntent cachedFallbackIntent, Map onClickListenerMap) {
        return new IntentInfo(id, limit, showAfterCount, startMonth, endMillis, primaryMixedIntent, uncachedSecondaryIntent, cachedPrimaryIntent, cachedFallbackIntent);
    }

    public int getPriority() {
        return this.priority;
    }

    public int getId() {
        return this.id;
    }

    final void markUsed() {
        this.used = true;
    }

    public int getLimit() {
        return this.limit;
    }

    final boolean isUsed() {
        return this.used;
    }
}
