/*
 * Decrypts an underlying stream in 8-byte blocks with a Feistel-style cipher keyed from two int
 * words, and chains blocks in CBC fashion when the mode is 3. Every read path goes through
 * fillBuffer, which keeps one lookahead byte so it can tell when the block it just decrypted is
 * the last one and trim that block's padding.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
   /**
    * (sqrt(5) - 1) * 2^15 is about 40503, which does not fit a short and wraps to 40503 - 65536 =
    * -25033; every use widens that negative value.
    */
   private static final short DELTA = (short)((int)((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D)));
   private int keyB;
   private int keyC;
   private int keyE;
   private int keySum0;
   private int nextByte = Integer.MAX_VALUE;
   private byte[] buffer = new byte[8];
   private byte[] iv = new byte[8];
   private byte[] savedIv = new byte[8];
   /**
    * Starting both at 8 marks the buffer as fully consumed, so the first read fetches and decrypts
    * a block.
    */
   private int bufferPos = 8;
   private int bufferLimit = 8;
   private int rounds;
   private int mode;

   public DecryptingInputStream(InputStream input, int[] keyWords, int keyVariant, byte[] initVector, int roundCount, int cipherMode) throws IOException {
      super(input);
      // The round count is clamped to 5..16, so 0 becomes 5 and 32 becomes 16.
      this.rounds = Math.min(Math.max(roundCount, 5), 16);
      this.mode = cipherMode;
      if (cipherMode == 3) {
         System.arraycopy(initVector, 0, this.iv, 0, 8);
      }

      // The first key word forms the high 32 bits and the second the low 32. The mask stops a
      // negative second word from sign-extending over the high half.
      this.setKey((long)keyWords[0] << 32 | (long)keyWords[1] & 4294967295L, keyVariant);
   }

   @Override
   public int read() throws IOException {
      this.fillBuffer();
      int pos = this.bufferPos;
      if (pos >= this.bufferLimit) {
         return -1;
      } else {
         byte[] block = this.buffer;
         this.bufferPos = pos + 1;
         return block[pos] & 255;
      }
   }

   @Override
   public int read(byte[] target, int offset, int length) throws IOException {
      int end = offset + length;
      int index = offset;

      while(true) {
         // Keeps copying until the whole range is filled or the data runs out, so one call may
         // decrypt several blocks; a zero length returns 0 at once.
         if (index >= end) {
            return length;
         }

         this.fillBuffer();
         int pos = this.bufferPos;
         if (pos >= this.bufferLimit) {
            break;
         }

         byte value = this.buffer[pos];
         this.bufferPos = pos + 1;
         target[index] = value;
         ++index;
      }

      // Returns -1 only when nothing was copied, and otherwise the count actually copied. For
      // example, asking for 10 bytes with 4 left returns 4.
      if (index == offset) {
         return -1;
      } else {
         length -= end - index;
         return length;
      }
   }

   @Override
   public long skip(long count) throws IOException {
      long skipped = 0L;

      while(true) {
         if (skipped >= count) {
            return skipped;
         }

         if (this.read() == -1) {
            break;
         }

         ++skipped;
      }

      return skipped;
   }

   @Override
   public int available() throws IOException {
      // This may block on, or throw from, the underlying stream, because it decrypts the next
      // block to learn how many bytes it holds.
      this.fillBuffer();
      return this.bufferLimit - this.bufferPos;
   }

   @Override
   public boolean markSupported() {
      return false;
   }

   private void setKey(long key, int variant) {
      // Variant 0 spreads the key through DELTA. Any other variant mixes the low half into two
      // round-key words and uses the two halves directly for the others.
      if (variant == 0) {
         this.setKeyFromLong(key);
      } else {
         this.keySum0 = (int)key;
         this.keyB = this.keySum0 * variant;
         this.keyE = this.keySum0 ^ variant;
         this.keyC = (int)(key >> 32);
      }

   }

   private void setKeyFromLong(long key) {
      this.keySum0 = (int)key;
      long shifted = key >> 3;
      key >>= 32;
      short delta = DELTA;
      this.keyB = (int)(delta * shifted >> 32);
      this.keyE = (int)key;
      this.keyC = (int)(shifted + (long)delta);
   }

   private void decryptBlock() {
      if (this.mode == 3) {
         byte[] current = this.buffer;
         System.arraycopy(current, 0, this.savedIv, 0, current.length);
      }

      byte[] block = this.buffer;
      // Unpacks the block big-endian; each mask strips the sign extension that byte-to-int
      // promotion adds.
      int left = (block[0] << 24 & -16777216) + (block[1] << 16 & 16711680) + (block[2] << 8 & '\uff00') + (block[3] & 255);
      int right = (block[4] << 24 & -16777216) + (block[5] << 16 & 16711680) + (block[6] << 8 & '\uff00') + (block[7] & 255);

      // rounds run with a descending multiple of DELTA
      for(int round = 0; round < this.rounds; ++round) {
         right -= (this.rounds - round) * DELTA + left ^ (left << 4) + this.keyE ^ (left >>> 5) + this.keyC;
         left -= (right << 4) + this.keySum0 ^ DELTA * (this.rounds - round) + right ^ (right >>> 5) + this.keyB;
      }

      block = this.buffer;
      block[0] = (byte)(left >> 24);
      block[1] = (byte)(left >> 16);
      block[2] = (byte)(left >> 8);
      block[3] = (byte)left;
      block[4] = (byte)(right >> 24);
      block[5] = (byte)(right >> 16);
      block[6] = (byte)(right >> 8);
      block[7] = (byte)right;
      // This is the CBC step: the plaintext is the decrypted block XORed with the previous
      // ciphertext (initVector for the first block), and the ciphertext saved before decrypting
      // becomes the next vector.
      if (this.mode == 3) {
         this.xorIv();
         block = this.savedIv;
         System.arraycopy(block, 0, this.iv, 0, block.length);
      }

   }

   private void xorIv() {
      for(int index = 0; index < 8; ++index) {
         byte[] block = this.buffer;
         block[index] ^= this.iv[index];
      }

   }

   private int fillBuffer() throws IOException {
      if (this.nextByte == Integer.MAX_VALUE) {
         this.nextByte = this.in.read();
      }

      if (this.bufferPos == 8) {
         this.buffer[0] = (byte)this.nextByte;
         // A missing byte where a block must start throws instead of returning end of stream, so
         // an empty input also throws here.
         if (this.nextByte < 0) {
            throw new IllegalStateException("unexpected block size");
         }

         int filled = 1;

         int count;
         do {
            count = this.in.read(this.buffer, filled, 8 - filled);
            if (count <= 0) {
               break;
            }

            filled += count;
         } while(filled < 8);

         if (filled < 8) {
            throw new IllegalStateException("unexpected block size");
         }

         this.decryptBlock();
         filled = this.in.read();
         this.nextByte = filled;
         this.bufferPos = 0;
         // the last block carries its padding length in its final byte
         if (filled < 0) {
            this.bufferLimit = 8 - (this.buffer[7] & 255);
         } else {
            this.bufferLimit = 8;
         }
      }

      return this.bufferLimit;
   }
}
