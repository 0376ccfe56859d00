package core

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Protocol

/**
 * A TLS provider's socket adapter, as core/ConscryptAdapter implements it (OkHttp's socket
 * adapter): by default it knows no socket factory and no trust manager.
 */
interface PlatformProvider {
    fun isSupported(): Boolean

    fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    fun isSupportedFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

    fun isConscryptSocket(sslSocket: SSLSocket): Boolean

    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    fun applicationProtocol(sslSocket: SSLSocket): String?
}

/** The adapter made once a socket shows which provider it is from (its [Factory]). */
class DeferredAdapter {
    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): PlatformProvider
    }
}

/** Whether Conscrypt can be used here: its classes and native library load. */
object ConscryptCheck {
    fun isAvailable(): Boolean = try {
        org.conscrypt.Conscrypt.isAvailable()
    } catch (e: Throwable) {
        false
    }
}
