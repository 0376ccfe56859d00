package com.app.dream11.network

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature
import common.AppController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's prefetch (PrefetchFeature on the app's services) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrefetchJobTest {
  private val server = standin.StandInServer()

  @After
  fun tearDown() = server.stop()

  @Test
  fun theActiveGamesMatchesArePrefetchedAndAChangedFlagIsSeen() {
    val port = server.start()
    System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
    System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    AppController().fetchSettings().blockingFirst()
    val provider = ServiceFactory.getInstance().getServiceProvider()
    val prefetch = PrefetchFeature(provider, DataHolderFactory.getInstance().provider)

    val site = prefetch.getShmeUpcomingMatchesQuery().blockingFirst().data.site
    assertEquals(listOf("IND vs AUS", "ENG vs NZ", "SA vs PAK"), site.matches.edges.map { it.name })
    prefetch.getOffersQuery(false).blockingFirst()
    assertFalse(prefetch.hasChanged())

    // A feature flag that the prefetch read changes before the home shows its data.
    provider.getAppService().device.storage.userPreferences.putBoolean("ff_should_show_ds_widget", true)
    assertTrue(prefetch.hasChanged())
  }
}
