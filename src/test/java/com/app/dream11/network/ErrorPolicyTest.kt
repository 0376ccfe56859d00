package com.app.dream11.network

import com.app.dream11.core.ErrorActionEnum
import com.app.dream11.core.factory.ServiceFactory
import com.garmeza.infra.graphql.models.GraphQLError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's error policies (assets/errorpolicy.json) as the app feature maps the failures of its requests. */
@RunWith(RobolectricTestRunner::class)
class ErrorPolicyTest {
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
  fun failuresAreMappedByCodeRangeMessageCodeAndKnownOperation() {
    server.start(port)
    val provider = ServiceFactory.getInstance().getServiceProvider()
    val feature = ServiceFactory.getInstance().getProvider()

    // Not signed in: the server refuses the user's query with a 401, which logs the user out.
    val refused = try { provider.graphql().socialApi().fetchMeData().blockingFirst(); null } catch (e: GraphQLError) { e }
    val logout = feature.mapError(refused)
    assertEquals(listOf(ErrorActionEnum.SHOW_LOGOUT, 401, "MeQuery", "Session expired"),
        listOf(logout.action, logout.statusCode, logout.endpoint, logout.errorMessage.title))

    // A message code that a policy names wins over the code range.
    val elsewhere = feature.mapError(GraphQLError("MeQuery", 401, "LOGGED_IN_ELSEWHERE", "Signed out", "Used elsewhere"))
    assertEquals(ErrorActionEnum.SHOW_LOGIN_ERROR_DIALOG, elsewhere.action)

    // No policy: the error's own message, or for a server failure of a known operation, that operation's message.
    val own = feature.mapError(GraphQLError("loginVerifyOTP", 400, "OTP_INVALID", "Wrong OTP", "The OTP is not valid"))
    assertEquals(listOf(ErrorActionEnum.SHOW_ERROR_MESSAGE, "The OTP is not valid"), listOf(own.action, own.errorMessage.message))
    val known = feature.mapError(GraphQLError("ShmeUpcomingMatches", 503, "Down"))
    assertEquals("There seems to be an issue in displaying matches. Relax, this will be resolved soon!", known.errorMessage.message)
  }
}
