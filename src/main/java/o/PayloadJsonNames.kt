package o

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/*
 * The JSON payload of a cart product: the builder that the product writes its fields into, and the
 * receiver of the built object.
 */

/** Builds a JSON object from the fields put into it. */
class setGlyphChecker {
    private val content = LinkedHashMap<String, JsonElement>()

    fun put(key: String, element: JsonElement) {
        content[key] = element
    }

    /** The object built so far. */
    fun Instrument(): JsonObject = JsonObject(LinkedHashMap(content))
}

/** Takes a built JSON payload. */
fun interface setFinalPosition {
    fun InstrumentAction(payload: JsonObject)
}
