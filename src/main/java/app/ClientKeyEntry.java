/*
 * Holds one client credential: an alias with its private key and certificate chain, built directly
 * or by looking up a key alias in an X509KeyManager. The factory returns null rather than a
 * partial entry, clones the chain it receives, and the getter clones it again so callers cannot
 * replace elements in the stored array.
 */
package app;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;
import kotlin.collections.ArraysKt;

public class ClientKeyEntry implements KeyEntrySource {
   private final String alias;
   private final X509Certificate[] certificateChain;
   private final PrivateKey privateKey;

   public ClientKeyEntry(String alias, PrivateKey privateKey, X509Certificate[] certificateChain) {
      this.alias = alias;
      this.privateKey = privateKey;
      this.certificateChain = certificateChain;
   }

   /**
    * Here alias becomes the entry's alias, while keyAlias is used only for the key manager
    * lookups; if either is null, the result is null.
    */
   static ClientKeyEntry fromKeyManager(X509KeyManager keyManager, String alias, String keyAlias) {
      if (keyManager == null) {
         throw new NullPointerException("'x509KeyManager' cannot be null");
      } else if (alias != null && keyAlias != null) {
         PrivateKey privateKey = keyManager.getPrivateKey(keyAlias);
         if (privateKey == null) {
            return null;
         } else {
            X509Certificate[] chain = keyManager.getCertificateChain(keyAlias);
            if (ArrayUtils.isNullOrEmpty(chain)) {
               return null;
            } else {
               chain = (X509Certificate[])chain.clone();
               // A chain with any null slot is rejected rather than stored.
               return ArraysKt.contains(chain, null) ? null : new ClientKeyEntry(alias, privateKey, chain);
            }
         }
      } else {
         return null;
      }
   }

   @Override
   public String getAlias() {
      return this.alias;
   }

   @Override
   public X509Certificate[] getCertificateChain() {
      return (X509Certificate[])this.certificateChain.clone();
   }

   @Override
   public PrivateKey getPrivateKey() {
      return this.privateKey;
   }
}
