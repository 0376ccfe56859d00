/*
 * Parses a notification settings JSON object into read-only fields, filling in defaults for absent
 * keys, and toJson writes those fields back out. Constructing an instance with enabled set to true
 * also writes a flag to LocalCachePrefs, so parsing has a side effect beyond the returned object.
 * toJson leaves out an empty feed channel map and a null template token, and the constructor reads
 * those absent keys back as an empty map and null.
 */
package com.sendbird.android;

import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.Map;

public final class NotificationInfo {
    
    private final boolean isEnabled;
    
    private final Map<String, String> feedChannels;
    
    private final String templateListToken;
    
    private final long settingsUpdatedAt;
    
    public NotificationInfo(JsonObject json) {
        this.isEnabled = JsonObjectExtensionsKt.getBooleanOrDefault(json, "enabled", false);
        // A missing feed_channels object becomes an empty map instead of null, so
        // hasFeedChannels$sendbird_release and toJson can use the map without a null check.
        final Map local = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(json, "feed_channels", new JsonObject()));
        this.feedChannels = local;

        this.templateListToken = JsonObjectExtensionsKt.getStringOrNull(json, "template_list_token");
        this.settingsUpdatedAt = JsonObjectExtensionsKt.getLongOrDefault(json, "settings_updated_at", 0L);
        
        // The pref is only ever set to true here; a response with enabled false leaves any earlier
        // true value in place rather than clearing it.
        if(this.isEnabled) {
            LocalCachePrefs.INSTANCE.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }
    }
    
    public final boolean isEnabled() {
        return this.isEnabled;
    }
    
    public final Map<String, String> getFeedChannels() {
        return this.feedChannels;
    }
    
    public final String getTemplateListToken() {
        return this.templateListToken;
    }
    
    public final long getSettingsUpdatedAt() {
        return this.settingsUpdatedAt;
    }
    
    public final boolean hasFeedChannels$sendbird_release() {
        return !this.feedChannels.isEmpty();
    }
    
    public final JsonObject toJson() {
        JsonObject json = new JsonObject();
        
        json.addProperty("enabled", this.isEnabled);
        JsonObjectExtensionsKt.addIfNotEmpty(json, "feed_channels", this.feedChannels);
        JsonObjectExtensionsKt.addIfNonNull(json, "template_list_token", this.templateListToken);
        json.addProperty("settings_updated_at", this.settingsUpdatedAt);
        
        return json;
    }
    
    @Override
    public String toString() {
        return "NotificationInfo(isEnabled=" + this.isEnabled + ", feedChannels=" + this.feedChannels + ", templateListToken=" + this.templateListToken + ", settingsUpdatedAt=" + this.settingsUpdatedAt + ')';
    }
}
