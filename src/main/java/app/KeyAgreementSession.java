/*
 * Runs a key agreement through a provider. generatePublicKey creates and stores the local key
 * pair, setPeerPublicKey decodes the other side's key, and calculateSecret combines the two.
 * calculateSecret therefore needs both earlier calls; without a generated key pair it throws
 * NullPointerException.
 */
package app;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

public class KeyAgreementSession implements KeyExchange {
    protected final KeyAgreementProvider initializer;
    protected KeyPair keyPair;
    protected PublicKey publicKey;

    public KeyAgreementSession(KeyAgreementProvider serializer) {
        this.initializer = serializer;
    }

    @Override
    public void setPeerPublicKey(byte[] publicBytes) throws IOException {
        this.publicKey = this.initializer.decodePublicKey(publicBytes);
    }

    @Override
    public SharedSecret calculateSecret() throws IOException {
        return this.initializer.calculateAgreement(this.keyPair.getPrivate(), this.publicKey);
    }

    @Override
    public byte[] generatePublicKey() throws IOException {
        this.keyPair = this.initializer.generateKeyPair();
        return this.initializer.encodePublicKey(this.keyPair.getPublic());
    }
}
