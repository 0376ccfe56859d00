package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.NativeModuleRegistryBuilder
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The API cache as the app's start makes it (the network module's ApiCacheManager): it keeps the
 * versions of the stand-in server's cache configuration and each API's cache time, which JS reads
 * through D11ApiCacheJSIModule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.app.dream11.react"])
class ApiCacheJobTest {
  companion object {
    private var server = standin.StandInServer()
    private val port = server.start()

    /** Up before the test's application is made: its start fetches the cache configuration. */
    @JvmStatic @BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
    }

    @JvmStatic @AfterClass
    fun stopTheServer() = server.stop()
  }

  @Test
  fun theCacheKeepsTheServersVersionsAndEachApisCacheTimeForJs() {
    val app = RuntimeEnvironment.getApplication() as DreamApplication
    val host = app.reactNativeHost.reactInstanceManager
    val registry = NativeModuleRegistryBuilder(ReactApplicationContext(app), host)
    host.packages.forEach { registry.processPackage(it) }
    val module = registry.build().getModule(D11ReactApiCacheJSIModuleImpl.NAME) as D11ReactApiCacheJSIModuleImpl

    val deadline = System.currentTimeMillis() + 10_000
    while (module.getAll()["tour"] == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertEquals("1", module.getAll()["api_cache_global_version"])
    assertEquals("1", module.getAll()["match"])

    // The client config's switch, as the home prefetches it from the server, turns the cache times on.
    o.ConfigPrefetcher.prefetch(app)
    while (!app.device.database.storage.getClientConfigData().contains("is_cache_enable") &&
        System.currentTimeMillis() < deadline) Thread.sleep(20)
    val cache = ServiceFactory.getInstance().apiCacheManager.get()
    cache.initCacheEnabled()
    cache.setCacheDetails("/games", 300, "match")
    assertEquals(300, cache.getCacheTime("/games"))
    assertEquals("/games##300##match", module.getAll()["cache" + "/games".hashCode()])
    assertEquals(listOf("/games"), cache.getApiPathsForCategory("match"))

    // The server's next configuration gives the category a new version: its APIs' times go.
    server.stop()
    val data = File.createTempFile("standin", ".json")
    data.writeText(File("stubs/standin/data.json").readText().replace(
        "\"category\": \"match\", \"categoryVersion\": \"1\"", "\"category\": \"match\", \"categoryVersion\": \"2\""))
    server = standin.StandInServer(data).also { it.start(port) }
    cache.loadCacheConfig()
    assertEquals(0, cache.getCacheTime("/games"))
    assertEquals("2", module.getAll()["match"])
  }
}
