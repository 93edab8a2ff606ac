/*
 * Signs with one private key. The constructor builds a ScalarStore from the provider for the key's
 * parameters, isSupported always reports true, and sign passes the private value and the message
 * to Signatures.sign.
 */
package o;

import java.math.BigInteger;

public class SignerState implements SignatureScheme {
    protected final PrivateKeyParams secret;
    protected final Store store;

    public SignerState(Provider p, PrivateKeyParams sec) {
        this.secret = sec;
        this.store = new ScalarStore(p.create(sec.getParams()));
    }

    @Override
    public Store getStore() {
        return store;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public BigInteger[] sign(BigInteger message) {
        return Signatures.sign(secret.getPrivateValue(), message);
    }
}
