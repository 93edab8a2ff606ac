/*
 * Carries an optional certificate followed by a required signature byte array, and moves the pair
 * to and from streams. The static values reads them from an input stream, using a check on the
 * context to decide whether a certificate comes first, and $values writes the same fields back in
 * that order, so what one writes the other can read.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.tls.TlsFatalAlert;

public final class applyState {
    private final ComputableLiveData certificate;
    private final byte[] signature;

    public applyState(ComputableLiveData certificate, byte[] signature) {
        // Only the signature is required; the certificate may be null, which is how the context
        // check in values records that none was sent.
        if (signature == null) {
            throw new IllegalArgumentException("'signature' cannot be null");
        }
        this.certificate = certificate;
        this.signature = signature;
    }

    public static applyState values(DefaultLifecycleObserver tlsContext, InputStream inputStream) throws IOException {
        ComputableLiveData certificate;
        if (getLifecycle$lifecycle_runtime_ktx_release.valueOf(tlsContext)) {
            certificate = ComputableLiveData.valueOf(inputStream);
            // A certificate whose Instrument() returns zero is rejected with a fatal TLS alert,
            // code 47 (illegal_parameter), before the signature is read.
            if (certificate.Instrument() == 0) {
                throw new TlsFatalAlert((short) 47);
            }
        } else {
            certificate = null;
        }
        return new applyState(certificate, getLifecycle$lifecycle_runtime_ktx_release.InstrumentAction(inputStream));
    }

    public final void $values(OutputStream outputStream) throws IOException {
        ComputableLiveData computableLiveData = this.certificate;
        // The certificate is written only when present, matching the conditional read in values.
        if (computableLiveData != null) {
            computableLiveData.$values(outputStream);
        }
        getLifecycle$lifecycle_runtime_ktx_release.Instrument(this.signature, outputStream);
    }

    public final ComputableLiveData Instrument() {
        return this.certificate;
    }

    public final byte[] values() {
        return this.signature;
    }
}
