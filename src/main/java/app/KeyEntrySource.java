/*
 * Read-only view of one chosen key entry, each part fetched through its own getter.
 */
package app;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * A key entry chosen by a key manager: its alias, private key and certificate chain
 * (ClientKeyEntry).
 */
public interface KeyEntrySource {
    String getAlias();

    X509Certificate[] getCertificateChain();

    PrivateKey getPrivateKey();
}
