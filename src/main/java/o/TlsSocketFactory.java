/*
 * Implements the SSLSocketFactory methods by passing the stored TlsProvider, together with each
 * call's arguments, to the matching TlsSockets.createSocket overload. Cipher suite queries are
 * answered from the provider's getCipherSuites result. The provider is fixed at construction and
 * shared by every socket the factory creates.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocketFactory;

/** Socket factory that hands socket creation and cipher suite queries to a TLS provider. */
class TlsSocketFactory extends SSLSocketFactory {

    protected final TlsProvider provider;

    TlsSocketFactory(TlsProvider provider) {
        this.provider = provider;
    }

    @Override
    public Socket createSocket() throws IOException {
        return TlsSockets.createSocket(provider);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return TlsSockets.createSocket(provider, host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return TlsSockets.createSocket(provider, host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return TlsSockets.createSocket(provider, host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return TlsSockets.createSocket(provider, address, port, localAddress, localPort);
    }

    /**
     * Layers a socket over the existing socket s for the given host and port; autoClose is handed
     * on unchanged.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return TlsSockets.createSocket(provider, s, host, port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Default suites come from calling enabled(true) on the provider's cipher suites, whereas
        // getSupportedCipherSuites uses supported().
        return provider.getCipherSuites().enabled(true);
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return provider.getCipherSuites().supported();
    }
}
