/*
 * Renders a countdown to an end time as text once per second, formatted by RemainingTimeCalculator
 * with a localized days word and an optional suffix. Setting the end time replaces the calculator
 * and restarts an Rx interval that ticks on the main thread. Attaching to a window restarts the
 * ticks and detaching disposes them. When the calculator returns null, the ticks stop, the
 * listener receives the end Date, and the text shows a zero reading.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.concurrent.TimeUnit
import common.R
import common.RemainingTimeCalculator
import common.TimerCallback

class CountDownTimerTextView : CustomTextView {

  private var endTimeEpoch: Long = 0
  private var endTime: Date? = null
  private var timer: RemainingTimeCalculator? = null
  private var timerListener: TimerCallback? = null
  private var timerPaused: Boolean = false
  private var disposable: CompositeDisposable = CompositeDisposable()
  private var shouldShowSuffix = true
  private var suffixText: String = " left"
  private var daysText: String = "days"

  constructor(context: Context) : super(context) {
    suffixText = context.getString(R.string.timer_left)
    daysText = context.getString(R.string.days_left)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerTextView)
    try {
      setPaused(a.getBoolean(0, false))
      suffixText = context.getString(R.string.timer_left)
      daysText = context.getString(R.string.days_left)
    } finally {
      a.recycle()
    }
  }

  /**
   * Set the end time
   */
  fun setEndTime(endTime: Date?) {
    if (endTime != null) {
      this.endTime = endTime
      setEndTimeEpoch(endTime.time)
    }
  }

  /**
   * Set the end time by milliseconds epoch.
   */
  fun setEndTimeEpoch(newEndTimeEpoch: Long) {
    this.endTimeEpoch = newEndTimeEpoch
    cancelTimer()
    timer = RemainingTimeCalculator(endTimeEpoch)
    startTimer()
  }

  fun setOnCountDownTimerListener(listener: TimerCallback?) {
    timerListener = listener
  }

  /**
   * Set should add " left" suffix to countdown
   */
  fun setShouldShowSuffix(shouldShowLeft: Boolean) {
    this.shouldShowSuffix = shouldShowLeft
  }

  fun setSuffixText(str: String) {
    this.suffixText = str
  }

  fun setDaysText(str : String){
    daysText = str
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startTimer()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    cancelTimer()
  }

  private fun setPaused(paused: Boolean) {
    timerPaused = paused
    if (timerPaused) {
      startTimer()
    } else {
      cancelTimer()
    }
  }

  private fun showText(str: String) {
    text = str
  }

  private fun startTimer() {
    // A zero or negative epoch means no end time has been set, so nothing ticks.
    if (timerPaused || endTimeEpoch <= 0) {
      cancelTimer()
      return
    }
    // A disposed CompositeDisposable also disposes anything added to it later, so each new
    // subscription needs a fresh one.
    disposable.dispose()
    disposable = CompositeDisposable()

    // The first tick waits for the milliseconds already past the current second: with a clock
    // reading ending in .250 s the delay is 250 ms, and ticks then follow every 1000 ms.
    val startDelay = Date().time % 1000
    disposable.add(Observable.interval(startDelay, 1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ updateCountdown() }))
  }

  fun updateCountdown() {
    val remainingTime = timer?.remaining()
    if (remainingTime == null) {
      cancelTimer()
      timerListener?.onTimerCompleted(endTime)
    }
    // This still runs after completion, so the final text is the zero reading from
    // formatRemaining.
    showText(formatRemaining(remainingTime))
  }

  private fun formatRemaining(remainingTime: String?): String {
    // With the suffix shown, null gives "0s" plus suffixText, and the word "days" in the
    // calculator's output is replaced by daysText.
    val formatted = (remainingTime ?: "0s").replace("days", daysText)
    return formatted + (if (shouldShowSuffix) suffixText else "")
  }

  private fun cancelTimer() {
    try {
      disposable.dispose()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
