package com.app.dream11.network

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.IEventDataProvider
import common.ApiUrls
import o.NetworkClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The REST config calls, through HttpInterface as NetworkModule builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RestJobsTest {
  private val server = standin.StandInServer()
  private lateinit var api: HttpInterface

  @Before
  fun setUp() {
    System.setProperty("api.baseUrl", "http://127.0.0.1:${server.start()}/")
    val network = NetworkClient(ApiUrls.getBaseUrl(), 10, null, null, false, false, null, 0, null, null,
        null, null, 0, false, null, null, null, null,
        D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST), null, null, false)
    val module = NetworkModule(RuntimeEnvironment.getApplication(), object : IEventDataProvider {})
    api = module.provideHttpInterface { module.provideWebSocketFactory { network } }
  }

  @After
  fun tearDown() = server.stop()

  @Test
  fun configCallsMapTheServersAnswers() {
    val games = api.games(1).blockingGet()
    assertEquals(listOf("cricket", "football"), games.map { it.getWLSSlug() })
    assertEquals("2", games[1].wlsId)
    assertEquals("http://127.0.0.1/app", api.init().blockingGet().appUrl)
    assertNotNull(api.getClientConfigData(mapOf("appVersion" to 1)).blockingGet())
    assertNotNull(api.serverTime().blockingGet())
  }
}
