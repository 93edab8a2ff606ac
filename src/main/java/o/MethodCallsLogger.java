/*
 * Adapts a java.security.Signature for signing. The output stream comes from SignatureStreams.wrap
 * over the signature, is built once, and is returned on every call.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.tls.TlsFatalAlert;

class MethodCallsLogger implements LifecycleRegistryOwner {
    private final Signature signature;
    private final OutputStream outputStream;

    MethodCallsLogger(Signature signature) {
        this.signature = signature;
        this.outputStream = SignatureStreams.wrap(signature);
    }

    @Override
    public byte[] sign() throws IOException {
        try {
            // Returns the signature bytes for whatever data the Signature has received, which
            // depends on what was written through the output stream before this call.
            return this.signature.sign();
        } catch (SignatureException e) {
            // 80 = internal_error alert
            throw new TlsFatalAlert((short) 80, e);
        }
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return this.outputStream;
    }
}
