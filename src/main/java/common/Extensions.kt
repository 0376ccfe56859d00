/*
 * Helpers for tab views, capped counts, flow-state extras and JSON values, screen and keyboard
 * measurements, disposing subscriptions and converting GraphQL errors into error models. The
 * functions keep no state of their own. getContentHeight builds its result from three private
 * helpers, each reading one system dimension.
 */
package common

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.app.dream11.R
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import com.garmeza.infra.graphql.models.GraphQLError
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

/**
 * Inflates a tab with an icon and a count label, adds a new tab to the layout and
 * sets the inflated view as the custom view of the tab at [position].
 */
fun TabLayout.createTabView(
    position: Int,
    tabTag: Any,
    countText: String,
    @DrawableRes iconResId: Int
): View {
    val layoutInflater = LayoutInflater.from(context)
    val tab = layoutInflater.inflate(R.layout.view_tab, null) as LinearLayout
    val tabIcon = tab.findViewById<ImageView>(R.id.tab_icon)
    val tabText = tab.findViewById<TextView>(R.id.tab_text)
    val tabView = this.newTab()
    ImageLoader.loadIcon(context, iconResId, tabIcon)
    tabText!!.text = countText
    tabView.tag = tabTag
    // The tab is added without being selected. The custom view then goes to the tab at position,
    // which is the new tab only when position equals the previous tab count.
    addTab(tabView, false)
    val tab1 = getTabAt(position)
    tab1?.customView = tab
    return tab
}

fun Int.formatCount(): String {
    // For example, 150 gives "99+" and 99 gives "99"; negative numbers are returned unchanged.
    return if (this > 99) "99+" else this.toString()
}

fun FlowState.getStateInt(key: String, default: Int): Int {
    return ExtraUtils.getInt(getExtra(key), default)
}

fun FlowStateResult.getStateString(key: String): String? {
    // This is null when the extra is missing; any other value is turned into a string with
    // toString.
    return getExtra(key)?.toString()
}

/**
 * Function to check if the keyboard is visible.
 */
fun Activity.isKeyboardVisible(): Boolean {
    try {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // If the screen is 2000px, 50f converts to 150px and the visible bottom is 1200, the
        // result is 650, so the keyboard counts as shown; a bottom of 1900 gives -50.
        val heightDiff = window.decorView.context.resources.displayMetrics.heightPixels - (rect.bottom + DimensionUtils.toPixels(this, 50f))
        if (heightDiff > 0f) {
            return true
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    // This is also returned when any exception was caught above.
    return false
}

fun Context.getContentHeight(): Int {
    // For example, 2340 - 63 - 126 = 2151. Both bar heights are subtracted whether or not those
    // bars are on screen.
    return this.getRealScreenHeight() - getStatusBarHeight() - getNavigationBarHeight()
}

private fun Context.getRealScreenHeight(): Int {
    val display = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val point = Point()
    display.getRealSize(point)
    return point.y
}

private fun Context.getStatusBarHeight(): Int {
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the resource is not found, so the height then counts as 0.
    if (resourceId > 0) {
        return this.resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

private fun Context.getNavigationBarHeight(): Int {
    val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        return this.resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

fun Disposable.disposeQuietly() {
    try {
        if (!this.isDisposed) {
            this.dispose()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun saveLong(key: String?, value: Long) {
    // A null key writes nothing. The long is stored as a string, so readers must parse it.
    key?.let {
        SharedPrefsStore(DreamApplication.getInstance()).putString(it, value.toString())
    }
}

fun GraphQLError.toErrorModel(): ErrorModel {
    return ErrorModel(serviceErrorCode, errorMessageTitle, errorMessage, serviceErrorCode, errorHttpCode, operationName, "").apply {
        // The original GraphQLError is kept as the inner exception of the new model's error.
        error.setInnerException(this@toErrorModel)
    }
}

/**
 * isNull is true for both missing keys and JSON null, so both give null. The cast to T is
 * unchecked, so a wrong T fails where the value is later used.
 */
@Throws(JSONException::class)
internal fun <T> JSONObject.getJsonValue(key: String): T? =
        if (isNull(key).not()) get(key)?.let { it as T }
        else null

internal fun FlowStates.createFlowState(): FlowState {
    val instanceClass = flowStateClazz
    return if (instanceClass != null) {
        // This needs a public no-argument constructor; without one, getConstructor throws.
        instanceClass.getConstructor().newInstance() as FlowState
    } else {
        FlowState(this)
    }
}
