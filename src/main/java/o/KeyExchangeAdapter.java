/*
 * Adapts a client key agreement to the ClientKeyExchange interface. Credential generation passes
 * straight through, and an IllegalArgumentException from secret calculation becomes a fatal TLS
 * alert.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.tls.TlsFatalAlert;

class KeyExchangeAdapter implements ClientKeyExchange {
    final ClientKeyAgreement delegate;

    KeyExchangeAdapter(ClientKeyAgreement agreement) {
        this.delegate = agreement;
    }

    @Override
    public BigInteger generateCredentials(byte[] salt, byte[] identity, byte[] password) {
        return this.delegate.generateCredentials(salt, identity, password);
    }

    @Override
    public BigInteger calculateSecret(BigInteger peerValue) throws TlsFatalAlert {
        // Only IllegalArgumentException is converted; other exceptions from the delegate propagate
        // unchanged.
        try {
            return this.delegate.calculateSecret(peerValue);
        } catch (IllegalArgumentException e) {
            // 47 is the TLS illegal_parameter alert
            throw new TlsFatalAlert((short)47, e);
        }
    }
}
