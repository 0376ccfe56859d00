/*
 * Hosts the UPI payment option screen and picks which fragment to show. Loading runs in a fixed
 * chain: collect availability is fetched first, then the app list, then showContent decides
 * between the app list, the collect screen and an empty view. Errors do not stop the chain: a
 * failed availability call continues with default availability, and a failed app list shows
 * content for an empty list. Pressing back finishes with a user-cancelled error, and results that
 * come back with either payment request code are passed to the caller.
 */
package com.alralin.ui.upi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityUpiOptionsBinding
import core.UpiFragmentFactory

internal class UPIOptionListActivity : BaseActivity<ActivityUpiOptionsBinding>() {

    companion object {
        /**
         * The extras keys must match the ones read by the lazy properties below.
         */
        fun newIntent(context: Context, base64Request: String, checksum: String): Intent {
            val intent = Intent(context, UPIOptionListActivity::class.java)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            return intent
        }
    }

    /**
     * A missing extra becomes an empty string.
     */
    private val base64Request by lazy { intent?.extras?.getString("base64_request") ?: "" }
    private val checksum by lazy { intent?.extras?.getString("checksum") ?: "" }
    /**
     * These codes must match the ones the fragments start payments with, or onActivityResult will
     * ignore their results.
     */
    private val requestCode = 957
    private val collectRequestCode = 967

    override val bindingInflater: (LayoutInflater) -> ActivityUpiOptionsBinding
        get() = ActivityUpiOptionsBinding::inflate

    override val toolbarLayout
        get() = binding.toolbarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setTitle(getString(R.string.dpay_upi))
        fetchCollectAvailability()
        onViewsInitialized()
    }

    private fun fetchCollectAvailability() {
        AlraLin.getUpi().getUpiCollectAvailability(base64Request, checksum, object : ResponseListener<UpiCollectAvailability> {
            override fun onEvent(response: Response) {
                // Any outcome other than loading leads on to loadApps, so the app list is
                // requested even when availability fails.
                if (response is Response.Complete<*>) {
                    val availability = response.data as UpiCollectAvailability
                    loadApps(availability)
                } else if (response is Response.Error) {
                    loadApps(UpiCollectAvailability())
                } else if (response == Response.Loading) {
                    showLoading()
                }
            }
        }
        )
    }

    /**
     * Apps come first: any app shows the intent fragment, while zero apps with collect enabled
     * shows the collect fragment; with neither, only the empty view is shown.
     */
    private fun showContent(availability: UpiCollectAvailability, apps: ArrayList<UpiApp>) {
        val fragment = if (apps.size > 0) {
            UpiFragmentFactory.newIntentFragment(
                base64Request, checksum, apps, availability, requestCode
            )
        } else if (availability.isInstrumentEnabled) {
            UpiFragmentFactory.newCollectFragment(base64Request, checksum, availability, collectRequestCode)
        } else {
            binding.appsLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            null
        }
        // Callers hide the loading view before calling, so the empty branch needs no hiding step
        // of its own.
        if (fragment != null) {
            binding.emptyLayout.visibility = View.GONE
            binding.appsLayout.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment).commit()
        }
    }

    private fun loadApps(availability: UpiCollectAvailability) {
        AlraLin.getUpi().getUpiAppsList(this, base64Request, checksum, object : ResponseListener<UpiAppsResponse> {
            override fun onEvent(response: Response) {
                if (response is Response.Complete<*>) {
                    hideLoading()
                    val apps = (response.data as UpiAppsResponse).upiApps
                    showContent(availability, apps)
                } else if (response is Response.Error) {
                    hideLoading()
                    response.throwable
                    // An empty list means the intent fragment is never chosen here, and default
                    // availability decides between the collect screen and the empty view.
                    showContentFallback()
                } else if (response == Response.Loading) {
                    showLoading()
                }
            }
        })
    }

    private fun showContentFallback() {
        hideLoading()
        showContent(UpiCollectAvailability(), arrayListOf())
    }

    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * Leaving by back counts as a user cancellation rather than an ordinary finish.
     */
    override fun onBackPressed() {
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    // Results of the UPI payment screens are handed back to the caller
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored; matching ones are forwarded with their
        // code and data unchanged before the activity closes.
        if (requestCode == this.requestCode || requestCode == collectRequestCode) {
            setResult(resultCode, data)
            finish()
        }
    }
}
