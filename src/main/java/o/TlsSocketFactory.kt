/*
 * An SSL socket factory that passes every call on to the default TLS context's factory. Each
 * createSocket overload lets the delegate make the socket, then runs it through enableTls before
 * returning it. enableTls sets the enabled protocols to exactly TLSv1.1 and TLSv1.2, replacing
 * whatever the delegate had enabled. Cipher suite queries pass through unchanged.
 */
package o

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Socket factory that enables TLS 1.1 and TLS 1.2 on every SSL socket it creates.
 */
class TlsSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() :
  SSLSocketFactory() {
  /**
   * Assigned once in init; every method below reads it.
   */
  private val delegate: SSLSocketFactory

  init {
    val context = SSLContext.getInstance("TLS")
    // Null key managers, trust managers and random source make the context use the platform
    // defaults for each.
    context.init(null, null, null)
    delegate = context.socketFactory
  }

  override fun getDefaultCipherSuites(): Array<String> {
    return delegate.defaultCipherSuites
  }

  override fun getSupportedCipherSuites(): Array<String> {
    return delegate.supportedCipherSuites
  }

  @Throws(IOException::class)
  override fun createSocket(): Socket? {
    return enableTls(delegate.createSocket())
  }

  @Throws(IOException::class)
  override fun createSocket(socket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? {
    return enableTls(delegate.createSocket(socket, host, port, autoClose))
  }

  @Throws(IOException::class, UnknownHostException::class)
  override fun createSocket(host: String?, port: Int): Socket? {
    return enableTls(delegate.createSocket(host, port))
  }

  @Throws(IOException::class, UnknownHostException::class)
  override fun createSocket(
    host: String?,
    port: Int,
    localHost: InetAddress?,
    localPort: Int,
  ): Socket? {
    return enableTls(delegate.createSocket(host, port, localHost, localPort))
  }

  @Throws(IOException::class)
  override fun createSocket(host: InetAddress?, port: Int): Socket? {
    return enableTls(delegate.createSocket(host, port))
  }

  @Throws(IOException::class)
  override fun createSocket(
    address: InetAddress?,
    port: Int,
    localAddress: InetAddress?,
    localPort: Int,
  ): Socket? {
    return enableTls(delegate.createSocket(address, port, localAddress, localPort))
  }

  private fun enableTls(s: Socket?): Socket? {
    // A null socket, or one that is not an SSLSocket, is returned untouched.
    if (s != null && s is SSLSocket) {
      // setEnabledProtocols throws IllegalArgumentException if the platform does not support
      // either protocol, so socket creation fails in that case.
      s.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
    }
    return s
  }
}
