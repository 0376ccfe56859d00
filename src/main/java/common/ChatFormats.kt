package common

import analytics.TrackingExecutor
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Runs [task] later, off the caller's thread (the chat window's tracking after a list is shown). */
fun doAfter(task: () -> Unit) = TrackingExecutor.execute(task)

/** A time (epoch milliseconds) as the day and time an action ends, e.g. "12 Jan, 08:30 PM". */
fun Long.getFormattedEndDate(): String = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(Date(this))

/** An amount with thousands grouped and at most two decimals, e.g. 12500.5 gives "12,500.5". */
fun Double.getFormattedValue(): String = DecimalFormat("#,##0.##").format(this)
