/*
 * Shows a card-saving consent notice with an optional checkbox and an optional "know more" link,
 * both hidden until setConsentData is called. setConsentData decides visibility from the consent
 * type and flow, presets the checkbox, builds the styled message and applies colours, in that
 * order. Message building can hide the whole view again when there is no text. One
 * CardConsentListener receives both checkbox changes and link taps. reset() returns the view to
 * its hidden, unchecked state for reuse.
 */
package com.alralin.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.isValidColor
import com.google.android.material.checkbox.MaterialCheckBox

import core.R
import o.CardConsentViewClickListener

class CardConsentView : ConstraintLayout {
    private lateinit var parentView: View
    private lateinit var cbConsentBox: MaterialCheckBox
    private lateinit var tvConsentMessage: TextView
    /**
     * Single receiver for both callbacks; null until setOnKnowMoreTextClickListener is called, so
     * events before that are dropped.
     */
    private var listener: CardConsentListener? = null

    constructor(context: Context) : super(context) {
        inflateViews(context)
    }

    constructor(
        context: Context, attributeSet: AttributeSet
    ) : super(context, attributeSet) {
        inflateViews(context)
    }

    constructor(
        context: Context, attributeSet: AttributeSet, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        inflateViews(context)
    }

    fun inflateViews(context: Context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_card_consent, this, true)
        parentView = rootView.findViewById(R.id.clConsentParent)!!
        cbConsentBox = rootView.findViewById(R.id.cbSaveCardConsent)!!
        tvConsentMessage = rootView.findViewById(R.id.tvConsentMessage)!!
        tvConsentMessage.movementMethod = LinkMovementMethod.getInstance()

        // Starts hidden so nothing shows until setConsentData has chosen what to display.
        visibility = View.GONE

        // The listener is handed this view; the companion's handleClick is the static route into
        // the private onConsentBoxClicked.
        cbConsentBox.setOnClickListener(CardConsentViewClickListener(this))

    }

    private fun onConsentBoxClicked() {
        // CompoundButton toggles its state before running the click listener, so isChecked is
        // already the new value here.
        listener?.onConsentChanged(cbConsentBox.isChecked)
    }

    fun isConsentChecked() = cbConsentBox.isChecked

    fun setCheckBox(isSelected: Boolean) {
        // Setting the state in code does not fire the click listener, so onConsentChanged is not
        // called for presets.
        cbConsentBox.isChecked = isSelected
    }


    fun setConsentData(consentData: ConsentData, flow: CardConsentFlowEnum) {
        // With a consent type, the box shows only for EXPLICIT consent outside ADD_CARD. Without
        // one, SAVED_CARD hides everything, while other flows show text alone.
        if (consentData.consentType != ConsentType.NONE) {
            visibility = View.VISIBLE
            cbConsentBox.visibility =
                if (consentData.consentType == ConsentType.EXPLICIT && flow != CardConsentFlowEnum.ADD_CARD) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            //no card consent information exists
            if (flow == CardConsentFlowEnum.SAVED_CARD) {
                visibility = View.GONE
            } else {
                cbConsentBox.visibility = View.GONE
                visibility = View.VISIBLE
            }
        }

        setCheckBox(consentData.preSelectConsent)
        // Must run after the visibility choice above, because an empty message sets the view back
        // to GONE.
        buildConsentMessage(consentData, flow)
        // A null colour is passed on as an empty string.
        applyColors(consentData.backgroundColor ?: "", consentData.textColor ?: "")

        invalidate()
    }

    private fun applyColors(backgroundColor: String, textColor: String) {
        // Colours apply only as a pair; if either fails isValidColor, neither background nor text
        // changes.
        if (isValidColor(backgroundColor) && isValidColor(textColor)) {

            val backgroundDrawable = parentView.background
            // Only a GradientDrawable background can be recoloured in place; any other background
            // is left as it is.
            if (backgroundDrawable is GradientDrawable) {
                backgroundDrawable.setColor(Color.parseColor(backgroundColor))
            }

            tvConsentMessage.setTextColor(Color.parseColor(textColor))
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun buildConsentMessage(consentData: ConsentData, ccfe: CardConsentFlowEnum) {
        val messageBuilder = StringBuilder()

        // With no consent type, the text comes from disableMessage for ADD_CARD, consentMessage
        // for ADD_CARD_AND_PAY, and is empty for other flows.
        if (consentData.consentType == ConsentType.NONE) {
            messageBuilder.run {
                when (ccfe) {
                    CardConsentFlowEnum.ADD_CARD -> append(consentData.disableMessage ?: "")
                    CardConsentFlowEnum.ADD_CARD_AND_PAY -> append(consentData.consentMessage ?: "")
                    else -> {}
                }
            }
        } else {
            if (!consentData.consentMessage.isNullOrEmpty()) {
                messageBuilder.append(consentData.consentMessage)
            }
        }

        if (messageBuilder.isNotEmpty()) {

            val knowMore = if (consentData.tokenisationKnowMoreData == null) {
                ""
            } else {
                val str = resources.getString(R.string.dpay_know_more)

                messageBuilder.run {
                    append("\n")
                    // The link label goes on its own line with a trailing space, which the index
                    // maths below relies on.
                    append("$str ")
                }

                str
            }

            var fullText = messageBuilder.toString()
            val spannableString = if (consentData.consentType == ConsentType.NONE) {
                val prefix = resources.getString(R.string.dpay_note_str)
                fullText = "$prefix $fullText"

                SpannableStringBuilder(fullText).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                SpannableStringBuilder(fullText)
            }

            if (knowMore.isNotEmpty()) {
                // The text ends with the label plus one space. For a 10-character label in 50
                // characters, the span is 39 to 49, exclusive, covering the label and leaving out
                // the final space.
                val startIndex = fullText.length - 1 - knowMore.length
                val endIndex = fullText.length - 1

                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onKnowMoreClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // super applies the default link colour; the valid textColor then
                        // overrides it, and underline is forced on.
                        super.updateDrawState(ds)
                        val linkColor = consentData.textColor ?: ""
                        if (isValidColor(linkColor)) {
                            ds.color = Color.parseColor(linkColor)
                        }
                        ds.isUnderlineText = true
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(
                    UnderlineSpan(), startIndex, endIndex, 0
                )
            }

            tvConsentMessage.text = spannableString
        } else {
            visibility = View.GONE
        }
    }

    fun reset() {
        visibility = View.GONE
        cbConsentBox.isChecked = false
        cbConsentBox.visibility = View.GONE
    }

    fun setOnKnowMoreTextClickListener(listener: CardConsentListener) {
        this.listener = listener
    }

    interface CardConsentListener {
        fun onKnowMoreClicked()
        fun onConsentChanged(checked: Boolean)
    }

    companion object {
        /** The consent box's click (o.CardConsentViewClickListener). */
        @JvmStatic
        fun handleClick(view: CardConsentView) = view.onConsentBoxClicked()
    }
}
