/*
 * Applies ALPN settings to sockets of type AlpnSocket and reads back the protocol they chose. The
 * companion factory accepts a socket only when SecurityProviderPlatform reports support and the
 * socket is an AlpnSocket, then builds a new platform for it.
 */
package core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class AlpnSocketPlatform : SslPlatform {
    override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets that are not AlpnSocket are left unchanged.
        if (isSupported(sslSocket)) {
            (sslSocket as AlpnSocket).run {
                getParameters().run {
                    // ProtocolHelper encodes the protocol list and sets it on the fetched
                    // parameters, which setParameters then writes back to the socket.
                    setApplicationProtocols(ProtocolHelper.encode(protocols).toTypedArray())
                    setParameters(this)
                }
            }
        }
    }

    override fun isSupported(sslSocket: SSLSocket): kotlin.Boolean = sslSocket is AlpnSocket

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        return (sslSocket as AlpnSocket).applicationProtocol.run {
            // Both null and an empty string come back as null, meaning no protocol was chosen.
            if (this == null || this == "") null else this
        }
    }

    override fun isAvailable(): kotlin.Boolean {
        return SecurityProviderPlatform.isSupported()
    }

    companion object {
        // Selects this platform for sockets it can handle
        val factory: SslPlatformProvider.Factory = object : SslPlatformProvider.Factory {
            override fun create(sslSocket: SSLSocket): SslPlatform {
                return AlpnSocketPlatform()
            }

            override fun matches(sslSocket: SSLSocket): kotlin.Boolean {
                return SecurityProviderPlatform.isSupported() && sslSocket is AlpnSocket
            }
        }
    }
}
