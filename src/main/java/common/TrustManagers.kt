package common

import javax.net.ssl.X509TrustManager

/**
 * Wraps [delegate] in a trust manager produced by [TrustManagerBuilder], after [init] has configured the builder.
 */
fun buildTrustManager(
    delegate: X509TrustManager, init: TrustManagerBuilder.() -> Unit = {}
): X509TrustManager {
    // init runs on the builder before build(), so its settings are in the returned manager.
    val pinningTrustManager = TrustManagerBuilder(delegate)
    init(pinningTrustManager)
    return pinningTrustManager.build()
}
