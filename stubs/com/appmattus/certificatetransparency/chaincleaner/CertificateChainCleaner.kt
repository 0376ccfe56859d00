// Stand-in for the certificate transparency library's chain cleaner (com.appmattus.certificatetransparency,
// not served), for o/MenuItemImpl.kt: a cleaner turns a server's certificate chain into the trusted chain
// that ends at a root of the given trust manager, through Android's X509TrustManagerExtensions.
package com.appmattus.certificatetransparency.chaincleaner

import android.net.http.X509TrustManagerExtensions
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

interface CertificateChainCleaner {
    /** The chain as the platform verifies it for [hostname], leaf first; throws if it isn't trusted. */
    fun clean(chain: List<X509Certificate>, hostname: String): List<X509Certificate>

    companion object {
        fun get(trustManager: X509TrustManager): CertificateChainCleaner = object : CertificateChainCleaner {
            private val extensions = X509TrustManagerExtensions(trustManager)

            override fun clean(chain: List<X509Certificate>, hostname: String): List<X509Certificate> =
                extensions.checkServerTrusted(chain.toTypedArray(), "RSA", hostname)
        }
    }
}

/** Makes the cleaner for a trust manager, or null to use the library's own. */
fun interface CertificateChainCleanerFactory {
    fun get(trustManager: X509TrustManager): CertificateChainCleaner?
}
