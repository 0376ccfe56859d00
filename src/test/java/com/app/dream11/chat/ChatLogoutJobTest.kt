/*
 * Robolectric test of the logout that React's JS triggers through the bridge. The test signs a
 * user in against a local GraphQL server through the app's own network module and saves the
 * tokens. It waits for the home's client-config prefetch, then overwrites the config to turn on
 * the chat SDK and connects the chat until it is open. It then calls the bridge's logout with a
 * promise backed by a future. Finally, it checks that the chat is closed, that the chat
 * credentials, the session and the server-side token are all gone, and that the old token is
 * refused.
 */
package com.app.dream11.chat

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.react.Dream11ReactBridge
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.garmeza.infra.graphql.models.GraphQLError
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import common.DaggerCoreComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * JS's logout (Dream11ReactBridge.logout, through o.SettingsManager): the chat logs out first (disconnected,
 * its credentials gone), then the user is signed out on the server and on the device.
 */
@RunWith(RobolectricTestRunner::class)
class ChatLogoutJobTest {
  companion object {
    /**
     * Opening a server socket on port 0 and closing it yields a port that was free at that moment;
     * it is computed once per class so the properties and the server share it.
     */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic
    @BeforeClass
    fun pointTheAppAtTheServer() {
      // The system properties are set before any test in the class runs, so every client the test
      // builds later targets the local server.
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
      System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    }
  }

  private val server = standin.StandInServer()

  @After
  fun tearDown() {
    server.stop()
    // The SDK's static initialized flag is reset by reflection, so the next test's connect
    // initialises the SDK again instead of reusing this test's state.
    SendbirdChat::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
  }

  /** The main looper runs (the chat answers on it) until [done], for a minute at most. */
  private fun idleUntil(done: () -> Boolean) {
    // The sleep between idles lets other threads post their results. On timeout the loop just
    // returns, so the assertion that follows reports the failure.
    val end = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
  }

  @Test
  fun theLogoutLogsTheChatOutThenTheUser() {
    server.start(port)
    // Emptying the stored config first lets the later wait for a non-empty value detect the home's
    // own prefetch.
    DataHolderFactory.getInstance().provider.device.storageProvider.storage.setClientConfigData("")
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    val app = RuntimeEnvironment.getApplication()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val device = module.provideDevice(app)
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    // The identity transformer passes the executor through unchanged.
    val gateway = module.provideGraphQLClient(module.provideFactory(infrastructure),
        module.createNetworkClient(device, infrastructure), device).createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
    // The server issues the OTP, and lastOtp reads back the last code sent to that number, which
    // completes the login without an SMS.
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = server.lastOtp("9000000101")!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    device.database.storage.saveAuthResponse(AuthResponse().apply {
      userId = 101; accessToken = tokens.accessToken; refreshToken = tokens.refreshToken
    })
    val storage = device.database.storage
    // the home stores the server's client config (its prefetch); the chat's switch is set over it
    idleUntil { storage.getClientConfigData().isNotEmpty() }
    // Writing after the prefetch has landed keeps the prefetch from replacing the switch
    // afterwards.
    storage.setClientConfigData("""{"can_sendbird_SDKInitialised": true}""")
    // the chat signs in as the app does (its credentials from the server)
    val connecting = ServiceFactory.getInstance().chatFeature.connectChat().subscribe({}, {})
    idleUntil { SendbirdChat.getConnectionState() == ConnectionState.OPEN }
    // The subscription is only needed until the connection opens; errors are swallowed, so a
    // failed connect shows up as the state assertion failing.
    connecting.dispose()
    assertEquals(ConnectionState.OPEN, SendbirdChat.getConnectionState())

    val answer = CompletableFuture<Any?>()
    // The promise resolves the future with the first value passed to resolve, and rejects it with
    // the rejection's text wrapped in an Exception.
    Dream11ReactBridge(ReactApplicationContext(home)).logout(
        PromiseImpl({ answer.complete(it.firstOrNull()) }, { answer.completeExceptionally(Exception(it.toString())) }))
    idleUntil { answer.isDone }
    // The future is already done, so a zero timeout only reads the result; a rejection would
    // surface here as an ExecutionException.
    assertEquals(true, answer.get(0, TimeUnit.SECONDS))

    assertEquals(ConnectionState.CLOSED, SendbirdChat.getConnectionState())
    assertEquals("", storage.getString("sb_user_id", ""))
    assertEquals("", storage.getString("sb_user_token", ""))
    assertEquals("", ServiceFactory.getInstance().session.getAccessToken())
    // signed out on the server too: it refuses the old token
    storage.saveAuthResponse(AuthResponse().apply { accessToken = tokens.accessToken })
    // The try yields null when the call succeeds, which makes the 401 assertion fail; a
    // GraphQLError is kept so its HTTP code can be compared.
    val error = try { ServiceFactory.getInstance().httpClient.get().graphQlApi.fetchMeData().blockingFirst(); null }
        catch (e: GraphQLError) { e }
    assertEquals(401, error?.errorHttpCode)
  }
}
