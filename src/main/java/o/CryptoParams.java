/*
 * Bundles a listener, an int mode, and key and IV bytes as operation parameters. Key and IV bytes
 * pass through ByteArrays.copy both when stored and when returned. The listener and mode are kept
 * and returned as given.
 */
package o;

public class CryptoParams implements OperationParams {
   private int mode;
   private ParamsListener listener;
   private byte[] keyBytes;
   private byte[] ivBytes;

   public CryptoParams(ParamsListener listener, int mode, byte[] keyBytes, byte[] ivBytes) {
      this.listener = listener;
      this.keyBytes = ByteArrays.copy(keyBytes);
      this.mode = mode;
      this.ivBytes = ByteArrays.copy(ivBytes);
   }

   public byte[] getKeyBytes() {
      return ByteArrays.copy(this.keyBytes);
   }

   public ParamsListener getListener() {
      return this.listener;
   }

   public byte[] getIvBytes() {
      return ByteArrays.copy(this.ivBytes);
   }

   public int getMode() {
      return this.mode;
   }
}
