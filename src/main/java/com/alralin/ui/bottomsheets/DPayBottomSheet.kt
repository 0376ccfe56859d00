/*
 * Shows a bottom sheet that the user cannot cancel, with a title, a message and two buttons whose
 * texts and request code come from BottomSheetArgs.DPay through setArguments. Once the view
 * exists, bindViewData copies those values into the inflated binding and attaches click listeners
 * to both buttons. The companion functions pass the request code to a parent fragment that
 * implements DPayBottomSheetButtonClickListener and then dismiss the sheet. The listener is picked
 * up in onAttach, so a sheet whose parent lacks the interface still dismisses but reports nothing.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.hideKeyboard
import com.alralin.ui.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.DismissClickListener
import o.SheetClickListener
import shared.BottomSheetArgs
import shared.DPayBottomSheetBinding
import shared.argumentOrDefault

internal class DPayBottomSheet : BaseBottomSheet() {
    /**
     * Call before the view is created, because bindViewData reads these delegated properties only
     * once, in onViewCreated.
     */
    fun setArguments(args: BottomSheetArgs.DPay) {
        title = args.title
        message = args.message
        primaryTitle = args.primaryTitle
        secondaryTitle = args.secondaryTitle
        requestCode = args.requestCode
    }

    private var title by argumentOrDefault("title", "")
    private var message by argumentOrDefault("message", "")
    private var primaryTitle by argumentOrDefault("primary_title", "")
    private var secondaryTitle by argumentOrDefault("secondary_title", "")
    /**
     * The defaults given to argumentOrDefault are empty strings for the texts and 767 for the
     * request code, which the listener would then receive.
     */
    private var requestCode by argumentOrDefault("req_code", 767)

    /**
     * Set in onCreateView; touching it before then throws, since it is lateinit.
     */
    private lateinit var binding: DPayBottomSheetBinding

    /**
     * Stays null unless the parent fragment implements the interface, so the listener?. calls
     * below are skipped.
     */
    private var listener: DPayBottomSheetButtonClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        if (parentFragment is DPayBottomSheetButtonClickListener) {
            listener = parentFragment as DPayBottomSheetButtonClickListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Blocks back press and outside touches, and the next lines turn off dragging, so closing
        // is left to the buttons.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.isDraggable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DPayBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewData()
    }

    private fun bindViewData() {
        binding.title.text = title
        binding.message.text = message
        binding.primaryButton.text = primaryTitle
        binding.secondaryButton.text = secondaryTitle

        binding.primaryButton.setOnClickListener(SheetClickListener(this))
        binding.secondaryButton.setOnClickListener(DismissClickListener(this))
    }

    companion object {
        @JvmStatic
        fun handleViewClick(dPayBottomSheet: DPayBottomSheet) {
            dPayBottomSheet.run {
                // Reports first, then dismisses, so the parent gets the request code before the
                // sheet goes away.
                listener?.onPrimaryClick(requestCode)
                dismiss()
            }
        }

        @JvmStatic
        fun dismiss(dPayBottomSheet: DPayBottomSheet) {
            dPayBottomSheet.run {
                listener?.onSecondaryClick(requestCode)
                dismiss()
            }
        }
    }

    /**
     * Each callback receives the sheet's requestCode, so a parent showing more than one sheet can
     * tell which one was answered.
     */
    internal interface DPayBottomSheetButtonClickListener {
        fun onPrimaryClick(requestCode: Int)
        fun onSecondaryClick(requestCode: Int)
    }
}
