package common

import o.DurationFormatter

// The names CountDownTimerTextView gives its Rx helpers.

typealias DisposableContainer = io.reactivex.disposables.CompositeDisposable
typealias UiSchedulers = io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The time left until an end time (epoch milliseconds), as a count-down shows it: whole days from
 * 48 hours, hours from 24, else hours, minutes and seconds (o.DurationFormatter); null once the
 * end time has passed.
 */
class RemainingTimeCalculator(private val endTimeEpoch: Long) {
    private val formatter = DurationFormatter()

    fun remaining(): String? =
        formatter.format(endTimeEpoch, true, System.currentTimeMillis(), false, false)
}
