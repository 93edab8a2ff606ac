/*
 * Implements both sides of a pre-shared-key handshake. The client sends its identity plus,
 * depending on the algorithm, an ephemeral DH or EC key or an encrypted secret. The server looks
 * the identity up and may answer first with a hint and its own DH or EC parameters and key. The
 * algorithm id fixed at construction picks the branch in every method: 14 uses DH, 24 uses EC, 15
 * uses an encrypted secret, and 13 uses the key alone. generateAgreement must follow the message
 * exchange, since it joins the shared key with the secret those messages produced and then wipes
 * the key.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.tls.TlsFatalAlert;

/**
 * Key exchange built on a pre-shared key, optionally combined with a DH, EC or
 * encrypted-secret exchange depending on the algorithm id.
 */
public class PresharedKeyExchange
        extends BaseKeyExchange {
    /**
     * DH config, given to the server-side constructor or read from the server message under
     * algorithm 14.
     */
    protected DhConfig certificate;
    /**
     * Passed to readDhConfig so the client can check the server's DH group.
     */
    protected GroupVerifier parameters;
    /**
     * Client identity and key source; only the first public constructor sets it.
     */
    protected PskIdentity keyPair;
    /**
     * Server-side lookup of keys by identity and of the hint; only the second public constructor
     * sets it.
     */
    protected PskIdentityManager keySource;
    protected byte[] exchangeValue = null;
    /**
     * Shared key bytes, held from the identity step until generateAgreement zeroes and clears
     * them.
     */
    protected byte[] encodedSecret = null;
    protected Decryptor signer = null;
    /**
     * DH or EC agreement, created when the server message is written or read.
     */
    protected Agreement
            publicKey;
    /**
     * Secret for algorithm 15, from decryption on the server or writeEncryptedSecret on the
     * client.
     */
    protected Secret
            signature;
    protected PeerCertificate
            peerKey;
    protected EcConfig signatureSource;

    public PresharedKeyExchange(int algorithm, PskIdentity identity, GroupVerifier groupVerifier) {
        this(algorithm, identity, null, groupVerifier, null, null);
    }

    public PresharedKeyExchange(int algorithm, PskIdentityManager identityManager, DhConfig dhConfig,
            EcConfig ecConfig) {
        this(algorithm, null, identityManager, null, dhConfig, ecConfig);
    }

    private PresharedKeyExchange(int algorithm, PskIdentity identity, PskIdentityManager identityManager,
            GroupVerifier groupVerifier, DhConfig dhConfig, EcConfig ecConfig) {
        super(validateKeyExchangeAlgorithm(algorithm));
        this.keyPair = identity;
        this.keySource = identityManager;
        this.parameters = groupVerifier;
        this.certificate = dhConfig;
        this.signatureSource = ecConfig;
    }

    /**
     * Accepts only 13, 14, 15 and 24; any other value throws IllegalArgumentException before any
     * field is set.
     */
    private static int validateKeyExchangeAlgorithm(int algorithm) {
        if (!(algorithm == 24)) {
            switch (algorithm) {
                case 13:
                case 14:
                case 15:
                    break;
                default:
                    throw new IllegalArgumentException("unsupported key exchange algorithm");
            }
        }
        return algorithm;
    }

    protected void writeClientPublicKey(OutputStream outputStream)
            throws IOException {
        // DH keys take a two-byte length prefix, while writePublicKey gives EC points a one-byte
        // prefix.
        TlsEncoding.writeOpaque16(this.publicKey.generateEphemeralKey(), outputStream);
    }

    protected void processClientPublicKey(byte[] keyBytes)
            throws IOException {
        // The point is checked against the curve before the agreement sees it.
        EcSupport.checkEcPoint(this.signatureSource.getCurve(), keyBytes);
        this.publicKey.receivePeerKey(keyBytes);
    }

    @Override
    public void receiveClientMessage(InputStream inputStream)
            throws IOException {
        byte[] identity = TlsEncoding.readOpaque16(inputStream);
        // A null key means the identity is unknown.
        this.encodedSecret = this.keySource.getSharedKey(identity);
        if (this.encodedSecret == null) {
            // unknown identity alert
            throw new TlsFatalAlert((short) 115);
        }
        context.getHandshakeParameters().pskIdentity = identity;
        if (this.keyExchange == 14) {
            processPublicKey(TlsEncoding.readOpaque16Min(inputStream, 1));
        } else if (this.keyExchange == 24) {
            processClientPublicKey(TlsEncoding.readOpaque8Min(inputStream, 1));
        } else if (this.keyExchange == 15) {
            // For algorithm 15, signer must already have been set by setServerCredentials.
            byte[] encryptedSecret = TlsEncoding.readEncryptedSecret(context, inputStream);
            this.signature = this.signer.decrypt(
                    new
                            CryptoParameters(context), encryptedSecret);
        }
    }

    protected void processPublicKey(byte[] keyBytes)
            throws IOException {
        this.publicKey.receivePeerKey(keyBytes);
    }

    @Override
    public byte[] createServerMessage()
            throws IOException {
        this.exchangeValue = this.keySource.getHint();
        // With no hint under algorithm 13 or 15, no server message is sent and null is returned.
        // Otherwise the hint field is always written, empty when absent.
        if (this.exchangeValue != null || requiresServerMessage()) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] hint = this.exchangeValue;
            if (hint == null) {
                TlsEncoding.writeOpaque16(TlsEncoding.EMPTY_BYTES, byteArrayOutputStream);
            } else {
                TlsEncoding.writeOpaque16(hint, byteArrayOutputStream);
            }
            if (this.keyExchange == 14) {
                if (this.certificate != null) {
                    DhSupport.writeDhConfig(this.certificate, byteArrayOutputStream);
                    // The agreement is created here so the client key received later is processed
                    // against the same agreement.
                    this.publicKey = this.context.getCrypto().createDhDomain(this.certificate).createDhAgreement();
                    writeClientPublicKey(byteArrayOutputStream);
                } else {
                    throw new TlsFatalAlert((short) 80);
                }
            } else if (this.keyExchange == 24) {
                if (this.signatureSource != null) {
                    EcSupport.writeEcConfig(this.signatureSource, byteArrayOutputStream);
                    this.publicKey = this.context.getCrypto().createEcDomain(this.signatureSource).createEcAgreement();
                    writePublicKey(byteArrayOutputStream);
                } else {
                    throw new TlsFatalAlert((short) 80);
                }
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    @Override
    public void setClientCredentials(Credentials credentials)
            throws IOException {
        // Client credentials are refused under every algorithm.
        throw new TlsFatalAlert((short) 80);
    }

    @Override
    public void validateSignatureAlgorithm()
            throws IOException {
        if (this.keyExchange == 15) {
            throw new TlsFatalAlert((short) 80);
        }
    }

    @Override
    public Secret generateAgreement()
            throws IOException {
        // Example: algorithm 13 with a 16-byte key yields 16 zero bytes, so the result is
        // 2+16+2+16 = 36 bytes, with the other secret first and the key second, each behind a
        // two-byte length.
        byte[] otherSecret = signatureBytes(this.encodedSecret.length);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(this.encodedSecret.length + 4 + otherSecret.length);
        TlsEncoding.writeOpaque16(otherSecret, byteArrayOutputStream);
        TlsEncoding.writeOpaque16(this.encodedSecret, byteArrayOutputStream);
        // wipe the shared key once it has been copied into the combined secret
        ByteArrays.fill(this.encodedSecret, (byte) 0);
        this.encodedSecret = null;
        return this.context.getCrypto().createSecret(byteArrayOutputStream.toByteArray());
    }

    @Override
    public void receiveServerMessage(InputStream inputStream)
            throws IOException {
        // On the client, the hint is always read. Under 14 or 24, the server's parameters and key
        // follow, and the agreement must exist before the key is passed to it.
        this.exchangeValue = TlsEncoding.readOpaque16(inputStream);
        if (this.keyExchange == 14) {
            this.certificate = DhSupport.readDhConfig(this.context, this.parameters, inputStream);
            byte[] keyBytes = TlsEncoding.readOpaque16Min(inputStream, 1);
            this.publicKey = this.context.getCrypto().createDhDomain(this.certificate).createDhAgreement();
            processPublicKey(keyBytes);
        } else if (this.keyExchange == 24) {
            this.signatureSource = EcSupport.readEcConfig(this.context, inputStream);
            byte[] pointBytes = TlsEncoding.readOpaque8Min(inputStream, 1);
            this.publicKey = this.context.getCrypto().createEcDomain(this.signatureSource).createEcAgreement();
            // processClientPublicKey also validates the server's EC point here.
            processClientPublicKey(pointBytes);
        }
    }

    protected void writePublicKey(OutputStream outputStream)
            throws IOException {
        TlsEncoding.writeOpaque8(this.publicKey.generateEphemeralKey(), outputStream);
    }

    @Override
    public void setServerCredentials(Credentials credentials)
            throws IOException {
        if (this.keyExchange == 15) {
            // Only algorithm 15 takes server credentials, and they must yield a decryptor.
            this.signer = TlsEncoding.requireDecryptor(credentials);
            return;
        }
        throw new TlsFatalAlert((short) 80);
    }

    @Override
    public boolean requiresServerMessage() {
        return this.keyExchange == 14 || this.keyExchange == 24;
    }

    @Override
    public void writeClientMessage(OutputStream outputStream)
            throws IOException {
        byte[] identity = this.keyPair.getIdentity();
        // Identity and key must both be present, or alert 80 is raised before anything is written.
        if (identity == null) {
            throw new TlsFatalAlert((short) 80);
        }
        this.encodedSecret = this.keyPair.getKey();
        if (this.encodedSecret == null) {
            throw new TlsFatalAlert((short) 80);
        }
        TlsEncoding.writeOpaque16(identity, outputStream);
        context.getHandshakeParameters().pskIdentity = ByteArrays.copyOf(identity);
        if (this.keyExchange == 14) {
            writeClientPublicKey(outputStream);
        } else if (this.keyExchange == 24) {
            writePublicKey(outputStream);
        } else if (this.keyExchange == 15) {
            // Uses peerKey, so setServerCertificate must come first.
            this.signature = TlsEncoding.writeEncryptedSecret(context, this.peerKey, outputStream);
        }
    }

    @Override
    public void setServerCertificate(CertificateChain chain)
            throws IOException {
        // A server certificate is accepted only under algorithm 15; otherwise it raises alert 10.
        if (this.keyExchange != 15) {
            throw new TlsFatalAlert((short) 10);
        }
        this.peerKey = chain.getCertificate(0).checkUsage(3);
    }

    protected byte[] signatureBytes(int length)
            throws IOException {
        // For algorithm 13, the other secret is zeros of the key's length.
        if (this.keyExchange == 13) {
            return new byte[length];
        }
        if (this.keyExchange == 14 || this.keyExchange == 24) {
            Agreement
                    agreement = this.publicKey;
            if (agreement != null) {
                return agreement.computeSecret().toBytes();
            }
        }
        if (this.keyExchange == 15) {
            Secret secret = this.signature;
            if (secret != null) {
                return secret.toBytes();
            }
        }
        // Reached when the agreement or the secret has not been produced yet.
        throw new TlsFatalAlert((short) 80);
    }
}
