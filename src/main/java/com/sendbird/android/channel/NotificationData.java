/*
 * Reads a notification's label, template key, template variables and tags from a JSON object into
 * read-only fields, putting a fallback value in place of each absent key. The getters hand back
 * those fields as they are, and toString prints all four.
 */
package com.sendbird.android.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import o.CollectionFunctions;

public final class NotificationData {

    private final String label;

    private final String templateKey;

    private final Map<String, String> templateVariables;

    private final List<String> tags;

    public NotificationData(JsonObject obj) {
        // An absent label or template key yields an empty string, so callers cannot tell a missing
        // key from one sent as an empty string.
        final String labelValue = JsonObjectExtensionsKt.getStringOrDefault(obj, "label", "");
        this.label = labelValue;
        final String templateKeyValue;
        templateKeyValue = JsonObjectExtensionsKt.getStringOrDefault(obj, "template_key", "");

        this.templateKey = templateKeyValue;
        // A missing template_variables object is parsed from a new empty JsonObject, which gives
        // an empty map rather than null.
        this.templateVariables = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(obj, "template_variables", new JsonObject()));
        final List<String> tagList = JsonObjectExtensionsKt.getAsStringListOrNull(obj, "tags");
        // A missing tags array is replaced by the value of CollectionFunctions.valueOf() rather than
        // kept as null.
        this.tags = tagList != null ? tagList : CollectionFunctions.valueOf();
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTemplateKey() {
        return this.templateKey;
    }

    public final Map<String, String> getTemplateVariables() {
        return this.templateVariables;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    @Override
    public String toString() {
        return "NotificationData(label='" + this.label + "', templateKey='" + this.templateKey + "', templateVariables=" + this.templateVariables + ", tags=" + this.tags + ')';
    }
}
