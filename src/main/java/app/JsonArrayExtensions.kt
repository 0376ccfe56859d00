/*
 * Lazily walks a JSONArray, yielding null for entries that aren't JSONObjects.
 */
package app

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.jsonObjects(): Iterator<JSONObject?> =
    (0 until length()).asSequence().map { get(it) as? JSONObject }.iterator()
