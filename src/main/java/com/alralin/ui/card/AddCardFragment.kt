/*
 * Collects a card number, expiry and, in pay flows, a CVV, then saves the card or pays with it
 * through AlraLin.getCard(). The card number field reports BIN info to onBinInfo, which fills
 * cardConsent and drives the consent view, button label, health banner and brand logo. A
 * pay-button click goes through submitCard, which either calls proceed or shows a down-health
 * confirmation sheet. Answers from the bottom sheets come back through
 * onPrimaryClick/onSecondaryClick and onPrimaryCtaClicked/onSecondaryCtaClicked, and each of these
 * ends in proceed, saveCard or payWithCard. The watchers write cvv, expiryMonth and expiryYear,
 * updateHealth sets isEnforced and blockedOnDownHealth, and applyArguments must run before the
 * view is created because onViewCreated reads the request data.
 */
package com.alralin.ui.card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.alralin.commons.ActionDetails
import com.alralin.commons.AuthModel
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.getPx
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import o.FragmentAddCardBinding
import common.AppArgumentDelegates
import common.BottomSheetDismissListener
import common.BottomSheets
import common.CardArgs
import common.CvvWatcher
import common.PayButtonText
import common.ProgressLoader
import common.ValidityWatcher
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import internal.CardAnalytics
import o.FocusListener
import o.SnackbarHelper

/**
 * Implementing the three listener interfaces lets sheets shown on childFragmentManager report back
 * here, with request codes telling the confirmation sheets apart.
 */
