/*
 * Reads a mute status from a JSON object once, at construction, into final fields that the getters
 * and toString expose. Missing keys fall back to defaults: not muted, a null description, and -1
 * for the start, end and remaining duration.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

public final class MutedInfoResult {
    private final boolean isMuted;
    private final String description;
    private final long startAt;
    private final long endAt;
    private final long remainingDuration;

    /**
     * Each key is read on its own, so partial JSON gives a mix. For example, {"is_muted":true}
     * yields muted with startAt, endAt and remainingDuration all -1, where -1 marks a missing
     * value rather than a real time.
     */
    public MutedInfoResult(JsonObject obj) {
        this.isMuted = JsonObjectExtensionsKt.getBooleanOrDefault(obj, "is_muted", false);
        this.description = JsonObjectExtensionsKt.getStringOrNull(obj, "description");
        this.startAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "start_at", -1L);
        this.endAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "end_at", -1L);
        this.remainingDuration = JsonObjectExtensionsKt.getLongOrDefault(obj, "remaining_duration", -1L);
    }

    public boolean isMuted() {
        return isMuted;
    }

    public String getDescription() {
        return description;
    }

    public long getStartAt() {
        return startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public long getRemainingDuration() {
        return remainingDuration;
    }

    @Override
    public String toString() {
        return "MutedInfoResult(isMuted=" + isMuted + ", description=" + description + ", startAt=" + startAt + ", endAt=" + endAt + ", remainingDuration=" + remainingDuration + ')';
    }
}
