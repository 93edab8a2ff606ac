/*
 * Builds a Bouncy Castle JCA TLS EdDSA signer fixed to the Ed448 algorithm for the given private
 * key.
 */
package app;

import java.security.PrivateKey;

import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsEdDSASigner;

public class Ed448Key extends JcaTlsEdDSASigner {

    public Ed448Key(JcaTlsCrypto keyParams, PrivateKey ks) {
        super(keyParams, ks, (short) 8, "Ed448");
    }

}
