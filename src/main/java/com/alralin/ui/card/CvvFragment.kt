/*
 * Holds the saved-card payment's request, checksum, request code and card token, and shows a CVV
 * field with a pay button labelled with the request's amount. The button stays off until the
 * CvvWatcher judges the typed CVV valid. A tap disables it and hands everything, with the typed
 * CVV, to payWithSavedCard. The focus and click listener objects get this fragment, and the
 * companion's static functions reach the private pay and onCvvFocusChanged.
 */
package com.alralin.ui.card

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.FragmentCvvBinding
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import common.AppArgumentDelegates
import common.CvvWatcher
import common.PayButtonText
import o.CvvFragmentHorizontalClickListener
import o.CvvFragmentVerticalFocusListener

/**
 * The card screen's ACS step (layout fragment_cvv): the saved card's CVV, then the payment with the card's token on
 * the card page (its result comes back to CardActivity under [requestCode]).
 */
internal class CvvFragment : BaseFragment<FragmentCvvBinding>() {
    /**
     * All four values live in the fragment's arguments through the delegates. They read as an
     * empty string or 0 until setArguments runs.
     */
    private var base64Request: String by AppArgumentDelegates.stringArgument(this, "base64_request", "")
    private var checksum: String by AppArgumentDelegates.stringArgument(this, "checksum", "")
    private var requestCode: Int by AppArgumentDelegates.intArgument(this, "req_code", 0)
    private var cardToken: String by AppArgumentDelegates.stringArgument(this, "card_token", "")
    private var cvvWatcher: CvvWatcher? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCvvBinding = FragmentCvvBinding::inflate

    /**
     * Call this before the view is made, because onViewCreated decodes base64Request to get the
     * button's amount.
     */
    fun setArguments(base64Request: String, checksum: String, requestCode: Int, cardToken: String) {
        this.base64Request = base64Request
        this.checksum = checksum
        this.requestCode = requestCode
        this.cardToken = cardToken
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvv.hint = getString(R.string.dpay_cvv)
        // The field takes at most four characters. Whether three or four are enough is left to the
        // watcher's isValid.
        binding.cvv.filters = arrayOf(InputFilter.LengthFilter(4))
        binding.pay.text = PayButtonText.getText(requireContext(), CardConsentFlowEnum.SAVED_CARD, ConsentType.NONE,
            base64Request.asAuthModel().amount)
        // Starts disabled, and each CVV entry sets it again from the watcher's isValid.
        binding.pay.isEnabled = false
        cvvWatcher = object : CvvWatcher(binding.cvv) {
            override fun onCvvEntered(pin: String) {
                binding.pay.isEnabled = isValid()
            }
        }
        binding.cvv.addTextChangedListener(cvvWatcher)
        binding.cvv.onFocusChangeListener = CvvFragmentVerticalFocusListener(this)
        binding.pay.setOnClickListener(CvvFragmentHorizontalClickListener(this))
    }

    private fun pay() {
        // Disabled before the call, so a second tap while the payment runs cannot start another
        // one.
        binding.pay.isEnabled = false
        AlraLin.getCard().payWithSavedCard(requireActivity(), requestCode, base64Request, checksum, binding.cvv.text.toString(),
            cardToken, ConsentType.NONE, null, null, null)
    }

    /** A CVV left unfinished shows its error once the field loses focus; focus clears it. */
    private fun onCvvFocusChanged(hasFocus: Boolean) {
        // Example: the field loses focus holding "12" that the watcher rejects, so the error
        // shows. An empty field leaving focus shows none, and gaining focus clears it.
        binding.cvv.error = if (!hasFocus && cvvWatcher?.isValid() != true && binding.cvv.text.toString().isNotEmpty())
            getString(R.string.dpay_cvv_error) else null
    }

    companion object {
        /** The pay button's click (o.CvvFragmentHorizontalClickListener). */
        @JvmStatic
        fun onHorizontalClick(fragment: CvvFragment) = fragment.pay()

        /** The CVV field's focus change (o.CvvFragmentVerticalFocusListener). */
        @JvmStatic
        fun onVerticalFocusChange(fragment: CvvFragment, hasFocus: Boolean) = fragment.onCvvFocusChanged(hasFocus)
    }
}
