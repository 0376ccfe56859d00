package com.app.dream11.dream11

import com.app.dream11.mobileverify.MobileVerifyBottomSheet
import common.AppController
import common.FlagsFetcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The home's update check on the app's own update screen (common.VersionUpdateHelper on
 * ServiceFactory's version bridge), which the server's custom_update_screen flag picks: while the
 * installed version is the server's latest, the home asks for the mobile verification; once the
 * server offers a newer one, the update is offered instead.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateJobTest {
  private val server = standin.StandInServer()

  companion object {
    /**
     * The server's port, set before the test's application is made: the app builds its HTTP client
     * as it starts (on its background start-up work), before the test's own lines run.
     */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic
    @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
    }

    @JvmStatic
    @org.junit.AfterClass
    fun forgetTheServer() {
      System.clearProperty("api.baseUrl")
    }
  }

  @After
  fun tearDown() = server.stop()

  @Test
  fun aNewerVersionIsOfferedInsteadOfTheMobileVerification() {
    server.start(port)
    val app = RuntimeEnvironment.getApplication()
    AppController().fetchSettings().blockingFirst()
    val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
    installed.versionCode = 2

    // the home's start fetches the flags: the stand-in's data hands out custom_update_screen
    val fetched = FlagsFetcher.INSTANCE.fetchResults().filter { it == "fetchSuccess" }.firstElement().test()
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    fetched.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertValueCount(1)
    home.onHomeReady()
    fun sheets() = home.supportFragmentManager.fragments.count { it is MobileVerifyBottomSheet }
    val deadline = System.currentTimeMillis() + 5000
    while (sheets() == 0 && System.currentTimeMillis() < deadline) {
      Thread.sleep(20)
      ShadowLooper.idleMainLooper()
    }
    assertEquals(1, sheets())

    installed.versionCode = 1
    home.onHomeReady()
    ShadowLooper.idleMainLooper()
    assertEquals(1, sheets())
  }
}
