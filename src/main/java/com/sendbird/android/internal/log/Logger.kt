package com.sendbird.android.internal.log

import android.util.Log

/**
 * The SDK's log: lines go to Android's log under the tag "Sendbird" (with the area's tag when one is
 * given). `dev` lines are the SDK developers' traces (verbose); arguments, when given, fill the message
 * as String.format does.
 */
object Logger {
    private const val TAG = "Sendbird"

    private fun format(message: String?, args: Array<out Any?>): String {
        val text = message ?: "null"
        return if (args.isEmpty()) text else String.format(text, *args)
    }

    private fun tagged(tag: PredefinedTag, message: String?, args: Array<out Any?>): String =
        "[${tag.tag}] " + format(message, args)

    @JvmStatic
    fun v(message: String?, vararg args: Any?) {
        Log.v(TAG, format(message, args))
    }

    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun d(throwable: Throwable?) {
        Log.d(TAG, throwable?.toString() ?: "null", throwable)
    }

    @JvmStatic
    fun dt(tag: PredefinedTag, message: String?, vararg args: Any?) {
        Log.d(TAG, tagged(tag, message, args))
    }

    @JvmStatic
    fun dev(message: String?, vararg args: Any?) {
        Log.v(TAG, format(message, args))
    }

    @JvmStatic
    fun dev(throwable: Throwable?) {
        Log.v(TAG, throwable?.toString() ?: "null", throwable)
    }

    @JvmStatic
    fun devt(tag: PredefinedTag, message: String?, vararg args: Any?) {
        Log.v(TAG, tagged(tag, message, args))
    }

    @JvmStatic
    fun it(tag: PredefinedTag, message: String?, vararg args: Any?) {
        Log.i(TAG, tagged(tag, message, args))
    }

    @JvmStatic
    fun w(message: String?, vararg args: Any?) {
        Log.w(TAG, format(message, args))
    }

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) {
        Log.e(TAG, message ?: "null", throwable)
    }
}
