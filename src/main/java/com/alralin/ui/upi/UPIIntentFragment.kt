/*
 * Shows the UPI apps the caller passed in, with an optional entry that opens the collect (VPA)
 * screen. All inputs live in fragment-argument delegates, so applyArguments must run before the
 * view is created; onViewCreated then builds the list, the collect section and its health banner
 * from them. Tapping an app always sends an analytics event, but only the first tap on this
 * instance starts a payment through AlraLin's UPI service. The collect entry swaps this fragment
 * for the collect fragment and adds the swap to the back stack, so back returns here.
 */
package com.alralin.ui.upi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alralin.commons.asAuthModel
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentUpiIntentBinding
import core.AnalyticsTracker
import core.FragmentArguments
import o.UpiListAdapter as UpiAppAdapter
import core.UpiAppItemEvents
import core.UpiFragmentFactory
import core.UpiListItem
import core.fragmentArgument
import core.fragmentListArgument
import java.util.Locale

internal class UPIIntentFragment : BaseFragment<FragmentUpiIntentBinding>(), View.OnClickListener {

    private var base64Request by fragmentArgument("base64_request", "")
    private var checksum by fragmentArgument("checksum", "")
    private var upiCollectAvailability by fragmentArgument<UpiCollectAvailability>(
        "upi_collect_availability", UpiCollectAvailability()
    )
    private var upiEnabledApps by fragmentListArgument("upi_apps", arrayListOf<UpiApp>())
    /**
     * Defaults to 957, the same code the hosting activity checks in onActivityResult.
     */
    private var requestCode by fragmentArgument("req_code", 957)
    /**
     * The hosting activity also accepts 967, so results from the collect flow are passed back to
     * its caller too.
     */
    private val collectRequestCode = 967
    /**
     * Decoded once, on first access in onViewCreated, so base64Request must already hold its final
     * value by then.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * A plain field rather than an argument, so a newly created fragment instance starts at false
     * again.
     */
    private var paymentStarted = false

    fun applyArguments(arguments: FragmentArguments.UpiIntentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        upiEnabledApps = arguments.upiApps
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiIntentBinding
        get() = FragmentUpiIntentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setTitle(getString(R.string.dpay_upi))
        AnalyticsTracker.trackScreen(authModel)
    }

    private fun setupView() {
        // The collect section and its health banner are shown only when the collect instrument is
        // enabled.
        if (upiCollectAvailability.isInstrumentEnabled) {
            binding.upiCollectLayout.upiOptions.isFocusable = false
            binding.upiCollectLayout.upiOptions.setOnClickListener(this)
            binding.upiOptionsLayout.visibility = View.VISIBLE
            setupHealth()
        } else {
            binding.upiOptionsLayout.visibility = View.GONE
        }
        binding.appList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The header always comes first, so three apps give a four-item list.
        val data = buildItems(upiEnabledApps)
        val adapter = UpiAppAdapter(UpiAppItemEvents { payWithUpiApp(it) }, data)
        binding.appList.adapter = adapter
    }

    /**
     * The banner stays hidden when there is no health data or its message is empty.
     */
    private fun setupHealth() {
        val health = upiCollectAvailability.health
        if (health == null) {
            binding.upiCollectLayout.healthLayout.healthContainer.visibility = View.GONE
            return
        }
        if (health.healthMessage.isNotEmpty()) {
            binding.upiCollectLayout.healthLayout.healthContainer.visibility = View.VISIBLE
            binding.upiCollectLayout.healthLayout.messageView.run {
                text = health.healthMessage
                // A text colour that fails isValidColor is skipped, so the layout's default colour
                // stays.
                if (health.textColor.isValidColor()) {
                    setTextColor(Color.parseColor(health.textColor))
                }
            }
            // The icon view is shown only when an icon URL is present.
            if (health.healthIcon.isNotEmpty()) {
                binding.upiCollectLayout.healthLayout.iconView.run {
                    visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(health.healthIcon).into(this)
                }
            }
        } else {
            binding.upiCollectLayout.healthLayout.healthContainer.visibility = View.GONE
        }
    }

    private fun buildItems(upiApps: List<UpiApp>?): ArrayList<UpiListItem> {
        val items = ArrayList<UpiListItem>()
        items.add(UpiListItem.Header)
        // A null list leaves only the header.
        upiApps?.forEach { app ->
            items.add(UpiListItem.App(app))
        }
        return items
    }

    private fun payWithUpiApp(app: UpiApp) {
        // Does nothing if the fragment is not attached to an activity.
        val activity = activity ?: return
        val appName = app.displayName ?: ""
        // The health status enum name in lowercase, for example a HEALTHY value becomes "healthy",
        // or an empty string when any part is missing.
        val appHealth = app.upiHealth?.upiAppHealthStatus?.name?.lowercase(Locale.getDefault()) ?: ""
        AnalyticsTracker.trackUpiAppSelected(
            base64Request,
            "UPI_INTENT",
            appName,
            appHealth,
            !paymentStarted
        )
        // Only the first selection starts a payment
        if (!paymentStarted) {
            paymentStarted = true
            AlraLin.getUpi().payWithUpiApp(activity, base64Request, checksum, app, requestCode)
        }
    }

    override fun onClick(view: View?) {
        // A null view ends the handler without doing anything.
        when (view?.id ?: return) {
            R.id.input_vpa -> {
                // Nothing happens if the fragment is no longer attached.
                val fragmentTransaction = activity?.supportFragmentManager ?: return
                val fragment = UpiFragmentFactory.newCollectFragment(
                    base64Request, checksum, upiCollectAvailability, collectRequestCode
                )
                fragmentTransaction.beginTransaction().apply {
                    // Sets the enter and exit animations, then the ones used when the back stack
                    // is popped.
                    setCustomAnimations(
                        R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom
                    )
                    replace(R.id.fragment_container, fragment).addToBackStack("upi-collect").commit()
                }
            }
        }
    }
}
