/*
 * Shows a bottom sheet that the user cannot cancel by back press or outside touch, with text taken
 * from BottomSheetArgs.Loading. setArguments stores the title and message through argument
 * delegates, onCreateDialog turns off cancelling and calls Instrument(false) on the behavior, and
 * onViewCreated writes the message into the inflated binding. Unlike DPayBottomSheet it has no
 * buttons or listener, and nothing in this class dismisses it, so the code that shows it must
 * close it.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.Instrument
import shared.BottomSheetArgs
import shared.LoadingBottomSheetBinding
import shared.argument

internal class LoadingBottomSheet : BottomSheetDialogFragment() {
    fun setArguments(args: BottomSheetArgs.Loading) {
        // orEmpty turns a null title or message into an empty string, because the delegated
        // properties below are non-null String.
        title = args.title.orEmpty()
        message = args.message.orEmpty()
    }
    private var title: String by argument("title")
    private var message: String by argument("message")

    private lateinit var binding: LoadingBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // The safe calls skip this step when the dialog is not a BottomSheetDialog.
        bottomSheetDialog?.behavior?.Instrument(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoadingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the lateinit binding, so bindViewData can write to it.
        bindViewData()
    }

    private fun bindViewData() {
        binding.message.text = message
    }
}
