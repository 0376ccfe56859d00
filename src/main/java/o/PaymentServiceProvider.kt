package o

import okhttp3.OkHttpClient
import payments.ApolloPaymentApi
import java.util.Properties

/**
 * The payment gateway's API that the payment flows share, made on first use. The gateway's
 * GraphQL URL is the setting payments.graphqlUrl (api-urls.properties on the class path; a JVM
 * property of the same name takes its place).
 */
object PaymentServiceProvider {
    private val api: GraphQlInterface by lazy { ApolloPaymentApi(OkHttpClient()) }

    @JvmStatic
    fun service(): GraphQlInterface = api

    @JvmStatic
    fun gatewayUrl(): String = System.getProperty(URL_KEY) ?: Properties().run {
        PaymentServiceProvider::class.java.getResourceAsStream("/api-urls.properties")?.use { load(it) }
        getProperty(URL_KEY)
    }

    private const val URL_KEY = "payments.graphqlUrl"
}
