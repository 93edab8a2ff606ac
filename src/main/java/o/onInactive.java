/*
 * Signs data with a fixed private key and signature algorithm, using the crypto object's helper to
 * create the Signature and its SecureRandom to seed it. sign rejects a request whose algorithm
 * code differs from the one held here, and turns security failures into a TLS fatal alert. verify
 * returns null for any input.
 */
package o;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;

import org.bouncycastle.tls.TlsFatalAlert;

public abstract class onInactive
    implements dispatchEvent
{
    protected final postValue crypto;
    protected final PrivateKey privateKey;
    /**
     * Compared against the code in a caller's algorithmData; algorithm is the name passed to
     * createSignature.
     */
    protected final short signatureAlgorithm;

    protected final String algorithm;

    protected onInactive(postValue crypto, PrivateKey privateKey, short signatureAlgorithm, String algorithm) {
        if (crypto == null) {
            throw new NullPointerException("crypto");
        } else if (privateKey == null) {
            throw new NullPointerException("privateKey");
        } else {
            this.crypto = crypto;
            this.privateKey = privateKey;
            this.signatureAlgorithm = signatureAlgorithm;
            this.algorithm = algorithm;
        }
    }

    /**
     * A non-null algorithmData must carry the same code, or an IllegalStateException naming it is
     * thrown. With null, only the 20 bytes at offset 16 of hash are signed, so hash must hold at
     * least 36 bytes; otherwise the whole hash is signed. A GeneralSecurityException becomes a
     * TlsFatalAlert with code 80.
     */
    @Override
    public byte[] sign(ComputableLiveData algorithmData, byte[] hash) throws IOException {
        if (algorithmData != null && algorithmData.getSignatureAlgorithm() != this.signatureAlgorithm) {
            String message = "Invalid algorithm: ";
            String description = algorithmData.toString();
            message = message + description;
            throw new IllegalStateException(message);
        } else {
            try {
                Signature signature = this.crypto.getHelper().createSignature(algorithm);
                PrivateKey key = this.privateKey;
                SecureRandom random = this.crypto.getSecureRandom();
                signature.initSign(key, random);
                if (algorithmData == null) {
                    signature.update(hash, 16, 20);
                } else {
                    int offset = 0;
                    int length = hash.length;
                    signature.update(hash, offset, length);
                }

                return signature.sign();
            } catch (GeneralSecurityException e) {
                throw new TlsFatalAlert((short)80, e);
            }
        }
    }

    @Override
    public LifecycleRegistryOwner verify(ComputableLiveData algorithmData) throws IOException {
        return null;
    }
}
