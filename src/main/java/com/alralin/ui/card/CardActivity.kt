/*
 * Hosts one of three card payment screens in a single fragment container, chosen by the integer
 * flow extra that the companion's intent builders set to 1, 2 or 3. In onCreate, readExtras copies
 * the request, checksum and flow number from the intent before showCardFragment uses them. The
 * back press path records a cancellation for flows 2 and 3, then finishes with a user-cancelled
 * error. Any result from a screen started for a result is handed straight back to this activity's
 * caller, and the activity closes.
 */
package com.alralin.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.ErrorResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityCardBinding
import o.AuthTracker
import o.CardFragments
import o.ToolbarLayoutBinding

/**
 * Main Card payment activity that handles initial card info, save card,
 * and ACS flows in a single activity with fragment navigation.
 */
internal class CardActivity: BaseActivity<ActivityCardBinding>() {
    private val flow by lazy {
        intent.getSerializableExtra(FLOW)?.toString() ?: ""
    }
    /**
     * Only the ACS builder puts this extra, so it is empty in flows 1 and 2; it is read only when
     * flow 3 builds its fragment.
     */
    private val cardToken by lazy {
        intent.extras?.getString(CARD_TOKEN) ?: ""
    }
    /**
     * These request codes go into the fragments, but onActivityResult forwards every result
     * without comparing codes.
     */
    private val saveCardRequestCode = 987
    private val tokenRequestCode = 654
    private var cardFlow = 0
    private var base64Request = ""
    private var checksum = ""

    override val bindingInflater: (LayoutInflater) -> ActivityCardBinding = ActivityCardBinding::inflate

    override fun toolbarLayout(): ToolbarLayoutBinding
        = binding.toolbarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readExtras()
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showCardFragment()
        }
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupViews()
    }

    private fun readExtras() {
        val extras = intent.extras ?: return
        cardFlow = extras.getInt(CARD_FLOW, 0)
        // A missing key leaves the field as an empty string rather than null.
        if (extras.containsKey(BASE64_REQUEST)) {
            base64Request = extras.getString(BASE64_REQUEST, "")
        }
        if (extras.containsKey(CHECKSUM)) {
            checksum = extras.getString(CHECKSUM, "")
        }
    }

    private fun showCardFragment() {
        // Flows 1 and 2 commit their fragment right away; the ACS flow is committed below.
        val fragment: Fragment? = when (cardFlow) {
            1 -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CardFragments.createInitialFragment(base64Request, checksum))
                    .commit()
                null
            }

            2 -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CardFragments.createSaveCardFragment(base64Request, checksum, saveCardRequestCode))
                    .commit()
                null
            }

            // Only this branch returns a fragment, and the block below commits it. Any other flow
            // value, including 0 when the extra is missing, leaves the container empty.
            3 -> CardFragments.createAcsFragment(base64Request, checksum, tokenRequestCode, cardToken)
            else -> null
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and data pass through unchanged, so the caller sees exactly what the
        // started screen returned.
        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        // An empty back stack means the first screen is showing, so back leaves the whole flow.
        // Flow 1 records no analytics event here.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (cardFlow == 2) {
                AuthTracker.track(base64Request.asAuthModel(), CardTransactionType.SAVE_CARD_AND_PAY, PaymentStatus.CANCELLED)
            } else if (cardFlow == 3) {
                AuthTracker.track(base64Request.asAuthModel(), CardTransactionType.ACS, PaymentStatus.CANCELLED)
            }
            finishWithErrorResult(ErrorResult.userCancelled())
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val FLOW = "flow"
        private const val BASE64_REQUEST = "base64_request"
        private const val CHECKSUM = "checksum"
        private const val CARD_FLOW = "card_flow"

        private const val CARD_TOKEN = "card_token"
        /**
         * For example, an intent from this builder carries card_flow 1, so showCardFragment
         * commits the initial card fragment.
         */
        fun createInitialIntent(context: Context, base64Request: String, checksum: String): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra(CARD_FLOW, 1)
                putExtra(BASE64_REQUEST, base64Request)
                putExtra(CHECKSUM, checksum)
            }
        }

        fun createSaveCardIntent(context: Context, base64Request: String, checksum: String): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra(CARD_FLOW, 2)
                putExtra(BASE64_REQUEST, base64Request)
                putExtra(CHECKSUM, checksum)
            }
        }

        fun createAcsIntent(context: Context, base64Request: String, checksum: String, cardToken: String): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra(CARD_FLOW, 3)
                putExtra(BASE64_REQUEST, base64Request)
                putExtra(CHECKSUM, checksum)
                putExtra(CARD_TOKEN, cardToken)
            }
        }
    }
}
