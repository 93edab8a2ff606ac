/*
 * Turns any X509KeyManager into a WrappedKeyManager: one already wrapped is returned as is, an
 * X509ExtendedKeyManager gets the extended adapter, and any other gets the basic adapter.
 */
package o;

import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509KeyManager;

abstract class KeyManagerAdapters {
    static WrappedKeyManager wrap(X509KeyManager x509KeyManager) {
        if (x509KeyManager instanceof WrappedKeyManager) {
            return (WrappedKeyManager) x509KeyManager;
        }
        if (x509KeyManager instanceof X509ExtendedKeyManager) {
            return new ExtendedKeyManagerAdapter((X509ExtendedKeyManager) x509KeyManager);
        }
        return new KeyManagerAdapter(x509KeyManager);
    }
}
