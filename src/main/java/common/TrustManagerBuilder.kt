package common

import javax.net.ssl.X509TrustManager

/**
 * Builds the trust manager that buildTrustManager returns around [delegate]. No file configures
 * it, so the built manager is the delegate itself.
 */
class TrustManagerBuilder(private val delegate: X509TrustManager) {
    fun build(): X509TrustManager = delegate
}
