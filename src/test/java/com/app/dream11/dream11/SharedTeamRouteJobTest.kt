/*
 * Builds the home with a shared-team bundle as its params extra, then reads the activities the
 * home started until it finds the React screen. It checks that the route is set, that matchId
 * passes through unchanged, and that the bundle's channelUrl key reaches the screen as
 * sharedTeamChannelUrl.
 */
package com.app.dream11.dream11

import android.content.Intent
import android.os.Bundle
import com.garmeza.react.D11ReactActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A shared team opened on the home screen starts the React team preview: its screen gets the route
 * and the params as one bundle (o.ReactRouteNavigator, o.RouteBundles).
 */
@RunWith(RobolectricTestRunner::class)
class SharedTeamRouteJobTest {
  @Test
  fun aSharedTeamOpensTheTeamPreviewWithItsParams() {
    val shared = Bundle().apply {
      putString("flowStateName", "TEAM_PREVIEW_SHARED_TEAM")
      putString("matchId", "77")
      putString("channelUrl", "group_1")
    }
    val intent = Intent(RuntimeEnvironment.getApplication(), ReactHomeActivity::class.java).putExtra("params", shared)
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java, intent).setup().get()

    // Each nextStartedActivity call takes one intent off the shadow's queue, so the loop skips
    // anything the home started before the React screen; if the queue runs out, started is null
    // and the !! fails the test.
    var started: Intent? = shadowOf(home).nextStartedActivity
    while (started != null && started.component?.className != D11ReactActivity::class.java.name) {
      started = shadowOf(home).nextStartedActivity
    }
    assertEquals("TeamPreview", started!!.getStringExtra("route"))
    val params = started.getBundleExtra("params")!!
    assertEquals("77", params.getString("matchId"))
    assertEquals("group_1", params.getString("sharedTeamChannelUrl"))
  }
}
