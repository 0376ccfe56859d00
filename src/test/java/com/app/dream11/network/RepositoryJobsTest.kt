/*
 * Runs the GraphQL operations through GraphQLRepository, built by NetworkModule on the same
 * network client, GraphQL client and device the app uses, against a local server. Each test's
 * setUp starts the server on the port fixed in the companion and builds the clients in order:
 * device, network client, GraphQL client, repository. signIn does the OTP login through an
 * executor of the same client and saves both tokens to the device, so the repository's calls carry
 * them. The tests cover profile and relation changes, paging, banners, chat tokens, message
 * requests and the token lifecycle. The token test refreshes over REST through
 * provideHttpInterface.
 */
package com.app.dream11.network

import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.profile.ProfileQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.SendOtpRequest
import com.app.dream11.model.TokenRequest
import com.garmeza.infra.graphql.models.GraphQLError
import common.DaggerCoreComponent
import common.Device
import common.GraphQLClient
import common.GraphQLRepository
import common.PromotionArguments
import o.NetworkClient
import org.json.JSONObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * The GraphQL jobs through the app's service layer (the repository that NetworkModule provides, on
 * the client and HTTP stack it builds) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
  private val server = standin.StandInServer()
  /**
   * Kept for provideHttpInterface in the token lifecycle test.
   */
  private lateinit var module: NetworkModule
  /**
   * Kept so tests can reach its OkHttp client: the cache directory test reads it, and the token
   * test passes it to provideWebSocketFactory.
   */
  private lateinit var network: NetworkClient
  private lateinit var device: Device
  /**
   * Shared by the repository and by the executors that signIn and the profile test create.
   */
  private lateinit var client: GraphQLClient
  private lateinit var repository: GraphQLRepository

  companion object {
    /** Set before each test's application is made: its start-up builds the app's network client with the URLs of that moment. */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
      System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    }
  }

  @Before
  fun setUp() {
    // Started on the port that the URL properties already name, before any client is built.
    server.start(port)
    val app = RuntimeEnvironment.getApplication()
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    module = NetworkModule(app, object : IEventDataProvider {})
    device = module.provideDevice(app)
    network = module.createNetworkClient(device, infrastructure)
    client = module.provideGraphQLClient(module.provideFactory(infrastructure), network, device)
    // Built on the same client and device, so it sees the tokens that signIn saves.
    repository = module.provideGraphQLRepository(client, device)
  }

  @After
  fun tearDown() = server.stop()

  @Test
  fun theHttpCacheIsKeptInTheAppsCacheDirectory() {
    // cache!! fails the test if the client has no HTTP cache at all.
    assertEquals(File(RuntimeEnvironment.getApplication().cacheDir, "appcache"), network.client().cache!!.directory)
  }

  /** Signs in by OTP and keeps the tokens on the device, as the app does after login. */
  private fun signIn(mobile: String = "9000000101"): AuthResponse {
    val gateway = client.createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = mobile, site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = mobile, otp = server.lastOtp(mobile)!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    // Both tokens are set before the response is saved, so the stored record also holds the
    // refresh token that the token test reads back.
    return AuthResponse().apply {
      accessToken = tokens.accessToken
      refreshToken = tokens.refreshToken
      device.database.storage.saveAuthResponse(this)
    }
  }

  @Test
  fun verifyingAMobileNumberByOtpUpdatesTheSignedInUser() {
    signIn()
    assertEquals("9000000101", repository.fetchMeData().blockingFirst().me.mobileNumber)
    val sent = repository.sendOtp(GetOtpRequest("9111111111", "cricket", AppInfoRequest())).blockingFirst()
    assertEquals("true", sent.verifyMobileSendOTP!!.successful)
    // lastOtp is given the signed-in user's id 101 as well as the number, because this OTP is
    // issued to an account that is already signed in.
    val otp = server.lastOtp("9111111111", 101)!!
    repository.validateOtp(SendOtpRequest("9111111111", otp, AppInfoRequest())).blockingFirst()
    // After validation, the signed-in user's number becomes the verified one.
    assertEquals("9111111111", repository.fetchMeData().blockingFirst().me.mobileNumber)
  }

  @Test
  fun upcomingMatchesPageThroughTheSite() {
    signIn()
    // Every argument except the page number n stays fixed, so the two calls differ only in which
    // page they ask for.
    fun page(n: Int) = repository.fetchUpcomingMatches("cricket", n, 1, null, null, null,
        MatchSection.FORYOU, 1, false, false, 2, null, null).blockingFirst().data!!.site.matches
    val first = page(1)
    assertEquals(listOf(501, 502), first.edges.map { it.id })
    assertEquals(listOf("IND", "AUS"), first.edges[0].squads.map { it.shortName })
    assertEquals(1797775200000L, first.edges[0].startTime.time)
    // Three matches at two per page: page 1 holds 501 and 502 with nextPage 2, and page 2 holds
    // 503 with nextPage null.
    assertEquals(2, first.pageInfo.nextPage)
    val last = page(2)
    assertEquals(listOf(503), last.edges.map { it.id })
    assertEquals(null, last.pageInfo.nextPage)
  }

  @Test
  fun followBlockAndTheMiniProfileShowTheRelation() {
    signIn()
    assertEquals(MyConnectionStatus.FOLLOWING, repository.follow("u-103").blockingFirst().data!!.follow.status)
    assertEquals(MyConnectionStatus.FOLLOWING, repository.fetchMiniProfile(103, false).blockingFirst().user.relationStatus)
    // Blocking replaces FOLLOWING with BLOCK. Unblocking and then unfollowing leaves
    // NOT_CONNECTED.
    repository.block(103).blockingFirst()
    assertEquals(MyConnectionStatus.BLOCK, repository.fetchMiniProfile(103, false).blockingFirst().user.relationStatus)
    repository.unblock(103).blockingFirst()
    repository.unfollow("u-103").blockingFirst()
    assertEquals(MyConnectionStatus.NOT_CONNECTED, repository.fetchMiniProfile(103, false).blockingFirst().user.relationStatus)
  }

  @Test
  fun profilesCountTheFollowsAndShowTheNumberOnlyToItsOwner() {
    signIn()
    repository.follow("u-103").blockingFirst()
    // Profiles are queried on a bare executor of the client, not through the repository.
    val profiles = client.createExecutor { it }
    fun profile(id: Int) = profiles.query(ProfileQuery(id, listOf("cricket"), 5, "", true, false))
        .blockingFirst().data!!.user
    val other = profile(103)
    // The single follow above gives user 103 one follower. The viewer's relation is FOLLOWING, and
    // 103's number is hidden as null.
    assertEquals(1.0, other.countOfFollowers!!.count, 0.0)
    assertEquals(MyConnectionStatus.FOLLOWING, other.relationStatus)
    assertEquals(null, other.mobileNumber)
    assertEquals(0, other.badges!!.totalAwards)
    val own = profile(101)
    assertEquals(1.0, own.countOfFollowing!!.count, 0.0)
    // On the user's own profile the mobile number is shown, and the follow above counts as one
    // following.
    assertEquals("9000000101", own.mobileNumber)
    assertEquals(false, repository.fetchProfileLite().blockingFirst().me.showOnboarding)
  }

  @Test
  fun offersAndPromotionsAreTheBannersOfTheAskedTypes() {
    // No sign-in is done here, and banners are still returned.
    val arguments = PromotionArguments.builder().banners(listOf(FeedBannerType.DS_ADS_HOME)).build()
    val banners = repository.fetchMyPromotions("cricket", arguments, null).blockingFirst()
        .data!!.site.promotionFeedBanners
    assertEquals(listOf("Refer a friend"), banners.map { it.title })
    val offers = repository.offers("cricket", null, listOf(FeedBannerType.LEAGUE_BANNER, FeedBannerType.DS_ADS_HOME),
        null, true).blockingFirst().data!!.site
    // Banners come back in the order the types were asked for.
    assertEquals(listOf(FeedBannerType.LEAGUE_BANNER, FeedBannerType.DS_ADS_HOME), offers.banners!!.map { it.type })
    assertEquals("Mega league", offers.banners!![0].data[0].title)
    assertEquals(2, offers.promotionFeedBanners.size)
  }

  @Test
  fun chatSignInGivesTheUserOneChatToken() {
    signIn()
    val first = repository.fetchChatAuthParams().blockingFirst().data!!.me.sendBirdToken
    assertEquals("101", first.userId)
    // A second fetch returns the same token, so each user holds one chat token.
    assertEquals(first.token, repository.fetchChatAuthParams().blockingFirst().data!!.me.sendBirdToken.token)
  }

  @Test
  fun messageRequestsAreAnsweredOnce() {
    signIn()
    // Two requests start out pending. Accepting a request a second time returns false, and once
    // 103's request is accepted and 104's is declined, the count is 0.
    assertEquals(2, repository.fetchMessageRequestCount().blockingFirst().messageRequestCount)
    assertEquals(true, repository.acceptMessageRequest("u-103", "dm-101-103").blockingFirst())
    assertEquals(false, repository.acceptMessageRequest("u-103", "dm-101-103").blockingFirst())
    assertEquals(true, repository.declineMessageRequest("u-104", "dm-101-104").blockingFirst())
    assertEquals(0, repository.fetchMessageRequestCount().blockingFirst().messageRequestCount)
  }

  @Test
  fun refreshedTokensServeUntilTheUserSignsOutEverywhere() {
    val api = module.provideHttpInterface { module.provideWebSocketFactory { network } }
    fun refresh(token: String?) = api.updateToken(TokenRequest().apply { setRefreshToken(token) }).execute()
        .let { if (it.isSuccessful) JSONObject(it.body()!!.string()) else throw HttpException(it) }
    val other = signIn()
    val renewed = refresh(other.refreshToken)
    other.accessToken = renewed.getString("accessToken")
    device.database.storage.saveAuthResponse(other)
    assertEquals(101, repository.fetchMeData().blockingFirst().me.id)
    // The refresh token was spent on the first refresh, so reusing it is answered with 401.
    val used = try { refresh(other.refreshToken); null } catch (e: HttpException) { e }
    assertEquals(401, used?.code())
    // A second sign-in saves new tokens; logoutFromAllDevices then ends every session of user 101.
    signIn()
    repository.logoutFromAllDevices(LogoutRequest(AppInfoRequest())).blockingFirst()
    // The earlier session's renewed access token is restored, and after the logout both it and the
    // renewed refresh token are rejected with 401.
    device.database.storage.saveAuthResponse(other)
    val error = try { repository.fetchMeData().blockingFirst(); null } catch (e: GraphQLError) { e }
    assertEquals(401, error?.errorHttpCode)
    val signedOut = try { refresh(renewed.getString("refreshToken")); null } catch (e: HttpException) { e }
    assertEquals(401, signedOut?.code())
  }
}
