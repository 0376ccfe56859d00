/*
 * Runs the app's GraphQL operations end to end against a local server, with the device, network
 * client and gateway built by NetworkModule the same way the app builds them. setUp starts the
 * server, points the api.baseUrl and api.graphqlUrl properties at its port, and then builds the
 * clients. signIn completes the two-step OTP login and stores the access token on the device, so
 * later queries are authenticated. Errors come back as GraphQLError through failure(). One test
 * builds its own NetworkClient to watch the token callback. The last test subscribes over a local
 * WebSocket server.
 */
package com.app.dream11.network

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.graphql.api.AccountQuery
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.core.service.graphql.api.LoginWithAuthCodeQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockListQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.bayonet.OnLeaderBoardEventSubscription
import com.apollographql.apollo.ApolloSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.garmeza.infra.graphql.models.GraphQLError
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.IEventDataProvider
import common.ApiUrls
import com.app.dream11.model.AuthResponse
import common.DaggerCoreComponent
import common.Device
import common.GraphQlClientProvider
import o.ApolloGraphQlGateway
import o.CallbackInterceptor
import o.NetworkClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The GraphQL jobs, run through the client and gateway that NetworkModule builds, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GraphQlJobsTest {
  /**
   * JUnit makes a new instance for each test method, so each test gets its own server object.
   * setUp starts it and tearDown stops it.
   */
  private val server = standin.StandInServer()
  private lateinit var device: Device
  /**
   * Built with an identity lambda given to createExecutor; the tests catch the GraphQLError that
   * its blocking calls throw.
   */
  private lateinit var gateway: ApolloGraphQlGateway<Throwable>

  @Before
  fun setUp() {
    // Set before NetworkModule builds the network client and gateway below, so those clients
    // address the port that start() returned.
    val port = server.start()
    System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
    System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    val app = RuntimeEnvironment.getApplication()
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val module = NetworkModule(app, object : IEventDataProvider {})
    device = module.provideDevice(app)
    val network = module.createNetworkClient(device, infrastructure)
    // The same device is passed to the client, so the headers of its requests come from the
    // storage that keep() writes to.
    gateway = module.provideGraphQLClient(module.provideFactory(infrastructure), network, device).createExecutor { it }
  }

  /** Keeps the access token on the device, where the app's request headers read it. */
  private fun keep(accessToken: String) =
      device.database.storage.saveAuthResponse(AuthResponse().apply { this.accessToken = accessToken })

  @After
  fun tearDown() = server.stop()

  /**
   * The default number signs in as user 101, which the tests below assert. The refresh token in
   * the returned pair is used by refreshTokenGivesNewTokensOnce.
   */
  private fun signIn(mobile: String = "9000000101"): LoginVerifyOTPMutation.LoginVerifyOTP {
    val sent = gateway.mutate(LoginGetOTPMutation(mobile = mobile, site = "cricket")).blockingFirst()
    // successful is a String, so it is compared with "true". A failed send stops the test here
    // rather than at lastOtp.
    assertEquals("true", sent.data!!.loginGetOTP.successful)
    // lastOtp reads the code the server issued for this number; !! fails fast if no OTP was
    // issued.
    val otp = server.lastOtp(mobile)!!
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = mobile, otp = otp)).blockingFirst()
        .data!!.loginVerifyOTP!!
    // Stored before returning, so the caller's next query already carries the token.
    keep(tokens.accessToken)
    return tokens
  }

  /**
   * If call returns normally, the AssertionError is not a GraphQLError, so it escapes the catch
   * and fails the test. Any other exception type also propagates.
   */
  private fun failure(call: () -> Unit): GraphQLError =
      try { call(); throw AssertionError("no error") } catch (e: GraphQLError) { e }

  @Test
  fun signInByOtpThenMeAndAccount() {
    signIn()
    val me = gateway.query(MeQuery()).blockingFirst().data!!.me
    assertEquals(101, me.id)
    assertEquals("Asha XI", me.teamName)
    val account = gateway.query(AccountQuery()).blockingFirst().data!!.me
    // A delta of 0.0 makes this an exact match on the double balance.
    assertEquals(1250.5, account.account.totalBalance.amount, 0.0)
    assertEquals(true, account.canWithdrawInstantly)
  }

  @Test
  fun wrongOtpIsMappedToGraphQLError() {
    // The OTP is requested first, so the verification fails only because "000" is the wrong code,
    // not because no OTP exists.
    gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
    val error = failure { gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = "000")).blockingFirst() }
    // Here operationName is the mutation's field name. In the HTTP failure below it is the class
    // name "MeQuery".
    assertEquals("loginVerifyOTP", error.operationName)
    assertEquals(400, error.errorHttpCode)
    assertEquals("OTP_INVALID", error.serviceErrorCode)
    assertEquals("The OTP is not valid", error.errorMessage)
    assertEquals("Wrong OTP", error.errorMessageTitle)
  }

  @Test
  fun httpFailureCarriesTheStatusCode() {
    // Nothing is signed in and no token is stored, so the server answers 401. The gateway maps
    // that status into errorHttpCode.
    val error = failure { gateway.query(MeQuery()).blockingFirst() }
    assertEquals("MeQuery", error.operationName)
    assertEquals(401, error.errorHttpCode)
  }

  @Test
  fun refreshTokenGivesNewTokensOnce() {
    val first = signIn()
    val renewed = gateway.query(LoginWithAuthCodeQuery(first.refreshToken)).blockingFirst().data!!.loginWithAuthCode
    // The renewed access token replaces the first one, so the MeQuery below proves the new token
    // works.
    keep(renewed.accessToken)
    assertEquals(101, gateway.query(MeQuery()).blockingFirst().data!!.me.id)
    // Reusing the same refresh token is rejected with 401 TOKEN_EXPIRED, so each refresh token
    // works only once.
    val error = failure { gateway.query(LoginWithAuthCodeQuery(first.refreshToken)).blockingFirst() }
    assertEquals(401, error.errorHttpCode)
    assertEquals("TOKEN_EXPIRED", error.serviceErrorCode)
  }

  @Test
  fun blockUnblockAndTheBlockListPages() {
    signIn()
    // Blocks three users in order. The list pages by two, so page 1 holds 102 and 103, and
    // nextPage is 2.
    listOf(102, 103, 104).forEach { gateway.mutate(BlockMutation(it)).blockingFirst() }
    val first = gateway.query(BlockListQuery(1)).blockingFirst().data!!.blockList!!
    assertEquals(listOf(102, 103), first.edges.map { it!!.id })
    assertEquals(2, first.pageInfo!!.nextPage)
    assertEquals(MyConnectionStatus.BLOCK, first.edges[0]!!.connectionStatus)
    gateway.mutate(UnblockMutation(103)).blockingFirst()
    // With 103 unblocked, the two remaining entries fit on page 1, so nextPage is null.
    val after = gateway.query(BlockListQuery(1)).blockingFirst().data!!.blockList!!
    assertEquals(listOf(102, 104), after.edges.map { it!!.id })
    assertEquals(null, after.pageInfo!!.nextPage)
  }

  @Test
  fun sessionCallbackSendsTheTokenAndHearsOf401() {
    val tokens = signIn()
    val unauthorized = mutableListOf<Boolean>()
    // A var captured by the callback: every request reads it anew, so reassigning it on a later
    // line changes the header of the next query.
    var header = "Authorization" to tokens.accessToken
    val callback = object : CallbackInterceptor.Callback {
      override fun getToken() = header.second
      override fun getTokenHeader() = header
      override fun handleError(httpCode: Int, body: String?, url: String) = false
      override fun handleEndpointError(httpCode: Int, body: String?, url: String) = false
      // Records the silent flag of each call, so the final assertion checks both the count and the
      // flag.
      override fun onUnauthorized(silent: Boolean) { unauthorized += silent }
    }
    // Only the base URL, the callback and a DNS selector in SYSTEM mode are given. The other
    // arguments are left null, zero or false.
    val network = NetworkClient(ApiUrls.getBaseUrl(), 10, null, null, false, false, null, 0, null, null,
        null, null, 0, false, null, null, null, callback,
        D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.SYSTEM), null, null, false)
    val session = GraphQlClientProvider(network, ApiUrls.getGraphqlBaseUrl(), "app", emptyList(), true)
        .createExecutor { it }
    assertEquals(101, session.query(MeQuery()).blockingFirst().data!!.me.id)
    // The valid token was accepted, so onUnauthorized was not called.
    assertTrue(unauthorized.isEmpty())
    header = "Authorization" to "expired"
    failure { session.query(MeQuery()).blockingFirst() }
    // The single 401 for the "expired" token caused exactly one onUnauthorized call, with silent
    // false.
    assertEquals(listOf(false), unauthorized)
  }

  @Test
  fun leaderboardSubscriptionHearsEachEventOfItsMatch() {
    // A separate local WebSocket server. Its URL property is set before provideWebSocket builds
    // the client.
    val socket = standin.StandInSocket()
    val port = socket.start()
    System.setProperty("api.webSocketUrl", "ws://127.0.0.1:$port/subscriptions")
    val app = RuntimeEnvironment.getApplication()
    val client = NetworkModule(app, object : IEventDataProvider {}).provideWebSocket(app)
    // A thread-safe queue, because the callbacks arrive off the test thread. poll blocks the test
    // thread until an event or the timeout arrives.
    val events = LinkedBlockingQueue<String>()
    val call = client.subscribe(OnLeaderBoardEventSubscription("m-7"))
    call.execute(object : ApolloSubscriptionCall.Callback<OnLeaderBoardEventSubscription.Data> {
      override fun onResponse(response: Response<OnLeaderBoardEventSubscription.Data>) {
        events += o.ResponseDataExtractor(response)!!.leaderBoard!!.eventId
      }
      // A failure is queued as "failure", so it shows up as a mismatched value instead of a silent
      // timeout.
      override fun onFailure(e: ApolloException) { events += "failure" }
      override fun onCompleted() {}
      override fun onTerminated() {}
      override fun onConnected() {}
    })
    try {
      val deadline = System.currentTimeMillis() + 10_000
      // Waits up to 10 s for the subscription to reach the server, so the events below are not
      // published before anyone listens.
      while (!socket.hasSubscriber("m-7") && System.currentTimeMillis() < deadline) Thread.sleep(20)
      // The m-8 event is published first. If it were delivered, it would arrive before m-7's event
      // and fail one of the two assertions below.
      socket.publishLeaderboardEvent("m-8")
      val id = socket.publishLeaderboardEvent("m-7")
      assertEquals(id, events.poll(10, TimeUnit.SECONDS))
      // No second event within 200 ms shows that only m-7's event reached this subscription.
      assertEquals(null, events.poll(200, TimeUnit.MILLISECONDS))
    } finally {
      // In finally, so the subscription and the socket are closed even when an assertion fails.
      call.cancel()
      socket.stop()
    }
  }
}
