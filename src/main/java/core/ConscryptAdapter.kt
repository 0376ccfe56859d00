/*
 * Adapts OkHttp's platform TLS hooks to Conscrypt sockets. On a Conscrypt socket it turns on
 * session tickets, sets the ALPN protocol list, and reads back the negotiated protocol. Any other
 * socket is left alone. The companion supplies one shared factory, which matches a socket only
 * when Conscrypt is available and the socket is a Conscrypt socket.
 */
package core

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Protocol
import okhttp3.internal.platform.Platform

import org.conscrypt.Conscrypt

class ConscryptAdapter : PlatformProvider {
    /**
     * Trust manager lookup and factory support both fall back to the PlatformProvider defaults;
     * only availability comes from ConscryptCheck.
     */
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
        super.trustManager(sslSocketFactory)

    override fun isSupportedFactory(sslSocketFactory: SSLSocketFactory): Boolean =
        super.isSupportedFactory(sslSocketFactory)

    override fun isSupported(): Boolean =
        ConscryptCheck.isAvailable()

    override fun isConscryptSocket(sslSocket: SSLSocket): Boolean =
        Conscrypt.isConscrypt(sslSocket)

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The ALPN list is built from protocols by Platform.alpnProtocolNames and passed to
        // Conscrypt as an array.
        when {
            isConscryptSocket(sslSocket) -> {
                Conscrypt.setUseSessionTickets(sslSocket, true)
                Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
            }
        }
    }

    /**
     * Returns null for any non-Conscrypt socket; otherwise it returns whatever Conscrypt reports
     * as negotiated.
     */
    override fun applicationProtocol(sslSocket: SSLSocket): String? =
        when {
            isConscryptSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
            else -> null
        }

    companion object {
        fun factory(): DeferredAdapter.Factory = ConscryptFactory

        /**
         * create ignores the socket and builds a new ConscryptAdapter on every call.
         */
        private val ConscryptFactory: DeferredAdapter.Factory = object : DeferredAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptCheck.isAvailable() && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): PlatformProvider = ConscryptAdapter()
        }
    }
}
