/*
 * Adapts a server key agreement to the ServerKeyExchange interface. Credential generation passes
 * straight through, and an IllegalArgumentException from secret calculation becomes a fatal TLS
 * alert.
 */
package o;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.tls.TlsFatalAlert;

class KeyExchangeWrapper implements ServerKeyExchange {
    final ServerKeyAgreement delegate;

    KeyExchangeWrapper(ServerKeyAgreement agreement) {
        this.delegate = agreement;
    }

    @Override
    public BigInteger generateCredentials() {
        return this.delegate.generateCredentials();
    }

    @Override
    public BigInteger calculateSecret(BigInteger peerValue) throws IOException  {
        // Other exception types thrown by the delegate are not caught here.
        try {
            return this.delegate.calculateSecret(peerValue);
        } catch (IllegalArgumentException e) {
            // 47 is the TLS illegal_parameter alert
            throw new TlsFatalAlert((short)47, e);
        }
    }
}
