/*
 * Base TLS peer that chooses credentials from the negotiated key exchange algorithm.
 * getCredentials reads the algorithm from the context's security parameters and dispatches to one
 * of four protected hooks. Each hook throws TlsFatalAlert 80 until a subclass overrides it. The
 * offered cipher suites come from a fixed preference list, passed with the crypto provider to
 * TlsHelpers.
 */
package common;

import java.io.IOException;

import org.bouncycastle.tls.TlsFatalAlert;

public abstract class DefaultTlsPeer extends BaseTlsPeer {
    private static final int[] CIPHER_SUITES = new int[]{52392, 49200, 49199, 49192, 49191, 49172, 49171, 52394, 159, 158, 107, 103, 57, 51, 157, 156, 61, 60, 53, 47};

    public DefaultTlsPeer(CryptoProvider crypto) {
        super(crypto);
    }

    @Override
    public Credentials getCredentials() throws IOException {
        // Algorithms 11 and 20 yield null credentials rather than failing, and 5 and 19 share
        // getEcdhKeyExchange. Every code without its own case throws alert 80.
        switch (context.getSecurityParameters().getKeyExchangeAlgorithm()) {
            case 1:
                return this.getPskKeyExchange();
            case 2:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            default:
                throw new TlsFatalAlert((short)80);
            case 3:
                return this.getDhKeyExchange();
            case 5:
            case 19:
                return this.getEcdhKeyExchange();
            case 11:
                return null;
            case 17:
                return this.getRsaKeyExchange();
            case 20:
                return null;
        }
    }

    @Override
    protected int[] getSupportedCipherSuites() {
        return TlsHelpers.getSupportedCipherSuites(getCrypto(), CIPHER_SUITES);
    }

    protected SignerCredentials getRsaKeyExchange() throws IOException {
        throw new TlsFatalAlert((short)80);
    }

    protected SignerCredentials getDhKeyExchange() throws IOException {
        throw new TlsFatalAlert((short)80);
    }

    protected SignerCredentials getEcdhKeyExchange() throws IOException {
        throw new TlsFatalAlert((short)80);
    }

    protected DecryptorCredentials getPskKeyExchange() throws IOException {
        throw new TlsFatalAlert((short)80);
    }
}
