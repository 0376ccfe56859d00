package com.app.dream11.network

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.IEventDataProvider
import common.DaggerCoreComponent
import com.garmeza.infra.graphql.models.GraphQLError
import common.MessagePool
import o.NotifyEvent
import o.UserDataNotifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The user's session as the app makes it (ServiceFactory), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserSessionJobTest {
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

  @After
  fun tearDown() = server.stop()

  @Test
  fun theSessionRenewsItsTokenOnceLoadsTheUserAndLogsOutEverywhere() {
    server.start(port)
    val app = RuntimeEnvironment.getApplication()
    // the home screen is up (it starts React Native, which the logout tells)
    org.robolectric.Robolectric.buildActivity(com.app.dream11.dream11.ReactHomeActivity::class.java).setup()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val device = module.provideDevice(app)
    val gateway = module.provideGraphQLClient(module.provideFactory(infrastructure),
        module.createNetworkClient(device, infrastructure), device).createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = server.lastOtp("9000000101")!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    device.database.storage.saveAuthResponse(AuthResponse().apply {
      userId = 101
      accessToken = tokens.accessToken
      refreshToken = tokens.refreshToken
    })
    val session = ServiceFactory.getInstance().session

    // The refresh token is spent on the first renewal; the session keeps only the new access token.
    val renewed = session.refreshAccessToken()
    assertNotEquals(tokens.accessToken, renewed)
    assertEquals(renewed, session.getAccessToken())
    assertNull(session.refreshAccessToken())

    // With the user's data not loaded, the session loads it with the renewed token.
    session.checkSessionAndLogout()
    val loaded = UserDataNotifier.updates().filter { it.accessToken == renewed }.timeout(20, TimeUnit.SECONDS).blockingFirst()
    assertEquals(101, loaded.userId)
    assertEquals(1250.5, loaded.userData!!["currentAccountBalance"])
    assertEquals("1250.5", device.database.storage.getString("user_current_balance"))

    val heard = mutableListOf<NotifyType>()
    ServiceFactory.getInstance().messagePool.subscribe(NotifyType.LOG_OUT, object : MessagePool.Listener<NotifyEvent> {
      override fun onMessage(message: NotifyEvent) { heard += message.notifyType }
    })
    assertTrue(session.logOutUser().blockingFirst())
    assertEquals(listOf(NotifyType.LOG_OUT), heard)
    assertEquals("", session.getAccessToken())
    // Signed out everywhere: the server refuses the token it renewed.
    device.database.storage.saveAuthResponse(AuthResponse().apply { accessToken = renewed })
    val error = try { ServiceFactory.getInstance().httpClient.get().graphQlApi.fetchMeData().blockingFirst(); null }
        catch (e: GraphQLError) { e }
    assertEquals(401, error?.errorHttpCode)
  }

  @Test
  fun aUserWhomTheDeviceStillKnowsButTheStorageLostIsSignedOut() {
    val session = ServiceFactory.getInstance().session
    val heard = mutableListOf<NotifyType>()
    ServiceFactory.getInstance().messagePool.subscribe(NotifyType.LOG_OUT, object : MessagePool.Listener<NotifyEvent> {
      override fun onMessage(message: NotifyEvent) { heard += message.notifyType }
    })
    session.refreshSessionIfNeeded()
    assertEquals(emptyList<NotifyType>(), heard)
    // The device's analytics know user 101, the app's storage holds no user.
    session.saveAuthResponse(AuthResponse().apply { userId = 101 })
    assertEquals("101", session.getDeviceUserId())
    session.refreshSessionIfNeeded()
    assertEquals(listOf(NotifyType.LOG_OUT), heard)
    assertNull(session.getDeviceUserId())
  }
}
