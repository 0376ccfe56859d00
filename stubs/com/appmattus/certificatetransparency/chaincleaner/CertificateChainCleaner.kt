// Stand-in for the certificate transparency library's chain cleaner (com.appmattus.certificatetransparency,
// not served), for o/MenuItemImpl.kt, which only makes one for a trust manager (nothing cleans a chain
// with it, so it has no other member).
package com.appmattus.certificatetransparency.chaincleaner

import javax.net.ssl.X509TrustManager

interface CertificateChainCleaner {
    companion object {
        fun get(trustManager: X509TrustManager): CertificateChainCleaner = object : CertificateChainCleaner {}
    }
}

/** Makes the cleaner for a trust manager, or null to use the library's own. */
fun interface CertificateChainCleanerFactory {
    fun get(trustManager: X509TrustManager): CertificateChainCleaner?
}
