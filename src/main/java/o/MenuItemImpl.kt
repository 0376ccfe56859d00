/*
 * Holds a certificate chain cleaner that is built lazily from a supplied trust manager or the
 * platform's default X509 one, using the optional factory when it is given.
 */
package o

import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleaner
import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleanerFactory
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

public open class MenuItemImpl(
    crlSet: Set<Any> = emptySet(),
    private val certificateChainCleanerFactory: CertificateChainCleanerFactory? = null,
    trustManager: X509TrustManager? = null
) {
    // Falls back to the platform's default X509 trust manager and to the library's default cleaner.
    private val chainCleaner by lazy {
        // Initialising with a null KeyStore selects the default trust store, and first throws
        // NoSuchElementException if no X509 trust manager is returned.
        val x509TrustManager = trustManager
            ?: TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .first { it is X509TrustManager } as X509TrustManager

        certificateChainCleanerFactory?.get(x509TrustManager) ?: CertificateChainCleaner.get(x509TrustManager)
    }
}
