/*
 * Shows a label with a rounded background on a story group, either as fixed text or as a countdown
 * refreshed every second. setLabel always clears first: it cancels any running timer and detaches
 * the label view. It then styles the layout and adds the lazily built TextView with wrap-content
 * width and a height taken from font metrics. Last it sets the text, size, typeface and color.
 * Attaching to a window applies the stored labelData again, and detaching clears the view but
 * keeps that data, so the label returns after reattachment.
 */
package com.fentavio.storyly.storylylist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentavio.storyly.StoryGroupSize
import java.util.Date
import shared.CountdownFormatter
import shared.GroupLabel
import shared.ListConfig
import shared.roundedBackground
import shared.toPixel

/**
 * Internal class for rendering group labels.
 *
 * @param context [Context]
 * @property config [ListConfig]
 */
@SuppressLint("ViewConstructor")
internal class StoryGroupLabelView(
    context: Context,
    val config: ListConfig
) : RelativeLayout(context) {

    internal var labelData: GroupLabel? = null
    internal var labelBuilder: CountdownFormatter? = null

    private var timer: CountDownTimer? = null

    private val labelView: TextView by lazy(LabelViewFactory(context, this))

    /**
     * The first value is the unit passed to TextView.setTextSize; 0 is TypedValue.COMPLEX_UNIT_PX,
     * so both sizes are raw pixels.
     */
    private fun getTextSize(): Pair<Int, Int> =
        if (config.params?.groupSize() == StoryGroupSize.Small) {
            Pair(0, 11.toPixel())
        } else {
            Pair(0, 14.toPixel())
        }

    /**
     * Ascent is negative, so subtracting it from descent gives the positive line height.
     */
    private fun getLabelHeight() = labelView.paint.fontMetrics.descent - labelView.paint.fontMetrics.ascent

    internal fun clearLabel() {
        timer?.cancel()
        timer = null
        removeView(labelView)
        visibility = View.INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLabel(labelData)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearLabel()
    }

    internal fun setLabel(labelData: GroupLabel?) {
        // Clearing first stops an old timer from writing to the same TextView and avoids adding
        // labelView to this layout twice.
        clearLabel()
        this.labelData = labelData
        if (labelData == null) {
            return
        }
        val labelTextColor = labelData.textColor()?.toInt() ?: Color.WHITE
        val labelBackgroundColor = labelData.backgroundColor()?.toInt() ?: Color.BLACK

        this.background = roundedBackground(
            this,
            labelBackgroundColor,
            4.toPixel()
        )
        this.visibility = View.VISIBLE

        val label = labelData.durationSeconds()?.let {
            labelBuilder = CountdownFormatter(
                labelData.timerFormat(),
                it.toLong()
            )
            // durationSeconds is used as an end time in epoch seconds: a value 1,000 s after now
            // gives 1,000,000 ms left, and a past value gives a negative duration.
            val timeLeft = it.toLong() * 1000 - Date().time
            timer = object : CountDownTimer(timeLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    labelView.text = labelBuilder?.format() ?: ""
                }

                override fun onFinish() {
                    labelView.text = labelBuilder?.format() ?: ""
                }
            }.start()

            // The text is formatted at once so the label is not blank until the first tick.
            labelBuilder?.format() ?: ""
        } ?: labelData.text()

        // The extra 4.toPixel() matches the two 2.toPixel() vertical paddings set below.
        val labelHeight = (getLabelHeight() + 4.toPixel()).toInt()
        val labelLayoutParams =
            LayoutParams::class.java.getConstructor(Integer.TYPE, Integer.TYPE).newInstance(-2, labelHeight)

        setPadding(
            4.toPixel(),
            2.toPixel(),
            4.toPixel(),
            2.toPixel(),
        )

        addView(labelView, labelLayoutParams)

        getTextSize().let {
            labelView.setTextSize(it.first, it.second.toFloat())
        }
        labelView.maxWidth = config.params.uniqueId - 8
        labelView.text = label ?: ""
        labelView.typeface = config.params.typeface
        labelView.setTextColor(labelTextColor)
    }

    /**
     * A quarter of the padded label height: if the line height plus 4.toPixel() is 44 px, the
     * offset is 11.
     */
    fun computeLabelOffset(): Int = ((getLabelHeight() + 4.toPixel()) * 0.25).toInt()
}
