package app;

import java.io.IOException;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * A complementary socket connected to a peer
 */
interface PeerSocket {
    /**
     * Connection, handshake and trust checks are all provided by the implementing socket.
     */
    String getProtocol();

    String getPeerHost();

    int getPeerPort();

    void handshake(PeerVerifier verifier,
                   HandshakeBackend backend,
                   HandshakeLogger logger,
                   HostVerifier hostnameVerifier);

    KeyEntrySource chooseServerAlias(String[] kt, Principal[] pp);

    /**
     * Returns true if new TLS sessions may be established on this socket.
     */
    boolean getEnableSessionCreation();

    void configure(SessionContext sm);

    /**
     * @param n The protocols offered, ordered by preference.
     * @return Protocol selected
     */
    String selectProtocol(List<String> n);

    KeyEntrySource chooseClientAlias(String[] kt, Principal[] pp);

    HandshakeSession getHandshakeSession();

    /**
     * A chain the check does not accept is reported by throwing IOException, not by a return
     * value.
     */
    void checkClientTrusted(X509Certificate[] chain, String authType)
            throws IOException;

    /**
     * Same contract as checkClientTrusted, used for the server's chain.
     */
    void checkServerTrusted(X509Certificate[] chain, String authType)
            throws IOException;
}
