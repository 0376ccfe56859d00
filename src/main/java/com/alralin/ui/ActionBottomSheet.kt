/*
 * Shows a bottom-sheet dialog with a header, an optional image, a list of messages followed by
 * bullet points, an optional hyperlink and one or two buttons. Callers fill its keyed properties
 * through setArguments before showing it, and onViewCreated copies them into the inflated binding
 * through bindContent. In SINGLE_ACTION mode only the primary button shows and it dismisses the
 * sheet. In any other mode the cancel button also shows and is wired to SecondaryClickListener.
 * The hyperlink opens a web view with the terms title and actionInfoLink.
 */
package com.alralin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.alralin.commons.hideKeyboard
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

import core.ActionBottomSheetBinding
import core.ActionBottomSheetListener
import core.ActionItem
import core.ActionItemAdapter
import core.BottomSheetArguments
import core.R
import core.argument
import core.argumentOrDefault
import core.listArgument
import o.SecondaryClickListener

/**
 * BottomSheet to show message with OK button. To start this action, pass arguments with any setter
 *
 */
internal class ActionBottomSheet : BaseBottomSheet() {

    /**
     * Each property is read and written through a delegate keyed by the quoted string, so the key
     * names must stay unique within this class.
     */
    private var actionImageUrl by argument<String>("action_icon_url")
    private var actionHeaderText by argument<String>("action_header_text")
    private var actionDescriptionPointers by listArgument<ArrayList<String>>("action_desc_pointers", arrayListOf())
    private var actionLongMessages by listArgument<ArrayList<String>>("action_long_messages", arrayListOf())
    private var actionInfoLink by argument<String>("action_info_link")
    private var actionInfoLinkText by argument<String>("action_info_link_text")
    private var actionPrimaryText by argument<String>("action_primary_text")
    private var actionSecondaryText by argument<String>("action_secondary_text")
    /**
     * Reads -1 when no request code was ever set.
     */
    private var requestCode by argumentOrDefault("action_request_code", -1)
    /**
     * Defaults to SINGLE_ACTION, which hides the cancel button in bindContent.
     */
    private var actionMode by argumentOrDefault("action_mode", ActionMode.SINGLE_ACTION)

    /**
     * Stays null unless the parent fragment implements ActionBottomSheetListener.
     */
    private var parentListener: ActionBottomSheetListener? = null
    private lateinit var binding: ActionBottomSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        // A sheet shown from an activity or from a non-implementing fragment keeps parentListener
        // null.
        if (parentFragment is ActionBottomSheetListener) parentListener = parentFragment as? ActionBottomSheetListener
    }

    /**
     * Set Action Info
     */
    fun setArguments(arguments: BottomSheetArguments.ActionInformation) {
        // Every field is overwritten, including with nulls, so a field left unset in the arguments
        // clears any earlier value.
        requestCode = arguments.requestCode
        actionImageUrl = arguments.imageUrl
        actionHeaderText = arguments.headerText
        actionLongMessages = arguments.longMessages
        actionDescriptionPointers = arguments.descriptionPointers
        actionMode = arguments.actionMode
        actionInfoLinkText = arguments.infoLinkText
        actionInfoLink = arguments.infoLink
        actionPrimaryText = arguments.primaryText
        actionSecondaryText = arguments.secondaryText
    }

    /**
     * Fallback primary label, used only in SINGLE_ACTION mode when actionPrimaryText is null.
     */
    private fun defaultOkayText() = resources.getString(R.string.dpay_okay_got_it)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press and taps outside the sheet both cancel it.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = true
        (dialog as? BottomSheetDialog)?.behavior?.state =
            BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so bindContent and addItems must only run after this line.
        binding = ActionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        with(binding) {
            actionHeaderText?.let { tvHeader.text = it }
            // Null link text hides the hyperlink view entirely, and its click listener is then
            // never reachable.
            actionInfoLinkText?.let { tvHyperlink.setHyperLinkedText(it) } ?: run { tvHyperlink.visibility = View.GONE }
            actionImageUrl?.let {
                // The fragment ties the image load to this fragment's lifecycle.
                Glide.with(this@ActionBottomSheet).load(it)
                    .into(ivAction)
            }
            // Null lists become empty ones, which gives an empty RecyclerView rather than a crash.
            addItems(actionLongMessages ?: arrayListOf(), actionDescriptionPointers ?: arrayListOf())
            btnActionOk.text = actionPrimaryText
            if (actionMode == ActionMode.SINGLE_ACTION) {
                btnActionCancel.visibility = View.GONE
                // In SINGLE_ACTION mode a null primary text falls back to defaultOkayText. In the
                // other branch the label set just above stays as given, even when it is null.
                btnActionOk.text = actionPrimaryText ?: defaultOkayText()
                btnActionOk.setOnClickListener { dismiss() }
            } else {
                btnActionCancel.visibility = View.VISIBLE
                // A null secondary text leaves the cancel button visible with an empty label.
                btnActionCancel.text = actionSecondaryText ?: ""
                btnActionOk.setOnClickListener {
                    // Reads the request code only when a parent listener is attached
                    if (parentListener != null) requestCode
                    dismiss()
                }
                btnActionCancel.setOnClickListener(SecondaryClickListener(this@ActionBottomSheet))
            }
            tvHyperlink.setOnHyperLinkedTextViewClickListener(object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
                override fun onHyperLinkClicked() {
                    // The link opens only when actionInfoLink is set, and openTermsAndConditions
                    // loads actionInfoLink.
                    if (actionInfoLink != null) openTermsAndConditions()
                }
            })
        }
    }

    private fun openTermsAndConditions() {
        context?.let {
            it.hideKeyboard()
            val title = getString(R.string.dpay_terms_and_conditions)
            // Returns without opening anything when the link is null, after the keyboard has
            // already been hidden.
            val termsUrl = actionInfoLink ?: return
            startActivity(WebViewActivity.createIntent(it, title, termsUrl))
        }
    }

    /**
     * Messages come first, then points. For example, messages ["A","B"] and points ["C"] give rows
     * A, B, C, and only C has isPoint set.
     */
    private fun addItems(messages: ArrayList<String>, descriptionPts: ArrayList<String>) {
        binding.rvActionItems.apply {
            val items = ArrayList<ActionItem>()
            messages.forEach { items.add(ActionItem(it)) }
            descriptionPts.forEach { items.add(ActionItem(it, isPoint = true)) }
            // A new layout manager and adapter are created on each call, which replaces any
            // earlier list.
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = ActionItemAdapter(items)
        }
    }

    /**
     * onSecondaryClick takes the sheet as a parameter so that it can reach the private
     * parentListener and requestCode, and it always ends by dismissing that sheet.
     */
    companion object {
        /** The cancel (secondary) button's click (o.SecondaryClickListener). */
        @JvmStatic
        fun onSecondaryClick(sheet: ActionBottomSheet) = sheet.run {
                    // Reads the request code only when a parent listener is attached
                    if (parentListener != null) requestCode
                    dismiss()
        }
    }
}
