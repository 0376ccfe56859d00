/*
 * Builds each UPI fragment with its no-argument constructor and then gives it an argument object
 * holding the request, checksum, request code and collect availability. Callers get the fragment
 * back already configured.
 */
package core

import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.ui.upi.UPICollectFragment
import com.alralin.ui.upi.UPIIntentFragment

/** Makes the UPI options screen's fragments with their arguments. */
object UpiFragmentFactory {
    /**
     * Visible only inside this module, unlike newCollectFragment.
     */
    internal fun newIntentFragment(
        base64Request: String, checksum: String, upiApps: ArrayList<UpiApp>,
        upiCollectAvailability: UpiCollectAvailability, requestCode: Int
    ): UPIIntentFragment = UPIIntentFragment().apply {
        // The intent fragment also takes the app list. The argument object's order differs from
        // this method's parameters, with apps before requestCode.
        applyArguments(FragmentArguments.UpiIntentArguments(base64Request, checksum, upiApps, requestCode, upiCollectAvailability))
    }

    fun newCollectFragment(
        base64Request: String, checksum: String, upiCollectAvailability: UpiCollectAvailability, requestCode: Int
    ): UPICollectFragment = UPICollectFragment().apply {
        // The collect fragment gets no app list and is set up through initFromArguments rather
        // than applyArguments.
        initFromArguments(PaymentArguments.UpiCollect(base64Request, checksum, requestCode, upiCollectAvailability))
    }
}
