/*
 * Presents a bottom sheet offering a retry after wallet creation fails; back presses and outside
 * taps cannot dismiss it. The screen view and the retry click are both reported to analytics with
 * an auth model decoded lazily from the base64_request argument. Retry is forwarded to the parent
 * fragment when it implements RetryListener, while the other button only dismisses the sheet.
 */
package com.alralin.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alralin.commons.asAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.Instrument

import core.AnalyticsTracker
import core.R
import o.FragmentRetryBottomSheetBinding as RetryBottomSheetBinding
import core.RetryListener
import core.argument
import o.RetryBottomSheetClickListener

class RetryBottomSheet : BottomSheetDialogFragment() {

    private val base64Request: String by argument("base64_request", "")
    private val authModel by lazy { base64Request.asAuthModel() }

    private var parentListener: RetryListener? = null
    /**
     * This is assigned in onCreateView, and reading it earlier throws.
     */
    private lateinit var binding: RetryBottomSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity, so a sheet shown outside such a
        // fragment has no listener and retry just records the click.
        if (parentFragment is RetryListener) {
            parentListener = parentFragment as? RetryListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog, which builds the dialog with it.
        setStyle(STYLE_NORMAL, R.style.AlraLin_OnboardingTheme)
        isCancelable = false
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        val bottomSheet = dialog as? BottomSheetDialog
        bottomSheet?.behavior?.Instrument(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = RetryBottomSheetBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        AnalyticsTracker.trackScreenView(
            authModel,
            false,
            null,
            false,
            "create_wallet",
            null,
        )
    }

    private fun setupClickListeners() {
        binding.btnActionRetry.setOnClickListener(RetryBottomSheetClickListener(this))
        binding.btnActionLater.setOnClickListener {
            dismissSheet()
        }
    }

    /**
     * The sheet is not dismissed here, so it stays open unless it is closed elsewhere.
     */
    private fun retry() {
        parentListener?.onRetry()
        AnalyticsTracker.trackClick(
            authModel,
            false,
            "Try again",
            null,
            false,
            null,
        )
    }

    private fun dismissSheet() {
        dismiss()
    }

    companion object {
        /** The retry button's click (o.RetryBottomSheetClickListener). */
        @JvmStatic
        fun handleClick(sheet: RetryBottomSheet) = sheet.retry()
    }
}
