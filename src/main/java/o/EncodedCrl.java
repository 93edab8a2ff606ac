/*
 * A CRL that holds its prestored encoding, or the failure met while producing it, next to the data
 * kept by the base class.
 */
package o;

import java.security.cert.CRLException;

public class EncodedCrl extends BaseX509Crl {
    private final byte[] encoded;
    private final CRLException failure;

    public EncodedCrl(CryptoHelper helper, CrlData crlData, String algorithmName, byte[] algorithmParameters, boolean indirect, byte[] encoded, CRLException failure) {
        super(helper, crlData, algorithmName, algorithmParameters, indirect);
        this.encoded = encoded;
        this.failure = failure;
    }

    @Override
    public byte[] getEncoded() throws CRLException {
        // A stored failure always wins and is rethrown even if bytes exist. With neither a failure
        // nor bytes, a bare CRLException is thrown. The stored array is returned directly, so
        // every caller shares it.
        CRLException error = this.failure;
        if (error == null) {
            byte[] bytes = this.encoded;
            if (bytes != null) {
                return bytes;
            }
            throw new CRLException();
        }
        throw error;
    }
}
