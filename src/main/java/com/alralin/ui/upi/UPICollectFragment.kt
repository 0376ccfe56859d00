/*
 * Collects a UPI ID from the user, enables the continue button only while the text matches an ID
 * pattern, and launches a collect intent built from the fragment's stored request, checksum and
 * request code. The caller fills those values through initFromArguments before the view is
 * created, because onViewCreated decodes authModel and binds the health banner from them. The
 * isPrimaryAttempt flag blocks a second launch while one is pending. The result callback either
 * finishes the host activity with the returned result or, for the invalid-ID error code, shows a
 * field error and allows another try.
 */
package com.alralin.ui.upi

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.alralin.commons.AuthModel
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.google.gson.Gson
import com.lib.dreampay.databinding.FragmentUpiCollectBinding
import core.FragmentArguments
import core.PaymentArguments
import core.R
import core.ScreenState
import internal.UPICollectClickListener
import java.util.regex.Pattern
import o.PaymentAnalytics

class UPICollectFragment : BaseFragment<FragmentUpiCollectBinding>() {

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentUpiCollectBinding = FragmentUpiCollectBinding::inflate

    /**
     * Read and written through FragmentArguments delegates under the listed keys.
     */
    private var base64Request: String by FragmentArguments.argument(this, "base64_request", "")
    private var checksum: String by FragmentArguments.argument(this, "checksum", "")
    /**
     * Decoded only once, on first access (the analytics call in onViewCreated), so later changes
     * to base64Request are not reflected here.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    private var upiCollectAvailability: UpiCollectAvailability by FragmentArguments.argument(
        this,
        "upi_collect_availability",
        UpiCollectAvailability()
    )
    private var requestCode: Int by FragmentArguments.argument(this, "req_code", 967)

    /**
     * Must run before onViewCreated, since that method reads authModel and upiCollectAvailability.
     */
    fun initFromArguments(arguments: PaymentArguments.UpiCollect) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenState(context).setActive(true)
        binding.includeContent.upiIdInput.requestFocus()
        activity?.showKeyboard()
        binding.includeContent.upiIdInput.addTextChangedListener(createTextWatcher())
        // Assigning a new array replaces any filters already set on the field rather than adding
        // to them.
        binding.includeContent.upiIdInput.filters =
            arrayOf(createUpiIdFilter())
        binding.continueButton.setOnClickListener(UPICollectClickListener(this))
        setToolbarTitle(getString(R.string.dpay_upi))
        bindHealthMessage()
        PaymentAnalytics.trackUpiCollectLanded(authModel)
    }

    /**
     * Becomes true when a collect intent is launched; the result callback resets or flips it so a
     * new submit can launch again.
     */
    private var isPrimaryAttempt = false

    /**
     * Registered in a field initializer so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // On success, clear any field error, then pass the result code and data to the host
        // activity and close it.
        if (it.resultCode == Activity.RESULT_OK) {
            toggleUpiIdError(false)
            activity?.apply {
                setResult(it.resultCode, it.data)
                finish()
            }
        } else if (it.data?.hasExtra("result") == true) {
            val message =
                it.data?.getStringExtra("result")?.let { result ->
                    Gson().fromJson(result, Result::class.java)
                }
            // Error code reported for an invalid UPI ID; the user may correct it and retry
            if (message?.error?.code == "GQL02") {
                toggleUpiIdError(true)
                // After a launch the flag is true, so flipping it makes it false and lets the next
                // continue click launch again.
                isPrimaryAttempt = !isPrimaryAttempt
            } else {
                // Any other reported error is forwarded unchanged to the host activity, which then
                // finishes.
                activity?.apply {
                    setResult(it.resultCode, it.data)
                    finish()
                }
            }
        } else {
            // A result with neither RESULT_OK nor a "result" extra leaves the screen open and
            // clears the flag, so the user can submit again.
            isPrimaryAttempt = false
        }
    }

    private fun toggleUpiIdError(toggle: Boolean) {
        if (toggle) {
            binding.includeContent.upiIdLayout.isErrorEnabled = true
            binding.includeContent.upiIdLayout.error = "Invalid UPI ID"
        } else {
            binding.includeContent.upiIdLayout.isErrorEnabled = false
            binding.includeContent.upiIdLayout.error = null
        }
    }

    /**
     * The banner shows only when health is present and its message is non-empty. Text colour is
     * applied only if isValidColor accepts it, and the icon is loaded with Glide only when its
     * value is non-empty.
     */
    private fun bindHealthMessage() {
        val healthModel = upiCollectAvailability.health
        if (healthModel == null) {
            binding.includeContent.healthBanner.container.isVisible = false
            return
        }
        if (healthModel.healthMessage.isNotEmpty()) {
            val healthBanner = binding.includeContent.healthBanner
            healthBanner.apply {
                container.isVisible = true
                healthText.text = healthModel.healthMessage
                if (healthModel.textColor.isValidColor()) {
                    healthText.setTextColor(Color.parseColor(healthModel.textColor))
                }
                if (healthModel.healthIcon.isNotEmpty()) {
                    healthIcon.isVisible = true
                    Glide.with(binding.root.context).load(healthModel.healthIcon)
                        .into(healthIcon)
                }
            }
        } else {
            binding.includeContent.healthBanner.container.isVisible = false
        }
    }

    // Rejects any input containing characters other than letters, digits, '.', '@' and '-'
    private fun createUpiIdFilter() =
        InputFilter { source, start, end, _, _, _ ->
            if (start < end) {
                for (i in start until end) {
                    if (!Character.isLetterOrDigit(source[i])
                        && source[i] != '.'
                        && source[i] != '@'
                        && source[i] != '-'
                    ) {
                        // Returning an empty string drops the whole inserted chunk, so pasting "ab
                        // c" inserts nothing rather than "abc".
                        return@InputFilter ""
                    }
                }
            }
            // Null keeps the inserted text exactly as typed.
            return@InputFilter null
        }

    private fun createTextWatcher(): TextWatcher {
        // Needs one or more letters, digits, '-' or '.' and then '@' followed by at least three
        // letters or digits. For example, "name@abc" matches, while "name@ab" and "name@ab-c" do
        // not.
        val regex = "^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$"

        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // matches() tests the whole text, so a valid ID followed by extra characters
                // disables the button.
                val matcher = Pattern.compile(regex).matcher(s)
                binding.continueButton.isEnabled = matcher.matches()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
    }

    /**
     * Clears the old error and dismisses the keyboard before submitting, so a new error from the
     * result callback is not hidden by stale state.
     */
    private fun onContinueClicked() {
        toggleUpiIdError(false)
        context?.hideKeyboard()
        binding.includeContent.upiIdInput.clearFocus()
        submitUpiId()
    }

    private fun submitUpiId() {
        val id = binding.includeContent.upiIdInput.text.toString()
        activity?.let {
            // Tracked on every click, including clicks ignored while a request is pending. The
            // final flag is true only for a click that goes on to launch.
            PaymentAnalytics.trackUpiPaymentInit(
                base64Request,
                "UPI_COLLECT",
                id, "",
                !isPrimaryAttempt
            )
            // Only one collect request may be in flight at a time
            if (!isPrimaryAttempt) {
                isPrimaryAttempt = true
                // The returned intent's outcome arrives in resultLauncher's callback above.
                resultLauncher.launch(
                    AlraLin.getUpi().getVpaIntent(it, base64Request, checksum, id, requestCode)
                )
            }
        }
    }


    /**
     * Hides the keyboard that onViewCreated opened, so it does not stay on screen after leaving.
     */
    override fun onStop() {
        super.onStop()
        context?.hideKeyboard()
    }

    companion object {
        /** The continue button's click (internal.UPICollectClickListener): submits the UPI id. */
        @JvmStatic
        fun onCollectClicked(fragment: UPICollectFragment) = fragment.onContinueClicked()
    }
}
