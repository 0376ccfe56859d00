/*
 * Turns an Android Configuration into a HashMap of Serializable values. Gson writes the whole
 * Configuration as a JSON string, which is parsed into a JSONObject. Six integer entries are then
 * replaced by readable constant names, and toMap copies the object into a map, recursing into
 * nested objects. Any failure along the way is printed and gives null instead of a map.
 */
package o

import android.content.res.Configuration

import com.google.gson.Gson

import java.io.Serializable
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state and all work happens in companion functions, so callers use
 * ConfigurationSerializer.toSerializableMap(config) without creating an instance.
 */
public class ConfigurationSerializer {

    public companion object {
        public fun toSerializableMap(config: Configuration): HashMap<String, Serializable>? {
            try {
                val gson = Gson()
                // Going through a JSON string lets Gson read every Configuration field by
                // reflection, and JSONObject then allows single entries to be overwritten by key.
                val jsonObject = JSONObject(gson.toJson(config))
                // Masking keeps only the type bits, so a uiMode of 0x21 (night mode plus normal
                // type) reaches uiModeName as 1 and is stored as "UI_MODE_TYPE_NORMAL".
                jsonObject.put("uiMode", uiModeName(config.uiMode and Configuration.UI_MODE_TYPE_MASK))
                jsonObject.put("hardKeyboardHidden", hardKeyboardHiddenName(config.hardKeyboardHidden))
                jsonObject.put("keyBoard", keyboardName(config.keyboard))
                jsonObject.put("keyBoardHidden", keyboardHiddenName(config.keyboardHidden))
                jsonObject.put("orientation", orientationName(config.orientation))
                jsonObject.put("touchscreen", touchscreenName(config.touchscreen))
                return toMap(jsonObject)
            } catch (th: Throwable) {
                th.printStackTrace()
                return null
            }
        }

        /**
         * Declared so that a failing get on a key propagates up to the catch in toSerializableMap
         * instead of being handled here.
         */
        @Throws(JSONException::class)
        private fun toMap(jsonObject: JSONObject): HashMap<String, Serializable> {
            val hashMap = HashMap<String, Serializable>()
            val it = jsonObject.keys()
            while (it.hasNext()) {
                val key = it.next()
                // Nested objects become maps; other values that are not Serializable are kept as
                // their JSON text.
                val value = jsonObject.get(key)
                hashMap[key] = if (value is JSONObject) toMap(value) else if (value is Serializable) value else value.toString()
            }
            return hashMap
        }

        // The name helpers below map Configuration constants to their names; unknown values fall back to the number.
        private fun uiModeName(i: Int): String {
            // For example, 4 gives "UI_MODE_TYPE_TELEVISION", while 9, outside the listed cases,
            // gives "9".
            when (i) {
                0 -> return "UI_MODE_TYPE_UNDEFINED"
                1 -> return "UI_MODE_TYPE_NORMAL"
                2 -> return "UI_MODE_TYPE_DESK"
                3 -> return "UI_MODE_TYPE_CAR"
                4 -> return "UI_MODE_TYPE_TELEVISION"
                5 -> return "UI_MODE_TYPE_APPLIANCE"
                6 -> return "UI_MODE_TYPE_WATCH"
                7 -> return "UI_MODE_TYPE_VR_HEADSET"
                else -> return i.toString()
            }
        }

        private fun hardKeyboardHiddenName(i: Int): String {
            return if (i == 0) {
                "HARDKEYBOARDHIDDEN_UNDEFINED"
            } else if (i == 1) {
                "HARDKEYBOARDHIDDEN_NO"
            } else if (i == 2) {
                "HARDKEYBOARDHIDDEN_YES"
            } else i.toString()
        }

        private fun keyboardName(i: Int): String {
            return if (i == 0) {
                "KEYBOARD_UNDEFINED"
            } else if (i == 1) {
                "KEYBOARD_NOKEYS"
            } else if (i == 2) {
                "KEYBOARD_QWERTY"
            } else if (i == 3) {
                "KEYBOARD_12KEY"
            } else i.toString()
        }

        private fun keyboardHiddenName(i: Int): String {
            return if (i == 0) {
                "KEYBOARDHIDDEN_UNDEFINED"
            } else if (i == 1) {
                "KEYBOARDHIDDEN_NO"
            } else if (i == 2) {
                "KEYBOARDHIDDEN_YES"
            } else i.toString()
        }

        private fun orientationName(i: Int): String {
            return if (i == 0) {
                "ORIENTATION_UNDEFINED"
            } else if (i == 1) {
                "ORIENTATION_PORTRAIT"
            } else if (i == 2) {
                "ORIENTATION_LANDSCAPE"
            } else i.toString()
        }

        /**
         * A value outside 0 to 3, such as 5, is returned as "5".
         */
        private fun touchscreenName(i: Int): String {
            return if (i == 0) {
                "TOUCHSCREEN_UNDEFINED"
            } else if (i == 1) {
                "TOUCHSCREEN_NOTOUCH"
            } else if (i == 2) {
                "TOUCHSCREEN_STYLUS"
            } else if (i == 3) {
                "TOUCHSCREEN_FINGER"
            } else i.toString()
        }
    }
}
