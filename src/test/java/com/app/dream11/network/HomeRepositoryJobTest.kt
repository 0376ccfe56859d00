/*
 * Drives HomeRepository on the service provider that ServiceFactory hands out, so its calls go
 * through the clients the app built at start-up. The companion points the URL properties at a free
 * port before the application exists, and the test later starts the server on that port. After an
 * OTP sign-in as 9000000102, with the token stored on the device, the test checks that onboarding
 * follows the server and then turns off once the client config disables it. It then blocks user
 * 101 and reads the relation back through getUnblockAndFollow and fetchMiniProfile.
 */
package com.app.dream11.network

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType
import com.app.dream11.social.SocialHelper
import common.DaggerCoreComponent
import common.HomeRepository
import o.AwardImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile calls of the home's repository, on the app's service provider, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryJobTest {
  /**
   * A new server object for each test instance; it is started inside the test and stopped by
   * tearDown.
   */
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
  fun profilesAndOnboardingComeThroughTheHomeRepository() {
    // Must be this port, because the app's clients were already built with the URLs set in
    // pointTheAppAtTheServer.
    server.start(port)
    val app = RuntimeEnvironment.getApplication()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val device = module.provideDevice(app)
    val gateway = module.provideGraphQLClient(module.provideFactory(infrastructure),
        module.createNetworkClient(device, infrastructure), device).createExecutor { it }
    // The gateway is used only to sign in. The repository below reaches the server through the
    // provider's clients instead.
    gateway.mutate(LoginGetOTPMutation(mobile = "9000000102", site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000102", otp = server.lastOtp("9000000102")!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    // The access token goes into the device storage, so the provider's requests are authenticated
    // as this user.
    device.database.storage.saveAuthResponse(AuthResponse().apply { accessToken = tokens.accessToken })
    val provider = ServiceFactory.getInstance().getServiceProvider()
    val repository = HomeRepository(provider, DataHolderFactory.getInstance().provider)

    // The server asks this user to onboard; the client config can turn onboarding off.
    repository.fetchProfileLite().blockingFirst()
    assertTrue(repository.isOnBoarding())
    // The app's own onboarding flag (the launch events', JS's) is the one stored.
    assertTrue(o.AppFeature().isOnBoardingComplete())
    // With disable_onboarding true, the next fetchProfileLite reports no onboarding, both in the
    // repository and in the stored flag.
    device.database.storage.setClientConfigData("{\"disable_onboarding\": true}")
    repository.fetchProfileLite().blockingFirst()
    assertFalse(repository.isOnBoarding())
    assertFalse(device.database.storage.isOnBoarding())

    // User 101 is blocked first, so getUnblockAndFollow has a block to undo. A FOLLOWING result
    // shows that both steps took effect.
    provider.getDataSource().getProfileApi().block(101).blockingFirst()
    assertEquals(MyConnectionStatus.FOLLOWING, repository.getUnblockAndFollow("u-101").blockingFirst().unblockAndFollow.status)
    val mini = repository.fetchMiniProfile(101, true).blockingFirst().data
    assertEquals(listOf("Asha XI", UserType.NORMAL, SocialHelper.ConnectionStatus.FOLLOWING),
        listOf(mini.teamName, mini.userType, mini.connectionStatus))
    // No awards yet: four empty places.
    assertEquals(List(4) { AwardImage("") }, mini.awardImages)
  }
}
