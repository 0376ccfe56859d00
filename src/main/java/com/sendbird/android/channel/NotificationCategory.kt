package com.sendbird.android.channel

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.google.gson.JsonObject

/**
 * A Notification Category represents a specific group of notifications a user can choose to enable or disable.
 *
 * @property id A Long Id that represents a single Notification Category.
 * @property name A String that represents the name of a Notification Category.
 * @property isDefault A Boolean. `true` if the Notification Category is a default category.
 * `false` otherwise.
 * @property customType A String that represents the custom type of a Notification category.
 */
public class NotificationCategory internal constructor(json: JsonObject) {
    /**
     * Missing keys fall back to 0, an empty name, and false instead of failing.
     */
    public val id: Long = json.getLongOrDefault("id", 0L)
    public val name: String = json.getStringOrDefault("name", "")
    public val isDefault: Boolean = json.getBooleanOrDefault("is_default", false)
    /**
     * Default categories map to "*", and others to the id as text; for example, id 42 gives "42".
     * Computed once, on first access.
     */
    public val customType: String by lazy { if (isDefault) "*" else "$id" }

    /**
     * Writes only the parsed keys. customType is derived from id and isDefault, so it is not
     * stored.
     */
    internal fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("id", id)
        json.addProperty("name", name)
        json.addProperty("is_default", isDefault)
        return json
    }

    override fun toString(): String {
        return "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
    }
}
