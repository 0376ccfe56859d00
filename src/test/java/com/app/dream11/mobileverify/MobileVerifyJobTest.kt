package com.app.dream11.mobileverify

import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.di.module.NetworkModule
import android.content.ContextWrapper
import android.widget.EditText
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11Pro.R
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.IEventDataProvider
import common.DaggerCoreComponent
import common.PresenterInjector
import o.MobileVerifyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import o.ConfirmDialog

/**
 * The mobile-verification sheet's presenter, as PresenterInjector builds it for the sheet, sends
 * an OTP to the typed number and verifies it against the stand-in server (the home then asks no
 * more); the home's sheet binds its page; the sheet's logout signs the user out on this device; a
 * session the server refuses (401) has the screen in front ask the user to sign in again.
 */
@RunWith(RobolectricTestRunner::class)
class MobileVerifyJobTest {
  private val server = standin.StandInServer()

  companion object {
    /** Set before the test's application is made: its start-up builds the app's clients with the URLs of that moment. */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
      System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    }
  }

  @Before
  fun setUp() {
    server.start(port)
  }

  @After
  fun tearDown() = server.stop()

  private fun signIn(mobile: String) {
    val app = RuntimeEnvironment.getApplication()
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val device = module.provideDevice(app)
    val client = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
    val gateway = client.createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = mobile, site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = mobile, otp = server.lastOtp(mobile)!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    device.database.storage.saveAuthResponse(AuthResponse().apply {
      accessToken = tokens.accessToken
      refreshToken = tokens.refreshToken
    })
  }

  private fun awaitEvent(events: List<Any?>, type: Int) {
    for (i in 0 until 200) {
      ShadowLooper.idleMainLooper()
      if (events.any { it is MobileVerifyEvent && it.eventType() == type }) return
      Thread.sleep(25)
    }
    throw AssertionError("no view event $type in $events")
  }

  @Test
  fun anOtpSentToTheTypedNumberVerifiesIt() {
    signIn("9000000101")
    // The home's start syncs the app's settings: the games, the first active (the OTP is asked for its site).
    common.AppController().fetchSettings().blockingFirst()
    val presenter = PresenterInjector.mobileVerifyPresenterProvider().invoke()
    val events = java.util.Collections.synchronizedList(ArrayList<Any?>())
    presenter.onResume({}, {}, {}, {}, {}, {}, { events.add(it) })
    presenter.onStart(null)

    presenter.pageVM.mobileNumber.set("+919111111111")
    presenter.onVerifyNowClicked()
    awaitEvent(events, 4)
    assertTrue(presenter.isOtpComplete())

    // The OTP counts only once the terms are accepted.
    presenter.changeCheckBoxStatus(presenter.pageVM)
    presenter.onOTPCompleted(server.lastOtp("9111111111", 101))
    awaitEvent(events, 1)
    val prefs = DreamApplication.getInstance().userPrefs
    assertEquals("9111111111", prefs.getString("mobile_number"))

    // A verified user is not asked again by the home.
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    home.showUpdateIfRequired()
    ShadowLooper.idleMainLooper()
    assertTrue(home.supportFragmentManager.fragments.none { it is MobileVerifyBottomSheet })

    // The home's sheet inflates its layout through the app's binding mapper and binds its page.
    home.showMobileVerify()
    ShadowLooper.idleMainLooper()
    val sheet = home.supportFragmentManager.fragments.filterIsInstance<MobileVerifyBottomSheet>().last()
    val number = sheet.requireView().findViewById<EditText>(R.id.mobileNumberInput)!!
    assertEquals("+91", number.text.toString())
    number.setText("+919222222222")
    assertEquals("+919222222222", sheet.getPresenter().pageVM.mobileNumber.get())
  }

  @Test
  fun aResendThatCannotReachTheServerShowsAnError() {
    signIn("9000000101")
    val presenter = PresenterInjector.mobileVerifyPresenterProvider().invoke()
    presenter.onResume({}, {}, {}, {}, {}, {}, {})
    presenter.pageVM.mobileNumber.set("+919111111111")
    server.stop()
    presenter.resendOTP()
    for (i in 0 until 200) {
      ShadowLooper.idleMainLooper()
      if (presenter.pageVM.errorMessage.get() != null) break
      Thread.sleep(25)
    }
    assertTrue(presenter.pageVM.errorMessage.get() != null)
  }

  @Test
  fun theSheetsLogoutSignsTheUserOutOnThisDevice() {
    signIn("9000000102")
    val storage = DreamApplication.getInstance().device.database.storage
    assertTrue(!storage.getAccessToken().isNullOrBlank())
    val presenter = PresenterInjector.mobileVerifyPresenterProvider().invoke()
    presenter.onResume({}, {}, {}, {}, {}, {}, {})
    presenter.logout()
    assertTrue(storage.getAccessToken().isNullOrBlank())
  }

  @Test
  fun aSessionTheServerRefusesAsksTheUserToSignInAgain() {
    Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
    DreamApplication.getInstance().device.database.storage.putString("access_token", "no-longer-known")
    val presenter = PresenterInjector.mobileVerifyPresenterProvider().invoke()
    presenter.onResume({}, {}, {}, {}, {}, {}, {})
    // The sheet reads the profile again after a failed OTP; the server answers 401.
    presenter.onOTPApiFail("MG307")
    for (i in 0 until 200) {
      ShadowLooper.idleMainLooper()
      if (ShadowDialog.getLatestDialog() is ConfirmDialog) break
      Thread.sleep(25)
    }
    assertTrue(ShadowDialog.getLatestDialog() is ConfirmDialog && ShadowDialog.getLatestDialog().isShowing)
  }

  /** The screen is rebuilt while it asks; a session refused again asks on the new screen. */
  @Test
  fun aSessionRefusedAgainAfterTheScreenIsRebuiltAsksOnTheNewScreen() {
    val first = Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
    DreamApplication.getInstance().device.database.storage.putString("access_token", "no-longer-known")
    common.NetworkEventHandler.getInstance().onSessionExpired()
    first.pause().stop().destroy()
    val second = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    common.NetworkEventHandler.getInstance().onSessionExpired()
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(dialog is ConfirmDialog && dialog.isShowing && (dialog.context as ContextWrapper).baseContext === second)
  }
}
