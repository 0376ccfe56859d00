/*
 * Checks the games store that the home screen fills on start. Each test clears the stored game
 * data first, builds the home, then polls the main looper until football is indexed. The tests
 * cover the fetched list and the active game, a second store that reads the games back from the
 * device, the games shipped with the app when nothing is listening on the port, and the fallback
 * to the default game for an unknown stored selection.
 */
package com.app.dream11.network

import android.os.Looper
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.ReactHomeActivity
import common.DeviceInitializer
import common.PreferenceKeys
import o.GameConfigManager
import o.ResourceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The games' store (o.GameConfigManager) as the home screen's start fills it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GamesJobTest {
  private val server = standin.StandInServer()

  companion object {
    /** Set before the test's application is made: its start-up builds the app's clients with the URLs of that moment. */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
    }
  }

  @After
  fun tearDown() = server.stop()

  @Test
  fun theHomeFetchesTheGamesSelectsTheFirstAndTheNextStoreReadsThemFromTheDevice() {
    server.start(port)
    val app = RuntimeEnvironment.getApplication()
    val storage = DeviceInitializer.init(app).database.storage
    storage.setString("game_config_new", "")
    storage.setString(PreferenceKeys.SELECTED_WLS_ID, "")
    Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
    val store = ServiceFactory.getInstance().gameConfigService.get()
    // The 10-second deadline limits the polling. The loop waits for both the device copy and the
    // indexed football entry, because the assertions below need both.
    val deadline = System.currentTimeMillis() + 10000
    while ((storage.getString("game_config_new", "").isEmpty() || store.getGameBySlug("football") == null)
        && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
    }
    assertEquals(listOf("cricket", "football"), store.games.map { it.wlsSlug })
    assertEquals("cricket", ServiceFactory.getInstance().provider.activeGameConfig.wlsSlug)

    // A new store with no way to the server has the games kept on the device.
    val next = GameConfigManager(common.HttpClient(null, null), ResourceProvider(app), DeviceInitializer.init(app).database)
    // This second wait reuses the first deadline, so the two waits share 10 seconds in total. It
    // sleeps instead of idling the looper because the new store loads on a background scheduler.
    while (next.getGameBySlug("football") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
    // The store indexed the game as football, so this uppercase lookup shows that the slug match
    // ignores letter case.
    assertEquals("2", next.getGameBySlug("FOOTBALL")?.wlsId)
  }

  @Test
  fun withTheServerOutOfReachAndNoGamesOnTheDeviceTheHomeHasTheGamesShippedWithTheApp() {
    val storage = DeviceInitializer.init(RuntimeEnvironment.getApplication()).database.storage
    storage.setString("game_config_new", "")
    Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
    val store = ServiceFactory.getInstance().gameConfigService.get()
    val deadline = System.currentTimeMillis() + 10000
    while (store.getGameBySlug("football") == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
    }
    assertEquals(listOf("cricket", "football"), store.games.map { it.wlsSlug })
  }

  @Test
  fun aStoredGameThatIsNotShippedFallsBackToTheDefaultGame() {
    val app = RuntimeEnvironment.getApplication()
    val database = DeviceInitializer.init(app).database
    database.storage.setString("game_config_new", "")
    // The selected id 99 is not among the shipped games; the expected 1 below is the default
    // game's id.
    database.storage.setString(PreferenceKeys.SELECTED_WLS_ID, "99")
    // The store's background load waits, so no game is indexed when the selected one is asked for.
    val hold = java.util.concurrent.CountDownLatch(1)
    o.SchedulerProvider.instance().post { hold.await() }
    // The finally block releases the latch even when the assertion fails, so the blocked scheduler
    // task always ends.
    try {
      val store = GameConfigManager(common.HttpClient(null, null), ResourceProvider(app), database)
      assertEquals("1", store.selectedGame?.wlsId)
    } finally {
      hold.countDown()
    }
  }
}
