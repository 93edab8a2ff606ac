/*
 * Builds an SslContext from certificates, a private key, and key and trust manager factories. The
 * superclass is set up first with the cipher and protocol settings. The key material is then
 * checked and the NativeSessionContext that sessionContext returns is created. If either step
 * throws, release is called before the throwable propagates.
 */
package o;

import io.netty.handler.ssl.ApplicationProtocolConfig;
import io.netty.handler.ssl.ClientAuth;

import java.io.File;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

public final class SslContextImpl extends SslContext
{
    private final NativeSessionContext sessionContext;

    @Deprecated
    public SslContextImpl() throws SSLException
    {
        // Delegates with every input null, IdentityCipherFilter, and both long values 0.
        this(null, null, null, null, null, null, null, IdentityCipherFilter.INSTANCE, null, 0L, 0L);
    }

    @Deprecated
    public SslContextImpl(File file, TrustManagerFactory trustmanagerfactory, File file1, File file2, String s, KeyManagerFactory keymanagerfactory, Iterable<String> iterable, CipherFilter ciphersuitefilter, ApplicationProtocolConfig applicationprotocolconfig, 
            long l, long l1)
        throws SSLException
    {
        // Reads both certificate arrays and the private key from the files, using s for the key,
        // and picks the default KeyStore type.
        this(toX509CertificatesInternal(file), trustmanagerfactory, toX509CertificatesInternal(file1), toPrivateKeyInternal(file2, s), s, keymanagerfactory, iterable, ciphersuitefilter, applicationprotocolconfig, null, l, l1, false, KeyStore.getDefaultType());
    }

    SslContextImpl(X509Certificate ax509certificate[], TrustManagerFactory trustmanagerfactory, X509Certificate ax509certificate1[], PrivateKey privatekey, String s, KeyManagerFactory keymanagerfactory, Iterable<String> iterable, CipherFilter ciphersuitefilter, 
            ApplicationProtocolConfig applicationprotocolconfig, String as[], long l, long l1, boolean flag, String s1)
        throws SSLException
    {
        // Client authentication is fixed to NONE, and the key certificate array ax509certificate1
        // is handed to the superclass as well.
        super(iterable, ciphersuitefilter, applicationprotocolconfig, l, l1, 0, ax509certificate1, ClientAuth.NONE, as, false, flag);
        try
        {
            // Validation runs before the session context is built, so unsupported key material
            // fails before any context is created.
            KeyMaterialValidator.validateKeyMaterialSupported(ax509certificate1, privatekey, s);
            sessionContext = SessionContextFactory.newSessionContext(this, ctx, engineMap, ax509certificate, trustmanagerfactory, ax509certificate1, privatekey, s, keymanagerfactory, s1);
            return;
        }
        catch (Throwable throwable)
        {
            // A constructor that throws leaves the caller no instance, so this is the only point
            // where release can run for it.
            release();
            throw throwable;
        }
    }

    @Override
    public NativeSessionContext sessionContext()
    {
        return sessionContext;
    }
}
