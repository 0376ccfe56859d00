/*
 * Opens the home with an offers deep link for a signed-out user and follows the intent it starts
 * to the FC login loader screen. Then it sends two signals by hand, a React CONTENT_APPEARED
 * marker and an FC_LOGIN_COMPLETED feature update, and checks the loader and its screen after each
 * one. The main looper is idled after each build, so that posted work has run before the started
 * intent or the fragment is read.
 */
package com.app.dream11.fclogin

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.app.dream11.core.event.EventType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import common.FeatureProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The FC login loader, as a signed-out user's FC offers link opens it: the loader stays over the
 * React screen until React draws it, and the screen closes once the FC login completes.
 */
@RunWith(RobolectricTestRunner::class)
class FCLoginLoaderJobTest {

    @Test
    fun anOffersLinkOpensTheLoaderWhichClosesOnTheFcLogin() {
        val app = RuntimeEnvironment.getApplication() as DreamApplication
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fantasyapp://open?url=https%3A%2F%2Fwww.fantasyapp.example%2Falneren%2Foffers"))
            .setClassName(app, ReactHomeActivity::class.java.name)
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(FCLoginLoaderActivity::class.java.name, opened.component!!.className)
        assertEquals(FlowStates.FC_LOGIN_LOADER, (opened.getSerializableExtra("Flow_State") as FlowState).flowState)

        // The loader screen is built from the exact intent the home started, so it receives the
        // same Flow_State extra that was checked above.
        val loaderScreen = Robolectric.buildActivity(FCLoginLoaderActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = loaderScreen.supportFragmentManager.findFragmentByTag("FcLoginLoader") as D11FCLoginLoaderFragment
        // indexOfChild returns -1 for a view that is not a direct child, so a result of zero or
        // more means the progress layout is attached to the root view.
        assertTrue(fragment.rootView.indexOfChild(fragment.progressBarLayout) >= 0)

        // React has drawn the screen's first content: the loader goes.
        ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED, "FcLoginLoader", 1)
        assertEquals(View.GONE, fragment.progressBarLayout.visibility)
        // The marker both hides the layout and detaches it from the root, so the visibility check
        // and the -1 from indexOfChild are two separate checks.
        assertEquals(-1, fragment.rootView.indexOfChild(fragment.progressBarLayout))

        // The completion event finishes the loader screen and stores clearDeeplink; the check
        // reads it with a default of false, so only a stored true passes.
        FeatureProvider.current().featureUpdatePublisher().postFeatureUpdate(FeatureUpdate(EventType.FC_LOGIN_COMPLETED))
        assertTrue(loaderScreen.isFinishing)
        assertTrue(app.getDeviceInfo().getStorage().getUserPreferences().getBoolean("clearDeeplink", false))
    }
}
