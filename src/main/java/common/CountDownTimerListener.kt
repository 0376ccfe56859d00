package common

import java.util.Date

/** Told when a count-down timer (a contest card's round lock) reaches its end time. */
interface CountDownTimerListener {
    fun onTimerCompleted(date: Date?)
}

/** The same listener, for CountDownTimerTextView. */
typealias TimerCallback = CountDownTimerListener
