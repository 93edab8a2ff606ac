/*
 * Supplies fixed defaults for a connection contract: a buffer limit, supported types, protocol
 * version, version range, adapter, policy flags and no-op hooks, so a subclass must define only
 * getSupportedIds. The lifecycle scope given at construction is returned unchanged by
 * getLifecycleScope. checkSecure is the one method here that can reject a connection, by throwing
 * a fatal handshake_failure alert.
 */
package o;

import java.io.IOException;

import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.TlsFatalAlert;

public abstract class BaseConnection implements GenericLifecycleObserver {
   private final LifecycleCoroutineScopeImpl lifecycleScope;
   /**
    * Volatile, so a callback set from one thread is visible to any other thread that later reads
    * it.
    */
   private volatile DestroyCallback destroyCallback;

   protected BaseConnection(LifecycleCoroutineScopeImpl lifecycleScope) {
      super();
      this.lifecycleScope = lifecycleScope;
   }

   @Override
   public int getBufferLimit() {
      return 32768;
   }

   @Override
   public short[] getSupportedTypes() {
      return new short[]{(short)1};
   }

   @Override
   public int getProtocolVersion() {
      return 10;
   }

   /**
    * Offers the version range from VersionEntry.LATEST down to MINIMUM; a subclass overrides this
    * to narrow what is offered.
    */
   protected VersionEntry[] getInitSettings() {
      return VersionEntry.LATEST.downTo(VersionEntry.MINIMUM);
   }

   @Override
   public GeneratedAdapter createAdapter() throws IOException {
      return new DefaultGeneratedAdapter();
   }

   @Override
   public void checkSecure(boolean secure) throws IOException {
      if (!secure) {
         // A false flag ends the handshake by throwing rather than returning, so callers must
         // treat the exception as the rejection.
         throw new TlsFatalAlert(AlertDescription.handshake_failure);
      }
   }

   protected abstract int[] getSupportedIds();

   @Override
   public void setDestroyCallback(DestroyCallback callback) {
      this.destroyCallback = callback;
   }

   /**
    * Alerts are ignored by default; a subclass overrides this to react to them.
    */
   @Override
   public void onAlert(short level, short description) {
   }

   @Override
   public void onAlertWithCause(short level, short description, String message, Throwable cause) {
   }

   @Override
   public boolean isSupported() {
      return true;
   }

   @Override
   public boolean isRetryAllowed() {
      return true;
   }

   @Override
   public boolean isTruncationAllowed() {
      return false;
   }

   @Override
   public boolean isLegacyAllowed() {
      return false;
   }

   @Override
   public boolean isFallbackRequired() {
      return false;
   }

   @Override
   public boolean isStrict() {
      return false;
   }

   @Override
   public void prepare() throws IOException {
   }

   @Override
   public void finish() throws IOException {
   }

   @Override
   public LifecycleCoroutineScopeImpl getLifecycleScope() {
      return this.lifecycleScope;
   }
}
