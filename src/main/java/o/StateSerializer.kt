/*
 * Turns a single-key wrapper object into its inner object tagged with a type field before State
 * decoding.
 */
package o

import com.appmattus.certificatetransparency.internal.loglist.model.v3.State
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

internal class StateSerializer : JsonTransformingSerializer<State>(State.serializer()) {
    // Moves the single wrapping key into a "type" attribute of the inner object
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonObject) {
            val attrs: JsonObject = element
            // Takes only the first key, and an empty object throws. E.g. {"k":{"a":1}} becomes
            // {"a":1,"type":"k"}.
            val key: String = attrs.keys.first()
            JsonObject((attrs[key] as JsonObject) + ("type" to JsonPrimitive(key)))
        } else {
            element
        }
    }
}
