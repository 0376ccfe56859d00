/*
 * Checks what the network client from NetworkModule.createNetworkClient does to its requests and
 * responses. Each test starts a JDK HttpServer on a free local port and sends one plain OkHttp
 * request to /games. The first test captures the request headers and compares them with values
 * computed from the same Device. The second test answers with two Set-Cookie headers and reads
 * back the cookie string that CacheController keeps.
 */
package com.app.dream11.network

import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.IEventDataProvider
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import common.DaggerCoreComponent
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The headers of the app's requests: the network module's client sends what o.RequestHeaders builds. */
@RunWith(RobolectricTestRunner::class)
class RequestHeadersJobTest {
  @Test
  fun eachRequestCarriesTheDevicesHeadersButTheHiddenOne() {
    // Filled on the server's thread and read with poll, so the test waits for the request instead
    // of racing it.
    val received = LinkedBlockingQueue<Headers>()
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
      received.add(exchange.requestHeaders)
      // Status 204 with length -1 sends no body, so execute() returns right away.
      exchange.sendResponseHeaders(204, -1)
      exchange.close()
    }
    server.start()
    try {
      val app = RuntimeEnvironment.getApplication() as DreamApplication
      val module = NetworkModule(app, object : IEventDataProvider {})
      val device = module.provideDevice(app)
      // The token is written under the "access_token" key before the client is built. The header
      // below expects it with a "Bearer " prefix.
      device.database.storage.setString("access_token", "token-1")
      val client = module.createNetworkClient(device, DaggerCoreComponent.builder().build().getInfrastructure()).client()
      client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/games").build()).execute().close()

      val headers = received.poll(10, TimeUnit.SECONDS)!!
      assertEquals("Bearer token-1", headers.getFirst("Authorization"))
      assertEquals(device.deviceId, headers.getFirst("deviceId"))
      // ek2 is the hash of deviceId alone. a1 is the hash of four ids joined with "###" in this
      // order.
      assertEquals(device.generateHash(device.deviceId), headers.getFirst("ek2"))
      assertEquals(device.generateHash(listOf(device.deviceId, device.secondaryId, device.hardwareId, device.installId).joinToString("###")),
          headers.getFirst("a1"))
      // The expected version name has its dots removed, so a version "1.2.3" is sent as "123".
      assertEquals(device.appVersionName.replace(".", ""), headers.getFirst("X-App-Version-Name"))
      assertEquals("en", headers.getFirst("locale"))
      // The device's headers are present, but none is named "device".
      assertNull(headers.getFirst("device"))
    } finally {
      server.stop(0)
    }
  }

  @Test
  fun aLaterCookieHeaderWithoutTheSessionKeepsTheSession() {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
      exchange.responseHeaders.add("Set-Cookie", "connect.sid=s1; Path=/; HttpOnly")
      exchange.responseHeaders.add("Set-Cookie", "theme=dark; Path=/")
      exchange.sendResponseHeaders(204, -1)
      exchange.close()
    }
    server.start()
    try {
      val app = RuntimeEnvironment.getApplication() as DreamApplication
      val module = NetworkModule(app, object : IEventDataProvider {})
      val client = module.createNetworkClient(module.provideDevice(app), DaggerCoreComponent.builder().build().getInfrastructure()).client()
      client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/games").build()).execute().close()

      // The later theme cookie does not replace or extend the stored string; only connect.sid is
      // kept.
      assertEquals("connect.sid=s1", CacheController().getCookieString())
    } finally {
      server.stop(0)
    }
  }
}
