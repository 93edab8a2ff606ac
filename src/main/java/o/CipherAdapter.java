/*
 * Adapts a JCE Cipher to the CipherEngine interface, running each process call as a full init,
 * update and doFinal pass. The IV is chained, so after every call the adapter keeps the last
 * ciphertext block and uses it as the IV of the next call. For that reason setKey and one setIv
 * must come before the first process call, and setIv cannot be called again afterwards.
 */
package o;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherAdapter implements CipherEngine {
    private final boolean encrypt;
    private byte[] iv;
    private SecretKey key;
    private final String algorithm;
    private final Cipher cipher;

    public CipherAdapter(Cipher cipher, String algorithm, boolean encrypt) throws GeneralSecurityException {
        this.cipher = cipher;
        this.algorithm = algorithm;
        this.encrypt = encrypt;
    }

    @Override
    public void setKey(byte[] keyBytes, int offset, int length) {
        this.key = new SecretKeySpec(keyBytes, offset, length, this.algorithm);
    }

    @Override
    public void setIv(byte[] ivBytes, int offset, int length) {
        // iv is non-null once it has been set and after any process call, so only the first IV can
        // be supplied explicitly.
        if (this.iv != null) {
            throw new IllegalStateException("unexpected reinitialization of an implicit-IV cipher");
        }
        this.iv = ByteArrays.copyOfRange(ivBytes, offset, length + offset);
    }

    @Override
    public int getBlockSize() {
        return this.cipher.getBlockSize();
    }

    @Override
    public int process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
        try {
            // Mode 1 is Cipher.ENCRYPT_MODE and 2 is DECRYPT_MODE; the cipher is re-initialised on
            // every call with the current IV.
            this.cipher.init(this.encrypt ? 1 : 2, this.key, new IvParameterSpec(this.iv), null);
            this.iv = null;
            // The last ciphertext block becomes the IV of the next call
            if (!this.encrypt) {
                // The block is taken before the update calls, so it is captured even if output
                // shares the input array.
                this.iv = ByteArrays.copyOfRange(input, (inputOffset + inputLength) - this.cipher.getBlockSize(), inputOffset + inputLength);
            }
            int written = 0;
            // Input is fed in 32768-byte chunks; for example, 70000 bytes gives two full chunks
            // and then a final update of 4464 bytes.
            while (inputLength > 32768) {
                written += this.cipher.update(input, inputOffset, 32768, output, outputOffset + written);
                inputOffset += 32768;
                inputLength -= 32768;
            }
            int updated = written + this.cipher.update(input, inputOffset, inputLength, output, outputOffset + written);
            int total = updated + this.cipher.doFinal(output, outputOffset + updated);
            if (this.encrypt) {
                this.iv = ByteArrays.copyOfRange(output, (outputOffset + total) - this.cipher.getBlockSize(), outputOffset + total);
            }
            return total;
        } catch (GeneralSecurityException e) {
            throw CryptoErrors.wrap(e.getMessage(), e);
        }
    }
}
