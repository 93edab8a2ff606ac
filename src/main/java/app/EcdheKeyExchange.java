/*
 * Performs an elliptic-curve key agreement inside a TLS handshake, for either the server or the
 * client. On the server, setServerCredentials stores the signer, createServerKeyExchange builds
 * the agreement and emits the curve parameters and its public value for signing, and
 * readClientKeyExchange takes in the client's value. On the client, setServerCertificate keeps the
 * first certificate, readServerKeyExchange checks the signed data before it builds the agreement,
 * and writeClientKeyExchange sends its own value. getReference then computes the shared secret, so
 * the agreement and the peer value must already be in place.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.tls.TlsFatalAlert;

public class EcdheKeyExchange extends KeyExchangeBase {
    /**
     * First certificate of the server's chain, used on the client side to check the server's
     * signature.
     */
    protected PeerCertificate serverCertificate;
    protected EcAgreement agreement;
    protected EcConfig parameters;
    /**
     * Signer credentials from setServerCredentials, used when creating the server key exchange and
     * null until then.
     */
    protected SignerCredentials onDispatched;

    public EcdheKeyExchange(int algorithm) {
        this(algorithm, null);
    }

    public EcdheKeyExchange(int algorithm, EcConfig parameters) {
        // checkAlgorithm runs before the superclass constructor sees the value, so an unsupported
        // algorithm never produces an instance.
        super(checkAlgorithm(algorithm));
        this.onDispatched = null;
        this.serverCertificate = null;
        this.parameters = parameters;
    }

    // Only key exchange algorithms 17 and 19 are accepted
    private static int checkAlgorithm(int algorithm) {
        if (algorithm == 17 || algorithm == 19) {
            return algorithm;
        }
        throw new IllegalArgumentException("unsupported key exchange algorithm");
    }

    @Override
    public void readClientKeyExchange(InputStream inputStream) throws IOException {
        // The client's public value arrives length-prefixed and goes through the same validation
        // as the server's.
        applyPeerKey(TlsHelper.readLengthPrefixed(inputStream, 1));
    }

    @Override
    public byte[] createServerKeyExchange() throws IOException {
        SignatureBuffer buffer = new SignatureBuffer();
        // Parameters go into the buffer first, then the agreement is created from them, so the
        // public value written next belongs to the same curve.
        EcUtils.writeParameters(this.parameters, buffer);
        this.agreement = this.context.getCrypto().createDomain(this.parameters).createAgreement();
        writeEphemeralKey(buffer);
        // writeSignature receives the buffer that holds both the parameters and the public value.
        TlsHelper.writeSignature(this.context, this.onDispatched, null, buffer);
        return buffer.toByteArray();
    }

    protected void writeEphemeralKey(OutputStream outputStream) throws IOException {
        TlsHelper.writeLengthPrefixed(this.agreement.createPublicValue(), outputStream);
    }

    @Override
    public void checkClientCredentials(Credentials credentials) throws IOException {
        TlsHelper.requireSignerCredentials(credentials);
    }

    // Always fails with alert 80 (internal_error)
    @Override
    public void getEncoding() throws IOException {
        throw new TlsFatalAlert((short) 80);
    }

    @Override
    public SharedSecret getReference() throws IOException {
        return this.agreement.computeSecret();
    }

    @Override
    public void readServerKeyExchange(InputStream inputStream) throws IOException {
        SignatureBuffer buffer = new SignatureBuffer();
        // Everything read through the tee is also copied into buffer, so verification sees the
        // parameters and peer value exactly as received.
        TeeInputStream teeInput
                = new TeeInputStream(inputStream, buffer);
        this.parameters = EcUtils.readParameters(this.context, teeInput);
        byte[] peerValue = TlsHelper.readLengthPrefixed(teeInput, 1);
        // The signature is read from the raw stream and so stays out of the buffer. The agreement
        // is created only after verifySignature returns.
        TlsHelper.verifySignature(this.context, inputStream, this.serverCertificate, null, buffer);
        this.agreement = this.context.getCrypto().createDomain(this.parameters).createAgreement();
        applyPeerKey(peerValue);
    }

    @Override
    public void setServerCredentials(Credentials credentials) throws IOException {
        this.onDispatched = TlsHelper.requireSignerCredentials(credentials);
    }

    @Override
    public boolean needsServerKeyExchange() {
        return true;
    }

    @Override
    public void writeClientKeyExchange(OutputStream outputStream) throws IOException {
        writeEphemeralKey(outputStream);
    }

    @Override
    public void setServerCertificate(CertificateChain chain) throws IOException {
        this.serverCertificate = chain.getCertificateAt(0);
    }

    protected void applyPeerKey(byte[] peerValue) throws IOException {
        // Both parameters and agreement must be set before this runs, which is why the server can
        // accept the client value only after createServerKeyExchange.
        EcUtils.checkPublicValue(this.parameters.getCurve(), peerValue);
        this.agreement.receivePeerValue(peerValue);
    }

    @Override
    public short[] getClientCertificateTypes() {
        // A new array on each call, so a caller can change it without affecting others.
        return new short[]{2, 64, 1};
    }
}