internal class AddCardFragment : BaseFragment<FragmentAddCardBinding>(), DPayBottomSheet.DPayBottomSheetButtonClickListener,
    TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener, BottomSheetDismissListener {
    /**
     * Null until setupInputs runs, and the `?.isValid() == true` checks treat null as invalid, so
     * isFormValid is false before inputs are wired.
     */
    private var validityWatcher: ValidityWatcher? = null

    // Request code of the sheet shown when the card's health is down
    private var downHealthRequestCode = 767
    /**
     * cvv, expiryMonth and expiryYear are written only by the watcher callbacks, and
     * buildCardDetails reads them instead of parsing the text fields.
     */
    private var cvv = ""
    private var expiryMonth = 0
    private var expiryYear = 0

    private var cvvWatcher: CvvWatcher? = null

    /**
     * Set by onBinInfo and nulled by onCardCleared. When null, consentType() gives NONE, while
     * updateButton's `consentType != ConsentType.NONE` test sees null and so does not block the
     * button.
     */
    private var cardConsent: BinInfo? = null

    // Request code of the final appeal sheet shown after tokenisation is declined
    private var finalAppealRequestCode = 768
    /**
     * When null, payWithCard does nothing, so pay flows need a request code supplied.
     */
    private var requestCode: Int? by AppArgumentDelegates.nullableIntArgument(this, "req_code")
    /**
     * Passed unchanged to the card number config, save and saveAndPay, and decoded by authModel.
     */
    private var base64Request: String by AppArgumentDelegates.stringArgument(this, "base64_request", "")
    private var checksum: String by AppArgumentDelegates.stringArgument(this, "checksum", "")

    /**
     * Built lazily from the current context and null if first read while the fragment is detached.
     */
    private val preferenceStorage: SharedPreferencesStorage? by lazy {
        context?.let { SharedPreferencesStorage(it) }
    }

    // Request code of the "know more" action sheet
    private val knowMoreRequestCode = -1
    /**
     * 1 means add card only and 2 means add card and pay. Any other value, including the default
     * 0, matches neither helper, so proceed has no branch for it, while consentFlowEnum treats it
     * as ADD_CARD_AND_PAY.
     */
    private var cardFlow: Int by AppArgumentDelegates.intArgument(this, "card_flow", 0)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCardBinding =
        FragmentAddCardBinding::inflate

    /**
     * Assigned in onViewCreated, and saveCard's listener depends on it being set.
     */
    private lateinit var progressable: ProgressLoader
    /**
     * Decoded again from base64Request on every read, so it always reflects the current argument
     * value.
     */
    private val authModel: AuthModel get() = base64Request.asAuthModel()

    // True until the first save or pay attempt is made
    private var isFirstAttempt: Boolean = true
    /**
     * Mirrors the health's disablePayment. In a pay flow, true makes submitCard show the
     * down-health sheet instead of proceeding.
     */
    private var isEnforced: Boolean = false
    /**
     * True only for a DOWN health whose shouldBlockOnDownHealth is set, and updateButton then
     * keeps the pay button disabled.
     */
    private var blockedOnDownHealth: Boolean = false

    /**
     * onViewCreated and setupCardNumber read these values, so this must be called before the view
     * is created.
     */
    fun applyArguments(arguments: CardArgs.AddCard) {
        cardFlow = arguments.cardFlow
        base64Request = arguments.base64Request
        requestCode = arguments.requestCode
        checksum = arguments.checksum
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.dpay_card_details_title)
        progressable = ProgressLoader(context)
        // Uses IMPLICIT as the consent type until BIN info supplies the real one. onCardCleared
        // restores this same label.
        binding.payButton.text =
            PayButtonText.getText(
                requireContext(),
                consentFlowEnum(),
                ConsentType.IMPLICIT,
                authModel.amount
            )
        // The CVV field is hidden only in add-card flow, and isFormValid skips the CVV check in
        // that flow so the hidden field cannot block submission.
        if (isAddCardFlow()) {
            binding.cvvLayout.visibility = View.GONE
        } else {
            binding.cvvLayout.visibility = View.VISIBLE
            CardAnalytics.INSTANCE.trackAddCardCvvPay(authModel)
        }
        binding.payButton.setOnClickListener {
            // The button is disabled before validation. If submitCard returns early, it stays
            // disabled until updateButton runs again from a watcher callback or a sheet dismissal.
            binding.payButton.isEnabled = false
            submitCard()
        }
        activity?.showKeyboard()
        setupInputs()
    }

    private fun setupInputs() {
        // Watchers are created before they are attached. The card number is configured last, once
        // the other fields' listeners are in place.
        validityWatcher = createValidityWatcher()
        cvvWatcher = createCvvWatcher()
        binding.validityNumber.addTextChangedListener(validityWatcher)
        binding.cvvNumber.onFocusChangeListener = FocusListener(this)
        binding.cvvNumber.addTextChangedListener(cvvWatcher)
        binding.validityNumber.onFocusChangeListener = validityFocusListener()
        binding.cardNumber.onFocusChangeListener = cardNumberFocusListener()
        setupCardNumber()
    }

    /**
     * Order: validate, record the attempt, hide the keyboard, then pick a path. Add-card flow or a
     * non-enforcing health goes straight to proceed. Otherwise the confirmation sheet's answer
     * returns under downHealthRequestCode.
     */
    private fun submitCard() {
        if (!isFormValid()) {
            return
        }
        CardAnalytics.INSTANCE.trackPaymentAttempted(
            authModel,
            false,
            isAddCardFlow(),
            false,
            consentType(),
            isFirstAttempt,
            null
        )
        requireContext().hideKeyboard()
        if (isAddCardFlow() || !isEnforced) {
            proceed()
            return
        }
        showDownHealthSheet()
    }

    /**
     * With enforcement data, shows the explicit tokenisation sheet, whose buttons land in
     * onPrimaryCtaClicked/onSecondaryCtaClicked. Without it, pays immediately using whatever
     * consentType() gives at that moment.
     */
    private fun showConsentSheet() {
        cardConsent?.consentData?.tokenisationEnforceData?.let {
            CardAnalytics.INSTANCE.trackPrimarySaveConsentDisplayed(
                authModel,
                consentFlowEnum(),
                cardConsent?.bin,
                cardConsent?.binMetaData?.brand,
                cardConsent?.binMetaData?.issuer,
                null
            )
            BottomSheets.newTokenisationSheet(it, ConsentType.EXPLICIT, consentFlowEnum())
                .show(childFragmentManager, "TKMBS")
            return
        }
        payWithCard(buildCardDetails())
    }

    /**
     * An error appears only when the field loses focus holding non-empty text the watcher rejects.
     * For example, a rejected "12" shows the CVV error, while an empty field clears it.
     */
    private fun onCvvFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        } else if (cvvWatcher?.isValid() != true && binding.cvvNumber.text.toString().isNotEmpty()) {
            binding.cvvLayout.isErrorEnabled = true
            binding.cvvLayout.error = getString(R.string.dpay_cvv_error)
        } else {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        }
    }

    /**
     * On blur, an empty field restores the hint and clears the error. A non-empty field shows the
     * expiry error only when the watcher reports it invalid.
     */
    private fun validityFocusListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (binding.validityNumber.text.toString().isEmpty()) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (validityWatcher?.isValid() == true) {
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else {
            binding.validityLayout.isErrorEnabled = true
            binding.validityLayout.error = getString(R.string.dpay_exp_error)
        }
    }

    /**
     * isMoveToNext serves as the card number's validity. On blur, invalid non-empty text gets the
     * Amex-specific or the generic message. Blurring an empty field changes nothing, so any
     * earlier error state stays.
     */
    private fun cardNumberFocusListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cardNumberLayout.isErrorEnabled = false
            binding.cardNumberLayout.error = null
        } else if (binding.cardNumber.text.toString().isNotEmpty()) {
            if (binding.cardNumber.isMoveToNext) {
                binding.cardNumberLayout.isErrorEnabled = false
                binding.cardNumberLayout.error = null
            } else {
                binding.cardNumberLayout.isErrorEnabled = true
                if (binding.cardNumber.isAmexCard) {
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                } else {
                    binding.cardNumberLayout.error = getString(R.string.dpay_card_error)
                }
            }
        }
    }

    /**
     * Each accepted CVV is stored, the button state is recomputed and any shown error is cleared.
     */
    private fun createCvvWatcher(): CvvWatcher {
        return object : CvvWatcher(binding.cvvNumber) {
            override fun onCvvEntered(pin: String) {
                this@AddCardFragment.cvv = pin
                updateButton()
                binding.cvvLayout.isErrorEnabled = false
                binding.cvvLayout.error = null
            }
        }
    }

    /**
     * Month and year are stored even while incomplete. Only a complete entry clears the error and
     * moves focus to the CVV field.
     */
    private fun createValidityWatcher(): ValidityWatcher {
        return object : ValidityWatcher(binding.validityNumber) {
            override fun onValidityChanged(
                isComplete: Boolean,
                month: Int,
                year: Int
            ) {
                this@AddCardFragment.expiryMonth = month
                this@AddCardFragment.expiryYear = year
                if (isComplete) {
                    binding.validityLayout.isErrorEnabled = false
                    binding.cvvNumber.requestFocus()
                }
                updateButton()
            }
        }
    }

    /**
     * Routes resolved BIN info to onBinInfo and a limits reset to onCardCleared. Validation
     * changes clear the error when valid and show the Amex error only for an invalid Amex number;
     * a generic error waits for the focus listener. Every validation change refreshes the button.
     */
    private fun setupCardNumber() {
        binding.cardNumber.setPaymentConfig(
            object : DPayEditText.CardInputListener {
                override fun onBinInfoResolved(binInfo: BinInfo) {
                    onBinInfo(binInfo)
                }

                override fun onLimitsReset() {
                    onCardCleared()
                }

                override fun onValidationChanged(isValid: Boolean, isAmex: Boolean) {
                    if (isValid) {
                        onCardValid()
                    } else if (isAmex) {
                        binding.cardNumberLayout.isErrorEnabled = true
                        binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                    }
                    updateButton()
                }
            },
            base64Request,
            checksum,
            isAddCardFlow()
        )
    }

    /**
     * Enabled only when the form is valid and not blocked by down health. Outside cardFlow 2 the
     * consent type must also differ from NONE. For example, in add-card flow with BIN consent type
     * NONE the button stays disabled even for a valid card.
     */
    private fun updateButton() {
        binding.payButton.isEnabled =
            !(!isFormValid() || blockedOnDownHealth) && if (isAddCardAndPayFlow()) true else cardConsent?.consentData?.consentType != ConsentType.NONE
    }

    /**
     * Requires a valid expiry, a valid CVV unless in add-card flow, and a card number whose
     * isMoveToNext is true. Any missing watcher yields false.
     */
    private fun isFormValid(): Boolean {
        if (validityWatcher?.isValid() == true) {
            if (isAddCardFlow() || cvvWatcher?.isValid() == true) {
                return binding.cardNumber.isMoveToNext
            }
            return false
        }
        return false
    }

    private fun isAddCardFlow(): Boolean {
        return cardFlow == 1
    }

    private fun isAddCardAndPayFlow(): Boolean {
        return cardFlow == 2
    }

    /**
     * The secondary button ("another card") reaches onSecondaryClick, which resets the form. The
     * primary button ("pay now") reaches onPrimaryClick, which continues to payment.
     */
    private fun showDownHealthSheet() {
        val title = resources.getString(R.string.continue_paying)
        val message = resources.getString(R.string.down_health_message)
        val secondaryText = resources.getString(R.string.another_card)
        val primaryText = resources.getString(R.string.pay_now)
        BottomSheets.newConfirmationSheet(
            title,
            message,
            downHealthRequestCode,
            secondaryText,
            primaryText
        ).show(childFragmentManager, DPayBottomSheet::class.java.name)
    }

    /**
     * Clearing the text does not by itself drop BIN state, so onCardCleared is called explicitly.
     * isFirstAttempt becomes false, so later attempt events are recorded as retries.
     */
    private fun resetForm() {
        isFirstAttempt = false
        binding.cardNumber.setText("")
        binding.cvvNumber.setText("")
        binding.validityNumber.setText("")
        binding.payButton.isEnabled = false
        onCardCleared()
        binding.cardNumber.requestFocus()
        requireContext().showKeyboard()
    }

    /**
     * EXPLICIT consent counts only while the checkbox is ticked. For example, EXPLICIT with the
     * box unticked yields NONE, and missing BIN info also yields NONE.
     */
    private fun consentType(): ConsentType {
        val type = cardConsent?.consentData?.consentType
        if (type == ConsentType.EXPLICIT && !binding.cardConsentView.isConsentChecked()) {
            return ConsentType.NONE
        }
        return type ?: ConsentType.NONE
    }

    /**
     * Add-card flow saves. Add-and-pay flow pays when the box is ticked. With the box unticked,
     * EXPLICIT consent first shows the consent sheet, and any other type pays directly. Other
     * cardFlow values do nothing.
     */
    private fun proceed() {
        val cardDetails = buildCardDetails()
        when {
            isAddCardFlow() -> saveCard(cardDetails)
            isAddCardAndPayFlow() -> if (binding.cardConsentView.isConsentChecked()) {
                payWithCard(cardDetails)
            } else if (!binding.cardConsentView.isConsentChecked()) {
                val type = cardConsent?.consentData?.consentType
                if (type == ConsentType.EXPLICIT) {
                    showConsentSheet()
                } else {
                    payWithCard(cardDetails)
                }
            }
        }
    }

    /**
     * Combines the current card number text with the expiry and CVV last reported by the watchers.
     */
    private fun buildCardDetails(): CardDetails {
        val cardNumber = binding.cardNumber.text.toString()
        return CardDetails(
            cardNumber,
            cvv,
            expiryMonth,
            expiryYear,
            "",
            ""
        )
    }

    /**
     * The listener drives the UI. Loading hides the keyboard, disables the button and shows the
     * loader. Complete finishes the activity with RESULT_OK. Error re-enables the button and shows
     * a snackbar. isFirstAttempt is cleared once the request is issued, not when it completes.
     */
    private fun saveCard(cardDetails: CardDetails) {
        AlraLin.getCard().save(
            base64Request,
            checksum,
            cardDetails,
            consentType(),
            object : ResponseListener<String> {
                override fun onEvent(response: Response) {
                    if (response is Response.Complete<*>) {
                        progressable.hide()
                        finishActivityWithResult()
                        return
                    }
                    if (response is Response.Error) {
                        binding.payButton.isEnabled = true
                        progressable.hide()
                        showMessage("Something went wrong, please try again")
                        return
                    }
                    if (response == Response.Loading) {
                        context?.hideKeyboard()
                        binding.payButton.isEnabled = false
                        progressable.show()
                        return
                    }
                }
            }
        )
        isFirstAttempt = false
    }

    /**
     * Shows nothing if the view is already gone, for example when a save error arrives after
     * onDestroyView.
     */
    private fun showMessage(message: String) {
        view?.let { SnackbarHelper.show(it.context, it, "", message, false) }
    }

    /**
     * Records the save, then returns RESULT_OK to the host activity and closes it.
     */
    private fun finishActivityWithResult() {
        CardAnalytics.INSTANCE.trackCardSaved(authModel)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Runs only when both a request code and an attached activity exist; otherwise it returns
     * silently without marking the attempt.
     */
    private fun payWithCard(cardDetails: CardDetails) {
        requestCode?.let {
            activity?.let { activity ->
                AlraLin.getCard().saveAndPay(
                    activity,
                    it,
                    base64Request,
                    checksum,
                    cardConsent?.binMetaData,
                    cardDetails,
                    consentType()
                )
                isFirstAttempt = false
            }
        }
    }

    /**
     * Stores the BIN info first, because consentFlowEnum, consentType and the sheet handlers read
     * cardConsent. It then configures the consent view, relabels the button with the real consent
     * type, and applies health and brand logo.
     */
    private fun onBinInfo(binInfo: BinInfo) {
        cardConsent = binInfo
        val flow = consentFlowEnum()
        CardAnalytics.INSTANCE.trackSaveConsentShown(
            authModel,
            binInfo.consentData.consentType,
            flow,
            binInfo.bin,
            binInfo.binMetaData.brand,
            binInfo.binMetaData.issuer,
            null,
            binInfo.consentData.preSelectConsent
        )
        binding.cardConsentView.setConsentData(binInfo.consentData, flow)
        binding.cardConsentView.setOnKnowMoreTextClickListener(
            object : CardConsentView.CardConsentListener {
                override fun onKnowMoreClicked() {
                    // Any exception while building or showing the know-more sheet is printed and
                    // swallowed, so a tap just shows nothing.
                    try {
                        // Checked here as well as in showActionSheet, so a blocked tap also skips
                        // the keyboard hide and the analytics event.
                        if (!canShowActionSheetNow()) {
                            return
                        }
                        val tokenisationKnowMoreData =
                            binInfo.consentData.tokenisationKnowMoreData ?: return
                        binding.root.context.hideKeyboard()
                        CardAnalytics.INSTANCE.trackSaveConsentKnowMore(
                            authModel,
                            binInfo.consentData.consentType,
                            binInfo.bin,
                            binInfo.binMetaData.brand,
                            binInfo.binMetaData.issuer,
                            null
                        )
                        // Uses knowMoreRequestCode, which neither onPrimaryClick nor
                        // onSecondaryClick matches, so this sheet's button triggers nothing
                        // further here.
                        showActionSheet(
                            ActionDetails(
                                imageUrl = tokenisationKnowMoreData.iconUrl,
                                headerText = tokenisationKnowMoreData.headerText,
                                longMessages = tokenisationKnowMoreData.longMessages as ArrayList<String>?,
                                descriptionPointers = tokenisationKnowMoreData.bulletPointers as ArrayList<String>?,
                                infoLink = null,
                                infoLinkText = null
                            ),
                            knowMoreRequestCode
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only records the change. The pay button is recomputed elsewhere, not on checkbox
                // toggles.
                override fun onConsentChanged(checked: Boolean) {
                    CardAnalytics.INSTANCE.trackSaveConsentInteracted(
                        authModel,
                        flow,
                        checked,
                        true,
                        binInfo.bin,
                        binInfo.binMetaData.brand,
                        binInfo.binMetaData.issuer,
                        null
                    )
                }
            }
        )
        binding.payButton.text =
            PayButtonText.getText(
                requireContext(),
                flow,
                binInfo.consentData.consentType,
                authModel.amount
            )
        // Health is applied after the label so blocking flags reflect this card before the next
        // updateButton.
        updateHealth(binInfo.health)
        updateBrandImage(binInfo.binMetaData)
    }

    /**
     * The "ABS" tag is what findActionSheet looks up, which keeps at most one such sheet on screen
     * at a time.
     */
    private fun showActionSheet(actionDetails: ActionDetails, sheetRequestCode: Int) {
        if (!canShowActionSheetNow()) {
            return
        }
        BottomSheets.newActionSheet(
            sheetRequestCode,
            ActionMode.SINGLE_ACTION,
            actionDetails.imageUrl,
            actionDetails.headerText,
            actionDetails.longMessages,
            actionDetails.descriptionPointers,
            actionDetails.infoLink,
            actionDetails.infoLinkText,
            null,
            null
        ).show(childFragmentManager, "ABS")
    }

    /**
     * Returns false when the fragment is detached, an "ABS" sheet already exists, or the activity
     * is finishing or destroyed.
     */
    private fun canShowActionSheetNow(): Boolean {
        val activity = activity ?: return false
        return findActionSheet() == null && !activity.isFinishing && !activity.isDestroyed
    }

    private fun findActionSheet(): Fragment? {
        return childFragmentManager.findFragmentByTag("ABS")
    }

    /**
     * Skipped in add-card flow, so both flags keep their earlier values there. With a health whose
     * message is empty, clearHealth resets both flags after blockedOnDownHealth was computed, and
     * isEnforced is then set to disablePayment. For example, an empty message with disablePayment
     * true ends with isEnforced true and blockedOnDownHealth false.
     */
    private fun updateHealth(health: InstrumentHealth?) {
        if (isAddCardFlow()) {
            return
        }
        // Payment stays enabled unless the health explicitly disables it
        val result = health?.let {
            blockedOnDownHealth = it.healthStatus == HealthStatus.DOWN && it.shouldBlockOnDownHealth
            if (!TextUtils.isEmpty(it.message)) {
                binding.healthLayout.healthContainer.visibility = View.VISIBLE
                binding.healthLayout.healthMessage.text = it.message
                // A text colour is applied only when isValidColor accepts it; otherwise the
                // current colour stays.
                if (it.textColor.isValidColor()) {
                    binding.healthLayout.healthMessage.setTextColor(Color.parseColor(it.textColor))
                }
                // The icon is loaded only for a non-empty URL, using the application context so
                // the load is not tied to this fragment.
                if (!TextUtils.isEmpty(it.iconUrl)) {
                    binding.healthLayout.healthIcon.visibility = View.VISIBLE
                    Glide.with(requireContext().applicationContext).load(it.iconUrl)
                        .into(binding.healthLayout.healthIcon)
                }
            } else {
                clearHealth()
            }
            return@let it.disablePayment
        } ?: run {
            clearHealth()
            false
        }
        isEnforced = result
    }

    /**
     * Resets both payment flags along with the banner text, drawables and visibility.
     */
    private fun clearHealth() {
        isEnforced = false
        blockedOnDownHealth = false
        binding.healthLayout.healthMessage.text = ""
        binding.healthLayout.healthMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.healthLayout.healthContainer.visibility = View.GONE
    }

    /**
     * An empty or null src removes any logo. Otherwise the image is sized by getPx from 34 by 12
     * and drawn at the end of the card number field via CardImageTarget.
     */
    private fun updateBrandImage(binMetadata: BinMetaData) {
        val src = binMetadata.src
        if (src.isNullOrEmpty()) {
            clearBrandImage()
            return
        }
        Glide.with(requireContext().applicationContext)
            .load(binMetadata.src)
            .apply(
                RequestOptions()
                    .override(34.getPx(), 12.getPx())
            )
            .into(CardImageTarget(binding.cardNumber))
    }

    private fun clearBrandImage() {
        binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Drops the BIN info, so consentType() becomes NONE. Then resets health, logo, consent view
     * and the button label to the same IMPLICIT text used at startup.
     */
    private fun onCardCleared() {
        cardConsent = null
        clearHealth()
        clearBrandImage()
        resetConsentView()
        binding.payButton.text =
            PayButtonText.getText(
                requireContext(),
                consentFlowEnum(),
                ConsentType.IMPLICIT,
                authModel.amount
            )
    }

    private fun resetConsentView() {
        binding.cardConsentView.reset()
    }

    private fun onCardValid() {
        binding.cardNumberLayout.isErrorEnabled = false
        binding.cardNumberLayout.error = null
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard()
    }

    /**
     * Detaches the watchers and focus listeners before super, while binding is still usable, so no
     * callback touches the view after it is gone.
     */
    override fun onDestroyView() {
        binding.apply {
            validityNumber.apply {
                removeTextChangedListener(validityWatcher)
                onFocusChangeListener = null
            }
            cvvNumber.apply {
                removeTextChangedListener(cvvWatcher)
                onFocusChangeListener = null
            }
            cardNumber.apply {
                clearInput()
                onFocusChangeListener = null
            }
        }
        super.onDestroyView()
    }

    /**
     * For down health, the secondary choice means trying another card and resets the form. For the
     * final appeal, it ticks consent and calls proceed, which in add-and-pay flow then pays with
     * consent.
     */
    override fun onSecondaryClick(requestCode: Int) {
        if (requestCode == downHealthRequestCode) {
            CardAnalytics.trackPayConfirmMessageInteraction(authModel, cardConsent, true)
            resetForm()
            return
        }
        if (requestCode == finalAppealRequestCode) {
            CardAnalytics.INSTANCE.trackSecondarySaveConsentInteracted(
                authModel,
                consentFlowEnum(),
                true,
                cardConsent?.bin,
                cardConsent?.binMetaData?.brand,
                cardConsent?.binMetaData?.issuer,
                null
            )
            binding.cardConsentView.setCheckBox(true)
            proceed()
        }
    }

    /**
     * For down health, an unticked EXPLICIT consent first shows the consent sheet; otherwise
     * proceed continues. For the final appeal, pays without ticking the box, so EXPLICIT consent
     * becomes NONE in payWithCard.
     */
    override fun onPrimaryClick(requestCode: Int) {
        if (requestCode == downHealthRequestCode) {
            CardAnalytics.trackPayConfirmMessageInteraction(authModel, cardConsent, false)
            if (cardConsent?.consentData?.consentType == ConsentType.EXPLICIT && !binding.cardConsentView.isConsentChecked()) {
                showConsentSheet()
                return
            } else {
                proceed()
                return
            }
        }
        if (requestCode == finalAppealRequestCode) {
            CardAnalytics.INSTANCE.trackSecondarySaveConsentInteracted(
                authModel,
                consentFlowEnum(),
                false,
                cardConsent?.bin,
                cardConsent?.binMetaData?.brand,
                cardConsent?.binMetaData?.issuer,
                null
            )
            payWithCard(buildCardDetails())
        }
    }

    /**
     * Only cardFlow 1 maps to ADD_CARD; every other value, including 0, maps to ADD_CARD_AND_PAY.
     */
    private fun consentFlowEnum(): CardConsentFlowEnum {
        return if (isAddCardFlow()) CardConsentFlowEnum.ADD_CARD else CardConsentFlowEnum.ADD_CARD_AND_PAY
    }

    /**
     * For EXPLICIT consent with the box unticked, ticks it, and `checked` selects which event is
     * recorded. proceed runs only if the button is enabled, so an invalid or down-health-blocked
     * form goes no further.
     */
    override fun onPrimaryCtaClicked(checked: Boolean) {
        updateButton()
        val cardConsent = this.cardConsent
        if (cardConsent != null && cardConsent.consentData.consentType == ConsentType.EXPLICIT &&
            !binding.cardConsentView.isConsentChecked()
        ) {
            binding.cardConsentView.setCheckBox(true)
            if (checked) {
                CardAnalytics.INSTANCE.trackPrimarySaveConsentInteracted(
                    authModel,
                    consentFlowEnum(),
                    true,
                    cardConsent.bin,
                    cardConsent.binMetaData.brand,
                    cardConsent.binMetaData.issuer,
                    null
                )
            } else {
                CardAnalytics.INSTANCE.trackSaveConsentInteracted(
                    authModel,
                    consentFlowEnum(),
                    true,
                    false,
                    cardConsent.bin,
                    cardConsent.binMetaData.brand,
                    cardConsent.binMetaData.issuer,
                    null
                )
            }
        }
        if (binding.payButton.isEnabled) {
            proceed()
        }
    }

    /**
     * Returns without action when no enforcement data exists. With final appeal enabled, shows a
     * confirmation sheet whose answers return under finalAppealRequestCode. Otherwise pays without
     * ticking consent. Missing title or message texts fall back to empty strings.
     */
    override fun onSecondaryCtaClicked(canShowConsent: Boolean) {
        val tokenisationEnforceData = cardConsent?.consentData?.tokenisationEnforceData ?: return
        if (canShowConsent) {
            CardAnalytics.INSTANCE.trackPrimarySaveConsentInteracted(
                authModel,
                consentFlowEnum(),
                false,
                cardConsent?.bin,
                cardConsent?.binMetaData?.brand,
                cardConsent?.binMetaData?.issuer,
                null
            )
        }
        if (tokenisationEnforceData.isFinalAppealEnabled) {
            CardAnalytics.INSTANCE.trackSecondarySaveConsentDisplayed(
                authModel,
                consentFlowEnum(),
                cardConsent?.bin,
                cardConsent?.binMetaData?.brand,
                cardConsent?.binMetaData?.issuer,
                null
            )
            BottomSheets.newConfirmationSheet(
                tokenisationEnforceData.finalAppealTitle ?: "",
                tokenisationEnforceData.finalAppealMessage ?: "",
                finalAppealRequestCode,
                resources.getString(R.string.dpay_secure_pay),
                resources.getString(R.string.dpay_pay_without_saving)
            ).show(childFragmentManager, "DPBS")
        } else {
            payWithCard(buildCardDetails())
        }
    }

    /**
     * Recomputes the button, which a pay click disabled, after any child sheet closes.
     */
    override fun onBottomSheetDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        updateButton()
    }

    // Shows the card brand logo at the end of the card number field
    private inner class CardImageTarget(cardNumber: DPayEditText) : CustomViewTarget<DPayEditText, Drawable>(cardNumber) {
        /**
         * The loaded logo replaces the card field's end drawable and leaves the other positions
         * empty.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            setImage(resource as Drawable)
        }

        /**
         * A failed load leaves whatever end drawable is already shown.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
        }

        override fun onResourceCleared(placeholder: Drawable?) {
        }

        fun setImage(resource: Drawable) {
            binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
        }
    }

    /**
     * Gives outside code a static path to the private CVV focus handler. That handler touches
     * binding, so it must only be called while the view exists.
     */
    companion object {
        /** The CVV field's focus change (o.FocusListener). */
        @JvmStatic
        fun onFocusChanged(fragment: AddCardFragment, hasFocus: Boolean) = fragment.onCvvFocusChanged(hasFocus)
    }
}
