package o

import android.webkit.CookieManager

/** Ends the web session of a user who signs out: the web views' cookies go. */
object SessionCleaner {
    @JvmStatic
    fun clear() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
