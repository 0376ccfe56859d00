package common

import android.content.Context

/** Told once a tagged view is first laid out visible, with its tag (common/BindingAdapters' "eventTag"). */
fun interface EventTagListener {
    fun onEventTag(tag: String)
}

/** The offsets of one list item (common/BindingAdapters' "spacingItemDecoration"), in pixels. */
class ItemSpacing(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** The text of a string resource named by a key, in the context's locale. */
object LocaleUtils {
    /** The app's string named [key]; the key itself when no string has that name. */
    @JvmStatic
    fun getLocalizedText(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
