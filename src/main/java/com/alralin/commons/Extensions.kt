/*
 * Shared Android helpers for the screens that handle a payment request. A caller's Base64 request
 * string is decoded into an AuthModel, and a screen that finishes wraps its data or an ErrorResult
 * in a Result, serialises it with Gson and returns it under the "result" extra with RESULT_OK or
 * RESULT_CANCELED. Several extensions have @JvmName twins that take the receiver as a plain
 * argument, so they can be called as ordinary functions. The rest are small keyboard, view, colour
 * and unit-conversion utilities that branch on API level where needed.
 */
package com.alralin.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.gson.Gson
import java.util.Locale

/**
 * Multiplies by the system screen density and truncates toward zero: 10 at density 2.75 gives
 * 27.5, so 27.
 */
fun Int.getPx() = (((this).times(Resources.getSystem().displayMetrics.density)).toInt())
/**
 * Divides by density and truncates: 27 at 2.75 gives 9.8, so 9, which means getPx followed by
 * getDp need not give back the starting value.
 */
fun Int.getDp() = (((this).div(Resources.getSystem().displayMetrics.density)).toInt())

// Upper-cases the first character and lower-cases the rest
fun String.titleCase(): String {
  if (this.isEmpty()) return ""
  return this[0].uppercaseChar().toString() + this.substring(1).lowercase(Locale.getDefault())
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context) = context.hideKeyboard()

fun Context.hideKeyboard() {
  try {
    // A context that is not an Activity throws ClassCastException, which is caught below; with no
    // focused view there is nothing to hide.
    val view = (this as Activity).currentFocus ?: return
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }catch (e : Exception){
    e.printStackTrace()
  }
}
fun Context.showKeyboard() {
  try {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles rather than shows, so calling it while the keyboard is already up can hide it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
  }catch (e : Exception){
    e.printStackTrace()
  }
}

/// JSON HELPERS
inline fun <reified T : Any> T.toJson(): String {
    Gson().toJson(this, T::class.java).let { return it }
}

fun String.asAuthModel(): AuthModel {
  // URL_SAFE expects '-' and '_' in place of '+' and '/'; malformed Base64 throws
  // IllegalArgumentException, and malformed JSON throws from Gson.
  val decodedBytes: ByteArray = Base64.decode(this, Base64.URL_SAFE)
  val decodedString = String(decodedBytes, Charsets.UTF_8)
  return Gson().fromJson(decodedString, AuthModel::class.java)
}

/** The request's AuthModel, as a plain call (the net-banking order's). */
@JvmName("authModelOf")
fun asAuthModel(base64Request: String): AuthModel = base64Request.asAuthModel()

inline fun <reified T : Any> String.fromJson() = Gson().fromJson<T>(this@fromJson, T::class.java)

fun <T> getReturnIntent(data: T?, errorResult: ErrorResult?): Intent {
  val returnIntent = Intent()
  // Either part may be null: the success path passes only data and the error path only
  // errorResult.
  val result = Result(data = data, errorResult = errorResult)
  val returnJson = result.toJson()
  returnIntent.putExtra("result", returnJson)
  return returnIntent
}

/** The intent that hands this result (or [errorResult]) back to the caller. */
@JvmName("returnIntentOf")
fun <T> T.getReturnIntent(errorResult: ErrorResult?): Intent = getReturnIntent(this, errorResult)

fun <T> Activity.finishWithCompleteResult(
  data: T,
) {
  // The result is set before finish so that the caller receives it, and the isFinishing check
  // keeps finish from being called twice.
  setResult(Activity.RESULT_OK, getReturnIntent<T>(data, null))
  if (!isFinishing) {
    finish()
  }
}

fun Activity.finishWithErrorResult(
  throwable: Throwable
) {
  // An ErrorResult is passed back unchanged, while any other throwable is replaced by
  // ErrorResult.unknown(), so its own message is not returned.
  when (throwable) {
    is ErrorResult -> {
      setResult(Activity.RESULT_CANCELED, getReturnIntent(null, errorResult = throwable))
    }
    else -> {
      setResult(Activity.RESULT_CANCELED, getReturnIntent(null, errorResult = ErrorResult.unknown()))
    }
  }
  if (!isFinishing) {
    finish()
  }
}

// The same two results with the activity passed first, as the screens also call them.
@JvmName("finishActivityWithCompleteResult")
fun <T> finishWithCompleteResult(activity: Activity, data: T) = activity.finishWithCompleteResult(data)

@JvmName("finishActivityWithErrorResult")
fun finishWithErrorResult(activity: Activity, throwable: Throwable) = activity.finishWithErrorResult(throwable)

inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
    return try {
        // Matches the exact constant name, so "card" does not find CARD, and an unknown name gives
        // null instead of throwing.
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun String?.isValidColor(): Boolean =
  if (!this.isNullOrEmpty()) runCatching { Color.parseColor(this) }.isSuccess else false

@JvmName("isValidColorOf")
fun isValidColor(color: String?): Boolean = color.isValidColor()

fun EditText.limitLength(max: Int) {
  // Replaces any filters already on the field instead of adding to them.
  this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
}

fun TextView.setFromHtml(text: String) {
  // The single-argument fromHtml is the only one available below API 24, and FROM_HTML_MODE_LEGACY
  // keeps its behaviour on newer versions.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
  } else {
    this.text = Html.fromHtml(text)
  }
}

fun Drawable.setColorFilterBackground(@ColorInt color: Int) {
// Require API 29
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    // SRC_ATOP tints only the drawable's painted pixels and keeps its transparent areas.
    this.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
  } else { // Otherwise, use deprecated PorterDuff.Mode
    this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
  }
}
