/*
 * Wraps a trust manager by running the init block on a builder, then building.
 */
package o

import javax.net.ssl.X509TrustManager

object TrustManagers {

    @JvmStatic
    fun wrap(delegate: X509TrustManager,
        init: TrustManagerBuilder.() -> Unit = {}): X509TrustManager {
        val wrapper = TrustManagerBuilder(delegate)
        wrapper.init()
        return wrapper.build()
    }

}
