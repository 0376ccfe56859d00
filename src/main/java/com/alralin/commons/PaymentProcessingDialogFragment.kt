package com.alralin.commons

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** The dialog that a payment page shows while it loads: a spinner that the user can't dismiss. */
class PaymentProcessingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.dpay_processing_payment)
            .setView(ProgressBar(requireContext()))
            .create()
    }
}
