/*
 * Builds a netty SSL context. The package constructor turns the application protocol config into a
 * negotiator. The private constructor passes the cipher, cache, timeout, certificate chain,
 * client-auth and protocol settings to the base class. It then checks the key material and creates
 * the session context, which sessionContext returns from then on.
 */
package o;

import io.netty.handler.ssl.ApplicationProtocolConfig;
import io.netty.handler.ssl.ClientAuth;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

public final class SslContextImpl extends BaseSslContext {
   private final SslSessionContextImpl sessionContext;

   SslContextImpl(X509Certificate[] trustCertCollection, TrustManagerFactory trustManagerFactory, X509Certificate[] keyCertChain, PrivateKey key, String keyPassword, KeyManagerFactory keyManagerFactory, Iterable<String> ciphers, ViewGroupCompat$Api21Impl cipherFilter, ApplicationProtocolConfig protocolConfig, long sessionCacheSize, long sessionTimeout, ClientAuth clientAuth, String[] protocols, boolean startTls, boolean enableOcsp, String keyStore) throws SSLException {
      // toNegotiator runs before this object exists, so it must be static; the two constructors
      // differ only in that argument.
      this(trustCertCollection, trustManagerFactory, keyCertChain, key, keyPassword, keyManagerFactory, ciphers, cipherFilter, toNegotiator(protocolConfig), sessionCacheSize, sessionTimeout, clientAuth, protocols, startTls, enableOcsp, keyStore);
   }

   private SslContextImpl(X509Certificate[] trustCertCollection, TrustManagerFactory trustManagerFactory, X509Certificate[] keyCertChain, PrivateKey key, String keyPassword, KeyManagerFactory keyManagerFactory, Iterable<String> ciphers, ViewGroupCompat$Api21Impl cipherFilter, ProtocolNegotiator negotiator, long sessionCacheSize, long sessionTimeout, ClientAuth clientAuth, String[] protocols, boolean startTls, boolean enableOcsp, String keyStore) throws SSLException {
      super(ciphers, cipherFilter, negotiator, sessionCacheSize, sessionTimeout, 1, keyCertChain, clientAuth, protocols, startTls, enableOcsp);

      try {
         SslSupport.validateKeyMaterialSupported(keyCertChain, key, keyPassword);
         this.sessionContext = ViewKt$doOnPreDraw$1.newSessionContext(this, this.ctx, this.engineMap, trustCertCollection, trustManagerFactory, keyCertChain, key, keyPassword, keyManagerFactory, keyStore);
      } catch (Throwable e) {
         this.release();
         throw e;
      }
   }

   @Override
   public SslSessionContextImpl sessionContext() {
      // Returns the same instance on every call; it is set once in the constructor and is final.
      return this.sessionContext;
   }
}
