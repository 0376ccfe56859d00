package common

import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IEventDataProvider
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The network half of the user's log: with the logging switch on, the app's network client (as
 * NetworkModule builds it) writes each request to the user's log, which the user shares.
 * A sandbox of its own: UserLogger keeps the app of the first test that logs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["common.UserLogger", "common.UserLoggingInterceptor"])
class UserNetworkLogTest {
  @Test
  fun theAppsRequestsGoToTheUsersLog() {
    val server = standin.StandInServer()
    val port = server.start()
    System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
    System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    try {
      val app = RuntimeEnvironment.getApplication() as DreamApplication
      // The switch as ReactHomeActivity saves it (its storage is the app's user prefs); the network
      // module reads it from the device's store.
      app.userPrefs.save("is_user_logging_enabled_db", true)
      // The app's network client is made once a process: the switch counts from the app's next start.
      com.app.dream11.network.NewProcessPlugin.newProcess()
      val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
      val module = NetworkModule(app, object : IEventDataProvider {})
      val device = module.provideDevice(app)
      val client = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
      client.createExecutor { it }.mutate(LoginGetOTPMutation(mobile = "9000000102", site = "cricket")).blockingFirst()

      val log = File(app.filesDir, "AppUserLog/log.txt")
      val crypt = DataHolderFactory.getInstance().provider.getDevice()
      var lines = emptyList<String>()
      for (i in 0 until 200) {
        lines = if (log.exists()) log.readLines().map { crypt.decrypt(it) } else emptyList()
        if (lines.any { it.contains("LoginGetOTP") }) break
        Thread.sleep(25)
      }
      assertTrue(lines.toString(), lines.any { it.startsWith("AppUserLogs::Network::Native::okhttp::") && it.contains("LoginGetOTP") })
    } finally {
      server.stop()
    }
  }
}
