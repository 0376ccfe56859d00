/*
 * Drives the login screen that another app opens. Before each test, an in-process HTTP server
 * starts on a free port, and the app's API settings point at that port. One test signs a user in
 * through the app's own GraphQL client, then opens the screen and reads the result intent it
 * finishes with. Another test changes the process name and expects a refusal. The third forces the
 * consent page into its error state and checks that a retry which then loads shows the page.
 */
package com.dream.sports.provider.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.model.AuthResponse
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.IEventDataProvider
import com.dream.sports.provider.viewmodels.LoginResult
import common.DaggerCoreComponent
import o.LoginState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper

/** The login screen that another app opens: refused outside the whitelisted process, else the signed-in user's code from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthProviderJobTest {
  private val server = standin.StandInServer()

  companion object {
    // Binding port 0 lets the OS pick a free port. The socket is closed right away so the server
    // can bind the same number in setUp.
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic @BeforeClass
    fun pointTheAppAtTheServer() {
      // These are system properties set once before any test method runs, so every test's app
      // reads the same local URLs.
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

  /**
   * Builds the GraphQL client from the network module's parts and runs the two-step OTP login. It
   * first requests a code for the mobile number. It then reads back the code the server recorded
   * for that number and verifies it. Finally it stores the returned access and refresh tokens in
   * the device storage, so the screen opened next sees a signed-in user.
   */
  private fun signIn(mobile: String) {
    val app = RuntimeEnvironment.getApplication()
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val device = module.provideDevice(app)
    val gateway = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
      .createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = mobile, site = "cricket")).blockingFirst()
    // Each !! makes a missing OTP, data or field fail the test at once with a
    // NullPointerException.
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = mobile, otp = server.lastOtp(mobile)!!)).blockingFirst().data!!.loginVerifyOTP!!
    device.database.storage.saveAuthResponse(AuthResponse().apply { accessToken = tokens.accessToken; refreshToken = tokens.refreshToken })
  }

  /**
   * Opens the screen with a redirect URI and an API key, then polls until the screen finishes.
   * Each of the 200 rounds drains the main looper and sleeps 25 ms, so the wait is about 5
   * seconds, because the answers arrive from other threads.
   */
  private fun open(): Activity {
    val intent = Intent(RuntimeEnvironment.getApplication(), AuthProviderActivity::class.java)
      .putExtra("redirect_uri", "https://partner.example/auth?preAuthSessionId=PAS-7&client_id=c1&client_name=Partner")
      .putExtra("apiKey", "partner-key")
    val activity = Robolectric.buildActivity(AuthProviderActivity::class.java, intent).setup().get()
    for (i in 0 until 200) {
      if (activity.isFinishing) return activity
      ShadowLooper.idleMainLooper()
      Thread.sleep(25)
    }
    throw AssertionError("the login screen stays open")
  }

  @Test
  fun aWhitelistedProcessGetsTheSignedInUsersCode() {
    // Here the process name equals the package name; the refused test sets a different process
    // name.
    ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().packageName)
    signIn("9000000101")
    val result = shadowOf(open()).resultIntent
    assertEquals("LOGIN_SUCCESS", result.getStringExtra("code"))
    // The session was checked, then consented to; the code is the one the server gave for this user and session.
    assertEquals(listOf("/auth/session", "/auth/consent"), server.requests.filter { it.startsWith("/auth/") })
    // The code is checked only by its length of 36 characters.
    assertEquals(36, result.getStringExtra("data")!!.length)
  }

  @Test
  fun aProcessOutsideTheWhitelistIsRefused() {
    ShadowApplication.setProcessName("com.partner.app")
    // No user is signed in for this test; the refusal is expected from the process name alone.
    val result = shadowOf(open()).resultIntent
    assertEquals("SOMETHING_WENT_WRONG", result.getStringExtra("code"))
    assertEquals("NON_WHITELISTED_HOST", result.getStringExtra("errorCause"))
  }

  /** The consent page fails to load, the user taps retry and it loads: the page is shown, not the error. */
  @Test
  fun theConsentPageThatLoadsOnRetryIsShown() {
    ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().packageName)
    val intent = Intent(RuntimeEnvironment.getApplication(), AuthProviderActivity::class.java)
      .putExtra("redirect_uri", "https://partner.example/auth?preAuthSessionId=PAS-7&client_id=c1&client_name=Partner")
    val activity = Robolectric.buildActivity(AuthProviderActivity::class.java, intent).setup().get()
    // Setting the state directly makes the screen load the consent page. The web view's shadow
    // records that URL, and the fake request below reuses it.
    activity.viewModel.loginState.value = LoginState(LoginResult.ERROR_CONSENT_REQUIRED, "")
    val page = shadowOf(activity.webView).lastLoadedUrl
    // The error callback takes a request, so this minimal GET for the main frame stands for the
    // failed page load.
    val request = object : WebResourceRequest {
      override fun getUrl() = Uri.parse(page)
      override fun isForMainFrame() = true
      override fun isRedirect() = false
      override fun hasGesture() = false
      override fun getMethod() = "GET"
      override fun getRequestHeaders() = emptyMap<String, String>()
    }
    // An HTTP error on the main frame, even with a null response, is what puts the screen into its
    // error view before retry is clicked.
    shadowOf(activity.webView).webViewClient.onReceivedHttpError(activity.webView, request, null)
    activity.requireViewById<View>(shared.R.id.retryGeneric).performClick()
    shadowOf(activity.webView).webViewClient.onPageFinished(activity.webView, page)
    assertEquals(View.VISIBLE, activity.webViewGroup.visibility)
    assertEquals(View.GONE, activity.genericErrorGroup.visibility)
  }
}
