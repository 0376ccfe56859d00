/*
 * Shows a countdown to endTimeEpoch as React text, redrawn once per second while the view is
 * attached. Attaching draws the text at once and starts an Rx interval ticker, and detaching
 * disposes it. On each tick the formatter gets the remaining time; a null result stops the ticker
 * and sends onTimerEnd to JS. The text then falls back to "0s", wrapped in the prefix and suffix.
 */
package com.garmeza.react.countdowntimer.view

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import common.AccessibilitySettingsProvider
import common.TimeProvider
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import o.DurationFormatter as TimerFormatter

internal class CountDownTimerTextView(context: Context) : ReactTextView(context) {

    /**
     * Setting this does not start or restart the ticker. That happens only on attach or when
     * shouldShowSeconds changes, and only if this value is above 0.
     */
    var endTimeEpoch = 0L
    var shouldShowSeconds = false
        set(value) {
            field = value
            // Restarts the ticker so the next ticks use the new setting. If endTimeEpoch is not
            // positive, the ticker stays stopped.
            stopTicker()
            scheduleTicker()
        }
    var showSecondsWithFormat = false
    var showColonInTimer = false
    var shouldShowSuffix = true
    var shouldShowPrefix = true
    /**
     * When false, ticks still detect the end and fire onTimerEnd but leave the text unchanged.
     */
    var shouldSetTimeOnEachTicker = true
    var suffixText = " left"
    var prefixText = ""


    private var timeFormatter: TimerFormatter? = TimerFormatter()
    private var tickerDisposable = CompositeDisposable()
    private val contentDescriptionEnabled: Boolean

    init {
        // Read once at construction, so later changes to the setting do not reach this view.
        contentDescriptionEnabled =
            (context.applicationContext as? AccessibilitySettingsProvider)?.isContentDescriptionEnabled() as Boolean
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshText()
        scheduleTicker()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTicker()
    }

    private fun setTimerText(text: String) {
        setText(text)
        setTag("timer")
        if (contentDescriptionEnabled) {
            contentDescription = "timer"
        }
    }

    private fun scheduleTicker() {
        if (endTimeEpoch > 0) {
            // A disposed CompositeDisposable discards anything added later, so a new one replaces
            // it. For example, at 250 ms past a second, the first tick comes after 750 ms and then
            // every 1000 ms.
            tickerDisposable.dispose()
            tickerDisposable = CompositeDisposable()
            // Initial delay aligns ticks with the next whole second
            tickerDisposable.add(
                Observable.interval(1000L - Date().time % 1000, 1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateText() }
            )
        } else {
            stopTicker()
        }
    }

    private fun refreshText() {
        updateText()
    }

    private fun updateText() {
        // The application's TimeProvider supplies the clock when it exists; otherwise system time
        // is used.
        val timestamp = (context?.applicationContext as? TimeProvider)?.currentTime ?: System.currentTimeMillis()
        val text = timeFormatter?.format(
            endTimeEpoch,
            shouldShowSeconds,
            timestamp,
            showSecondsWithFormat,
            showColonInTimer
        )
        // The ticker is stopped before the event is sent so that later ticks do not send it again.
        if (text == null) {
            stopTicker()
            notifyTimerEnd()
        }
        if (shouldSetTimeOnEachTicker) {
            setTimerText(formatText(text))
        }
    }

    private fun formatText(str: String?): String {
        // With the defaults, "5m" becomes "5m left" and a null becomes "0s left".
        var text = str ?: "0s"
        if (shouldShowPrefix) {
            text = prefixText + text
        }
        if (shouldShowSuffix) {
            text += suffixText
        }
        return text
    }

    private fun stopTicker() {
        // Calling dispose on an already disposed container does nothing, so detach, the setter and
        // the timer end can each call this.
        try {
            tickerDisposable.dispose()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Nothing is sent if the context is not a ReactContext.
     */
    private fun notifyTimerEnd() {
        (context as? ReactContext)
            ?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(id, "onTimerEnd", null)
    }
}
