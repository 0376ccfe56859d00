package com.alralin.ui.card

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.nonui.AlraLin
import com.lib.dreampay.R
import common.AppArgumentDelegates
import common.CvvWatcher
import common.PayButtonText

/**
 * The card screen's ACS step: the saved card's CVV, then the payment with the card's token on the card page
 * (its result comes back to CardActivity under [requestCode]).
 */
internal class CvvFragment : Fragment() {
    private var base64Request: String by AppArgumentDelegates.stringArgument(this, "base64_request", "")
    private var checksum: String by AppArgumentDelegates.stringArgument(this, "checksum", "")
    private var requestCode: Int by AppArgumentDelegates.intArgument(this, "req_code", 0)
    private var cardToken: String by AppArgumentDelegates.stringArgument(this, "card_token", "")

    fun setArguments(base64Request: String, checksum: String, requestCode: Int, cardToken: String) {
        this.base64Request = base64Request
        this.checksum = checksum
        this.requestCode = requestCode
        this.cardToken = cardToken
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val cvv = EditText(context).apply {
            hint = getString(R.string.dpay_cvv)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(4))
        }
        val pay = Button(context).apply {
            text = PayButtonText.getText(context, CardConsentFlowEnum.SAVED_CARD, ConsentType.NONE, base64Request.asAuthModel().amount)
            isEnabled = false
        }
        cvv.addTextChangedListener(object : CvvWatcher(cvv) {
            override fun onCvvEntered(pin: String) {
                pay.isEnabled = isValid()
            }
        })
        pay.setOnClickListener {
            pay.isEnabled = false
            AlraLin.getCard().payWithSavedCard(requireActivity(), requestCode, base64Request, checksum, cvv.text.toString(), cardToken,
                ConsentType.NONE, null, null, null)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(cvv)
            addView(pay)
        }
    }
}
