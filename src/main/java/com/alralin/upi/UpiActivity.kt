/*
 * Runs one UPI payment flow chosen by intent extras and returns its outcome to the caller.
 * onCreate picks a flow, starts it with responseListener and keeps it as resultCallback.
 * onActivityResult passes every result to that callback, and onDestroy releases it. The flow
 * reports Loading, which shows the progress bar, or Complete or Error, which finishes the activity
 * with that result. Companion builders write the extras under the same keys the lazy properties
 * read, so the two sides must stay matched.
 */
package com.alralin.upi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp

import o.ActivityUpiBinding
import core.GpayUpiFlow
import core.PhonePeUpiFlow
import o.ResultCallback
import core.UpiIntentFlow

class UpiActivity : Activity() {

    private lateinit var binding: ActivityUpiBinding

    private val upiType: UPI by lazy {
        // A missing or non-UPI extra falls back to UPI_INTENT.
        intent.getSerializableExtra("upi_type") as? UPI ?: UPI.UPI_INTENT
    }

    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum") ?: ""
    }

    private val offerTags by lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }

    private val upiApp by lazy {
        intent.extras?.run {
            // Filled only by createUpiAppIntent; without it the UPI_INTENT branch finishes at
            // once.
            getParcelable<UpiApp>("upi_app_display_name")
        }
    }

    /**
     * The fallback code and message are used when createErrorIntent was not the builder.
     */
    private val errorCode by lazy {
        intent.extras?.getString("e_id") ?: "FE001"
    }

    private val errorMessage by lazy {
        intent.extras?.getString("e_message") ?: "No network connection"
    }

    private var resultCallback: ResultCallback? = null

    /**
     * Each flow gets its own request code. onActivityResult ignores the code, since only one flow
     * runs per activity instance.
     */
    private val gpayRequestCode = 10
    private val phonePeRequestCode = 20
    private val upiIntentRequestCode = 30

    val responseListener: ResponseListener<PaymentResult> =
        object : ResponseListener<PaymentResult> {
            override fun onEvent(response: Response) {
                // Other response kinds are ignored.
                if (response is Response.Complete<*>) {
                    hideProgress()
                    finishWithResult(response.data as PaymentResult)
                } else if (response is Response.Error) {
                    hideProgress()
                    finishWithError(response.throwable)
                } else if (response == Response.Loading) {
                    showProgress()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startUpiFlow()
    }

    private fun startUpiFlow() {
        when (upiType) {
            UPI.GPAY -> {
                val gpayFlow = GpayUpiFlow(responseListener)
                gpayFlow.start(this, base64Request, checksum, gpayRequestCode)
                resultCallback = gpayFlow
            }

            UPI.PHONEPE -> {
                val phonePeFlow = PhonePeUpiFlow(responseListener)
                phonePeFlow.start(
                    this,
                    base64Request,
                    checksum,
                    phonePeRequestCode,
                    offerTags
                )
                resultCallback = phonePeFlow
            }

            UPI.UPI_INTENT -> {
                if (upiApp == null) {
                    // Finishes without reporting any result through finishWithErrorResult.
                    finish()
                } else {
                    resultCallback = UpiIntentFlow(responseListener).apply {
                        start(this@UpiActivity, base64Request, checksum, upiApp!!, upiIntentRequestCode)
                    }
                }
            }

            UPI.UPI_ERROR -> {
                finishWithErrorResult(this, ErrorResult(errorCode, errorMessage))
            }

            else -> finish()
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the original request payload, not the extras of the returned intent.
        resultCallback?.onResult(base64Request, resultCode, data)
    }

    fun finishWithResult(result: PaymentResult) {
        finishWithCompleteResult(this, result)
    }

    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(this, throwable)
    }

    override fun onBackPressed() {
        // Reports a user-cancelled error instead of the default back handling.
        finishWithErrorResult(this, ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Released before super so the flow is freed while the activity still exists.
        resultCallback?.release()
        super.onDestroy()
    }

    companion object {

        fun createIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upi: UPI,
            offerTags: List<String>?
        ): Intent {
            val intent = Intent(context, UpiActivity::class.java)
            intent.putExtra("upi_type", upi)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            offerTags?.let {
                // Copied into an ArrayList because the extra requires one; with null tags the
                // extra is left out and offerTags reads null.
                intent.putStringArrayListExtra("offer_tags", ArrayList(it))
            }
            return intent
        }

        fun createUpiAppIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upiApp: UpiApp
        ): Intent {
            // Carries no offer tags, so offerTags is null for app-specific launches.
            val intent = Intent(context, UpiActivity::class.java)
            intent.putExtra("upi_type", UPI.UPI_INTENT)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            intent.putExtra("upi_app_display_name", upiApp)
            return intent
        }

        fun createErrorIntent(context: Context, errorCode: String, errorMessage: String): Intent {
            // Sets only the error extras; the request and checksum then read as empty strings.
            val intent = Intent(context, UpiActivity::class.java)
            intent.putExtra("upi_type", UPI.UPI_ERROR)
            intent.putExtra("e_id", errorCode)
            intent.putExtra("e_message", errorMessage)
            return intent
        }
    }

}
