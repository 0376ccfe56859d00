/*
 * Shows a dismissible bottom sheet about card tokenisation, with a header, a Glide-loaded icon, a
 * list of messages and bullet points, and action buttons. A caller fills the fields through
 * bindArguments before the view is created. onViewCreated then reads them once in updateViews, so
 * later changes to the fields do not reach the screen. Button clicks report to the parent
 * fragment, if it implements the nested interface, passing the enforced flag.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.hideKeyboard
import com.alralin.ui.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.ActionItem
import core.ActionItemAdapter
import o.KnowMoreClickListener
import o.PrimaryClickListener
import shared.BottomSheetData.TokenisationBsData
import shared.BottomSheetTokenisationBinding
import shared.R
import shared.argument
import shared.listArgument

class TokenisationBottomSheet : BaseBottomSheet() {

    /**
     * Set only in onAttach, and only when the parent fragment implements the interface; otherwise
     * it stays null and the click handlers just dismiss.
     */
    private var listener: OnTokenizationKnowMoreCtaClickListener? = null

    private var headerText: String by argument("header_text", "")
    private var longMessages: ArrayList<String>? by listArgument("long_messages", ArrayList())
    private var bulletPointers: ArrayList<String>? by listArgument("bullet_pointers", ArrayList())
    private var knowMoreIcon: String by argument("know_more_icon", "")

    /**
     * With no bindArguments call these defaults give a non-ADD_CARD flow with no consent, so the
     * primary button reads proceed-to-pay and the skip button is shown.
     */
    private var consentType: ConsentType by argument("consent_type", ConsentType.NONE)
    private var consentFlowEnum: CardConsentFlowEnum by argument("consent_flow_enum", CardConsentFlowEnum.SAVED_CARD)
    private var isEnforcedTokenisation: Boolean by argument("is_enforced_tokenisation", false)

    /**
     * Assigned in onCreateView; updateViews relies on that having run first.
     */
    private lateinit var binding: BottomSheetTokenisationBinding

    interface OnTokenizationKnowMoreCtaClickListener {
        fun onPrimaryCtaClicked(isEnforcedTokenisation: Boolean)

        fun onSecondaryCtaClicked(isEnforcedTokenisation: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        context.hideKeyboard()

        if (parentFragment is OnTokenizationKnowMoreCtaClickListener) {
            listener = parentFragment as OnTokenizationKnowMoreCtaClickListener
        }
    }

    /**
     * A null icon becomes an empty string, while null message lists stay null and are skipped in
     * setupRecyclerView.
     */
    fun bindArguments(arguments: TokenisationBsData) {
        arguments.let {
            headerText = it.headerText
            longMessages = it.longMessages as ArrayList<String>?
            bulletPointers = it.bulletPointers as ArrayList<String>?
            knowMoreIcon = it.knowMoreIcon ?: ""
            consentType = it.consentType
            consentFlowEnum = it.consentFlowEnum
            isEnforcedTokenisation = it.isEnforcedTokenisation
        }
    }

    /**
     * Cancelable by back press and outside touch, draggable, and opened fully expanded; the
     * behavior lines do nothing if the dialog is not a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = true
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetTokenisationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateViews()
    }

    private fun updateViews() {
        binding.tvHeader.text = headerText

        Glide.with(binding.root.context.applicationContext)
            .load(knowMoreIcon)
            .into(binding.knowMoreImage)
        setupRecyclerView()

        binding.primaryButton.setOnClickListener(PrimaryClickListener(this))

        // Branch order matters: an ADD_CARD flow gets the okay-got-it label even when consentType
        // is NONE; other flows get proceed-to-pay only with no consent, and otherwise the layout's
        // label stays.
        when {
            consentFlowEnum == CardConsentFlowEnum.ADD_CARD -> {
                binding.primaryButton.text = resources.getString(R.string.dpay_okay_got_it)
            }
            consentType == ConsentType.NONE -> {
                binding.primaryButton.text = resources.getString(R.string.dpay_proceed_to_pay)
            }
        }

        // Exactly one of the enforced and skip buttons is visible at a time.
        if (isEnforcedTokenisation) {
            binding.enforcedButton.visibility = View.VISIBLE
            binding.skipButton.visibility = View.GONE
        } else {
            binding.enforcedButton.visibility = View.GONE
            binding.skipButton.visibility = View.VISIBLE
        }

        binding.skipButton.setOnClickListener(KnowMoreClickListener(this))

        // Unlike the other two buttons, this one closes without calling the listener.
        binding.enforcedButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            val messages = arrayListOf<ActionItem>()

            // Long messages come first, then bullets flagged with true; two messages and three
            // bullets give five rows, the last three flagged.
            longMessages?.forEach { text ->
                messages.add(ActionItem(text))
            }

            bulletPointers?.forEach { text ->
                messages.add(ActionItem(text, true))
            }

            val tokenizationAdapter = ActionItemAdapter(messages)

            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = tokenizationAdapter
        }
    }

    companion object {
        /** The primary button's click (o.PrimaryClickListener): tells the parent, then closes. */
        @JvmStatic
        fun onPrimaryClicked(sheet: TokenisationBottomSheet) = sheet.run {
            // With no listener this only dismisses.
            listener?.onPrimaryCtaClicked(isEnforcedTokenisation)
            dismiss()
        }

        /** The skip button's click (o.KnowMoreClickListener, the first of the sheet's other two clicks): tells the parent, then closes. */
        @JvmStatic
        fun onKnowMoreClicked(sheet: TokenisationBottomSheet) = sheet.run {
            listener?.onSecondaryCtaClicked(isEnforcedTokenisation)
            dismiss()
        }
    }
}
