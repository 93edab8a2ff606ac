/*
 * Wraps a content encryption key by encrypting its encoded bytes with authenticated encryption
 * under key, using empty additional authenticated data.
 */
package o;

import com.nimbusds.jose.JOSEException;

import java.security.Provider;

import javax.crypto.SecretKey;

public class ContentKeyWrapper {
    public static AuthenticatedCipherText wrapKey(SecretKey cek, ValueHolder<byte[]> contentEnc, SecretKey key, Provider provider) throws JOSEException {
        byte[] aad = new byte[0];
        byte[] cekBytes = cek.getEncoded();
        return AuthenticatedEncryption.encrypt(key, contentEnc, cekBytes, aad, provider);
    }
}
