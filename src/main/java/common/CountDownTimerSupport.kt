package common

import o.DurationFormatter

/**
 * The time left until an end time (epoch milliseconds), as a count-down shows it:
 * o.DurationFormatter made with that moment (whole days from 48 hours, hours from 24, else hours
 * and minutes, minutes and seconds, or seconds); null once the end time has passed.
 */
class RemainingTimeCalculator(endTimeEpoch: Long) {
    private val formatter = DurationFormatter(endTimeEpoch)

    fun remaining(): String? = formatter.format()
}
