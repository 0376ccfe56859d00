/*
 * Both public entry points reach one private show. It joins the title and message into one text
 * and skips the snackbar when that text is empty.
 */
package o

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a screen's messages as a snackbar: green for success, red for an error, amber for a warning. */
object SnackbarHelper {
    /**
     * Kotlin types hex literals above Int.MAX_VALUE as Long, so toInt keeps the same 32 bits as an
     * Int color.
     */
    private const val SUCCESS = 0xFF2E7D32.toInt()
    private const val ERROR = 0xFFC62828.toInt()
    private const val WARNING = 0xFFFFB300.toInt()

    @JvmStatic
    fun show(context: Context?, view: View, title: String?, message: String?, isSuccess: Boolean) {
        show(view, title, message, if (isSuccess) SUCCESS else ERROR, Color.WHITE)
    }

    @JvmStatic
    fun showWarning(context: Context?, view: View, title: String?, message: String?) {
        show(view, title, message, WARNING, Color.BLACK)
    }

    private fun show(view: View, title: String?, message: String?, background: Int, textColor: Int) {
        // Example: the title "Saved" with a null message gives "Saved\n". A null or empty title
        // and message together give "", and nothing is shown.
        val text = if (title.isNullOrEmpty()) message.orEmpty() else title + "\n" + message.orEmpty()
        if (text.isEmpty()) return
        Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            .setBackgroundTint(background)
            .setTextColor(textColor)
            .show()
    }
}
