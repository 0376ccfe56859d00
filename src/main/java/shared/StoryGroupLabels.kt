package shared

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import com.fentavio.storyly.StoryGroupSize
import java.util.Date
import o.roundedBackground as styledRoundedBackground
import o.toPixels

/*
 * What the stories SDK's story group label (storylylist/StoryGroupLabelView) reads:
 * the label's data, the story bar's settings and the countdown text.
 */

/** dp to pixels (o/ScreenMetrics' toPixels). */
fun Number.toPixel(): Int = toPixels()

/** A rounded background of [color] with corners of [radius] pixels (o/StyledBackground). */
fun roundedBackground(view: View, @ColorInt color: Int, radius: Int): GradientDrawable =
    view.styledRoundedBackground(color, radius.toFloat())

/**
 * A story group's label: a fixed text, or a countdown to [durationSeconds] (an end time in epoch
 * seconds) written in [timerFormat]; its colours are ARGB values.
 */
interface GroupLabel {
    fun text(): String?

    fun textColor(): Long?

    fun backgroundColor(): Long?

    fun durationSeconds(): Long?

    fun timerFormat(): String?
}

/** The story bar's settings as its labels read them. */
interface ListConfig {
    val params: Params

    interface Params {
        fun groupSize(): StoryGroupSize

        /** The width of a story group in pixels, which its label may not exceed. */
        val uniqueId: Int

        val typeface: Typeface?
    }
}

/**
 * The text of a countdown label: the time left until [endSeconds] (epoch seconds, never below
 * zero) written in [timerFormat], whose `dd`, `hh`, `mm` and `ss` stand for the days, hours,
 * minutes and seconds left, two digits each. Without `dd` the hours count whole days too; without a
 * format it is `hh:mm:ss`.
 */
class CountdownFormatter(private val timerFormat: String?, private val endSeconds: Long) {
    fun format(now: Long = Date().time): String {
        val pattern = timerFormat?.takeIf { it.isNotBlank() } ?: "hh:mm:ss"
        val left = ((endSeconds * 1000 - now) / 1000).coerceAtLeast(0)
        val days = left / 86400
        val hours = if (pattern.contains("dd")) (left / 3600) % 24 else left / 3600
        return pattern
            .replace("dd", twoDigits(days))
            .replace("hh", twoDigits(hours))
            .replace("mm", twoDigits((left / 60) % 60))
            .replace("ss", twoDigits(left % 60))
    }

    private fun twoDigits(value: Long) = value.toString().padStart(2, '0')
}
