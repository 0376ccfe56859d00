package common

import java.util.Properties

/**
 * The backend's URLs. They come from the setting api-urls.properties on the class path, and a JVM
 * property of the same name (api.baseUrl, api.graphqlUrl, api.webSocketUrl) takes its place, which
 * is how runs and tests point the app at a server of their own.
 */
object ApiUrls {
  private val settings = Properties().apply {
    ApiUrls::class.java.getResourceAsStream("/api-urls.properties")?.use { load(it) }
  }

  private fun url(key: String): String = System.getProperty(key) ?: settings.getProperty(key)

  @JvmStatic
  fun getBaseUrl(): String = url("api.baseUrl")

  @JvmStatic
  fun getGraphqlBaseUrl(): String = url("api.graphqlUrl")

  @JvmStatic
  fun getWebSocketUrl(): String = url("api.webSocketUrl")
}
