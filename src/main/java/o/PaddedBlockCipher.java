/*
 * Block-cipher protection for TLS records: it derives MAC keys, cipher keys and IVs from one key
 * block, then pads, MACs and encrypts outgoing records and reverses those steps on incoming ones.
 * The constructor fixes every mode flag from the session's security parameters and version. Encode
 * and the plaintext and encode limits use the first engine with readCipher, while decode and
 * getDecodeLimit use the second engine with writeCipher. When explicitIv is set, the MAC covers
 * the ciphertext and is checked before decryption; otherwise it sits inside the padded plaintext.
 * When nullCipher is set, each record starts with one random block.
 */
package o;

import java.io.IOException;

import org.bouncycastle.tls.TlsFatalAlert;

public class PaddedBlockCipher implements RecordCipher {
    protected final CipherContext context;
    protected final CipherEngine first;
    /**
     * Set from isMacAfterEncryption: the MAC is computed over the ciphertext and appended after
     * it.
     */
    protected final boolean explicitIv;
    protected final CipherEngine second;
    protected final RecordMac readCipher;
    protected final RecordMac writeCipher;
    /**
     * False only for SSL versions; lets checkPadding accept padding lengths up to 256 instead of
     * one block.
     */
    protected final boolean extendedPadding;
    /**
     * Random extra padding needs the extra-padding option, a version at or after BASELINE, and
     * either MAC-after-encryption or an untruncated MAC.
     */
    protected final boolean randomPadding;
    /**
     * 256 random bytes used as filler input by the padding check and by the constant-time MAC.
     */
    protected final byte[] tempBuffer;
    /**
     * Set from usesExplicitIv: records carry one extra leading block of random bytes, and engine
     * IVs are zero-filled instead of taken from the key block.
     */
    protected final boolean nullCipher;

    public PaddedBlockCipher(CipherContext tlsClientContext, CipherEngine tlsBlockCipherImpl, CipherEngine tlsBlockCipherImpl2, HmacEngine securityParameters, HmacEngine securityParameters2, int keySize) throws IOException {
        SessionParameters parameters = tlsClientContext.getSecurityParameters();
        TlsVersion version = parameters.getVersion();
        if (TlsHelper.isUnsupported(version)) {
            throw new TlsFatalAlert((short) 80);
        }
        this.context = tlsClientContext;
        this.tempBuffer = tlsClientContext.getRandom().nextBytes(256);
        this.explicitIv = parameters.isMacAfterEncryption();
        this.nullCipher = TlsHelper.usesExplicitIv(version);
        this.extendedPadding = version.isSsl() ^ true;
        this.randomPadding = parameters.isExtraPaddingEnabled() && TlsVersion.BASELINE.isNotLaterThan(version) && (this.explicitIv || !parameters.isTruncatedMac());
        this.first = tlsBlockCipherImpl;
        this.second = tlsBlockCipherImpl2;
        if (tlsClientContext.isServer()) {
            // For a server only the local references swap, so the keys below are read from the key
            // block in the opposite engine order; the first and second fields keep the argument
            // order.
            CipherEngine swapped = tlsBlockCipherImpl2;
            tlsBlockCipherImpl2 = tlsBlockCipherImpl;
            tlsBlockCipherImpl = swapped;
        }
        // Key block layout: the MAC key of securityParameters, then the MAC key of
        // securityParameters2, then two cipher keys, then two IVs unless nullCipher is set. For
        // example, 16-byte keys, 20-byte MAC keys and 16-byte blocks give 32 + 40 + 32 = 104
        // bytes.
        int keyBlockSize = (keySize * 2) + securityParameters.getKeyLength() + securityParameters2.getKeyLength();
        if (!this.nullCipher) {
            keyBlockSize += tlsBlockCipherImpl.getBlockSize() + tlsBlockCipherImpl2.getBlockSize();
        }
        byte[] keyBlock = TlsHelper.calculateKeyBlock(tlsClientContext, keyBlockSize);
        securityParameters.setMacKey(keyBlock, 0, securityParameters.getKeyLength());
        int firstMacEnd = securityParameters.getKeyLength() + 0;
        securityParameters2.setMacKey(keyBlock, firstMacEnd, securityParameters2.getKeyLength());
        int macKeysEnd = firstMacEnd + securityParameters2.getKeyLength();
        tlsBlockCipherImpl.setKey(keyBlock, macKeysEnd, keySize);
        int firstKeyEnd = macKeysEnd + keySize;
        tlsBlockCipherImpl2.setKey(keyBlock, firstKeyEnd, keySize);
        int position = firstKeyEnd + keySize;
        int firstIvSize = tlsBlockCipherImpl.getBlockSize();
        int secondIvSize = tlsBlockCipherImpl2.getBlockSize();
        if (this.nullCipher) {
            // Zero-filled IVs; per-record randomness comes from the leading random block that
            // encode writes.
            tlsBlockCipherImpl.init(new byte[firstIvSize], 0, firstIvSize);
            tlsBlockCipherImpl2.init(new byte[secondIvSize], 0, secondIvSize);
        } else {
            tlsBlockCipherImpl.init(keyBlock, position, firstIvSize);
            int afterFirstIv = position + firstIvSize;
            tlsBlockCipherImpl2.init(keyBlock, afterFirstIv, secondIvSize);
            position = afterFirstIv + secondIvSize;
        }
        // If the consumed layout does not match the requested size, setup aborts with a fatal
        // alert.
        if (position != keyBlockSize) {
            throw new TlsFatalAlert((short) 80);
        }
        // The MAC key for each direction depends on the role: a client's readCipher uses
        // securityParameters and a server's uses securityParameters2; writeCipher takes the other
        // one.
        RecordMac readMac = tlsClientContext.isServer() ? new RecordMacImpl(tlsClientContext, securityParameters2) : new RecordMacImpl(tlsClientContext, securityParameters);
        this.readCipher = readMac;
        RecordMacImpl writeMac = tlsClientContext.isServer() ? new RecordMacImpl(tlsClientContext, securityParameters) : new RecordMacImpl(tlsClientContext, securityParameters2);
        this.writeCipher = writeMac;
    }

    /**
     * Assumes the largest padding, 256, because the peer may pad randomly.
     */
    @Override // o.RecordCipher
    public int getDecodeLimit(int plaintextLimit) {
        return ciphertextLength(this.second.getBlockSize(), this.writeCipher.getMacSize(), 256, plaintextLimit);
    }

    /**
     * Returns the padding length including the length byte, or 0 when the padding is invalid. The
     * last byte plus one gives the length, which must fit the allowed maximum and len minus
     * macSize, and every padding byte must equal the last byte. For example, a last byte of 3
     * means the final four bytes must all be 3, giving 4.
     */
    protected int checkPadding(byte[] buf, int off, int len, int blockSize, int macSize) {
        int end = off + len;
        byte lastByte = buf[end - 1];
        int padLength = (lastByte & 255) + 1;
        int totalPad;
        byte diff;
        if (padLength <= Math.min(this.extendedPadding ? 256 : blockSize, len - macSize)) {
            int padOffset = end - padLength;
            diff = 0;
            while (true) {
                int next = padOffset + 1;
                // Differences are ORed together instead of returning early, so a bad byte does not
                // end the loop sooner.
                diff = (byte) (buf[padOffset] ^ lastByte | diff);
                if (next >= end) {
                    break;
                }
                padOffset = next;
            }
            totalPad = diff != 0 ? 0 : padLength;
        } else {
            diff = 0;
            padLength = 0;
            totalPad = 0;
        }
        // Walks the rest of the 256 bytes so the check takes the same time whatever the padding.
        byte[] dummy = this.tempBuffer;
        while (padLength < 256) {
            diff = (byte) (dummy[padLength] ^ lastByte | diff);
            padLength++;
        }
        // Folding diff into the buffer gives the dummy loop a lasting result.
        dummy[0] = (byte) (dummy[0] ^ diff);
        return totalPad;
    }

    @Override // o.RecordCipher
    public DecodeResult decode(long seqNo, short recordType, TlsVersion recordVersion, byte[] ciphertext, int offset, int len) throws IOException {
        int blockSize = this.second.getBlockSize();
        int macSize = this.writeCipher.getMacSize();
        int minLength;
        // With MAC after encryption, a record needs one block plus the MAC. Otherwise it needs at
        // least one block and room for the MAC plus a length byte, and one more block when
        // nullCipher is set. For example, 16-byte blocks and a 20-byte MAC need max(16, 21) = 21
        // bytes.
        if (this.explicitIv) {
            minLength = blockSize + macSize;
        } else {
            minLength = Math.max(blockSize, macSize + 1);
        }
        if (len < (this.nullCipher ? minLength + blockSize : minLength)) {
            throw new TlsFatalAlert((short) 50);
        }
        // Only the encrypted part must be a whole number of blocks; a trailing MAC is excluded.
        int blocksLength = this.explicitIv ? len - macSize : len;
        if (blocksLength % blockSize != 0) {
            throw new TlsFatalAlert((short) 21);
        }
        if (this.explicitIv) {
            int macOffset = len - macSize;
            // The MAC over the ciphertext is checked before anything is decrypted.
            if (!ByteArrays.constantTimeEquals(macSize, this.writeCipher.calculateMac(seqNo, recordType, ciphertext, offset, macOffset), 0, ciphertext, offset + macOffset)) {
                throw new TlsFatalAlert((short) 20);
            }
        }
        // Decrypts in place, so the returned data points into the caller's array.
        this.second.process(ciphertext, offset, blocksLength, ciphertext, offset);
        // Skips the decrypted leading random block.
        if (this.nullCipher) {
            blocksLength -= blockSize;
            offset += blockSize;
        }
        int padLength = checkPadding(ciphertext, offset, blocksLength, blockSize, this.explicitIv ? 0 : macSize);
        // Valid padding is at least one byte, so 0 marks a failed check.
        boolean badRecord = padLength == 0;
        int dataLength = blocksLength - padLength;
        if (!this.explicitIv) {
            dataLength -= macSize;
            // The MAC is computed in constant time with blocksLength - macSize as the upper bound,
            // and its failure is merged with the padding result so both errors raise the same
            // alert at the same point. For example, 48 decrypted bytes ending in byte 6 with a
            // 20-byte MAC give 48 - 7 - 20 = 21 data bytes.
            badRecord |= !ByteArrays.constantTimeEquals(macSize, this.writeCipher.calculateMacConstantTime(seqNo, recordType, ciphertext, offset, dataLength, blocksLength - macSize, this.tempBuffer), 0, ciphertext, offset + dataLength);
        }
        if (badRecord) {
            throw new TlsFatalAlert((short) 20);
        }
        return new DecodeResult(ciphertext, offset, dataLength, recordType);
    }

    @Override // o.RecordCipher
    public int getEncodeLimit(int plaintextLength, int plaintextLimit) {
        int blockSize = this.first.getBlockSize();
        return ciphertextLength(blockSize, this.readCipher.getMacSize(), this.randomPadding ? 256 : blockSize, plaintextLength);
    }

    @Override // o.RecordCipher
    public boolean isOpaque() {
        return false;
    }

    /**
     * Counts trailing zero bits: 12 (binary 1100) gives 2, and 0 gives 32 because the loop would
     * never end on it.
     */
    protected int lowestSetBit(int value) {
        if (value == 0) {
            return 32;
        }
        int count = 0;
        while ((value & 1) == 0) {
            count++;
            value >>= 1;
        }
        return count;
    }

    @Override // o.RecordCipher
    public EncodeResult encode(long seqNo, short contentType, TlsVersion recordVersion, int headerAllocation, byte[] plaintext, int offset, int len) throws IOException {
        int blockSize = this.first.getBlockSize();
        int macSize = this.readCipher.getMacSize();
        // Padding is 1 to blockSize bytes and makes the encrypted part block-aligned. For example,
        // 10 data bytes with a 20-byte MAC and 16-byte blocks give 30 % 16 = 14, so padding is 2.
        int padding = blockSize - (!this.explicitIv ? len + macSize : len) % blockSize;
        if (this.randomPadding) {
            // Adds a random number of whole blocks while keeping padding at most 256, so padding -
            // 1 fits the length byte. Continuing the example, (256 - 2) / 16 = 15 allows up to 15
            // extra blocks.
            padding += maxPad((256 - padding) / blockSize) * blockSize;
        }
        int recordSize = macSize + len + padding;
        // The output leaves headerAllocation bytes in front for the caller, plus one extra block
        // when nullCipher is set.
        int outputSize = headerAllocation + (this.nullCipher ? recordSize + blockSize : recordSize);
        byte[] output = new byte[outputSize];
        int dataOffset;
        if (this.nullCipher) {
            // A fresh random block is placed before the data and encrypted with it.
            System.arraycopy(this.context.getRandom().nextBytes(blockSize), 0, output, headerAllocation, blockSize);
            dataOffset = blockSize + headerAllocation;
        } else {
            dataOffset = headerAllocation;
        }
        System.arraycopy(plaintext, offset, output, dataOffset, len);
        int outOffset = dataOffset + len;
        if (!this.explicitIv) {
            // MAC-then-encrypt: the MAC covers the plaintext and is encrypted together with it.
            byte[] mac = this.readCipher.calculateMac(seqNo, contentType, plaintext, offset, len);
            System.arraycopy(mac, 0, output, outOffset, mac.length);
            outOffset += mac.length;
        }
        byte padByte = (byte) (padding - 1);
        for (int i = 0; i < padding; i++) {
            output[outOffset] = padByte;
            outOffset++;
        }
        int encryptedLength = outOffset - headerAllocation;
        // Encrypts the random block, data, MAC and padding in place.
        this.first.process(output, headerAllocation, encryptedLength, output, headerAllocation);
        if (this.explicitIv) {
            // MAC-after-encryption: the MAC covers the ciphertext and stays unencrypted at the
            // end.
            byte[] mac = this.readCipher.calculateMac(seqNo, contentType, output, headerAllocation, encryptedLength);
            System.arraycopy(mac, 0, output, outOffset, mac.length);
            outOffset += mac.length;
        }
        // The written length must match the size computed up front; otherwise a fatal alert is
        // raised.
        if (outOffset == outputSize) {
            return new EncodeResult(output, 0, outputSize, contentType);
        }
        throw new TlsFatalAlert((short) 80);
    }

    @Override // o.RecordCipher
    public int getPlaintextLimit(int ciphertextLimit) {
        int blockSize = this.first.getBlockSize();
        int macSize = this.readCipher.getMacSize();
        int limit;
        // Subtracts the MAC, the block remainder and one byte of minimum padding, plus the leading
        // block when nullCipher is set. For example, a limit of 100 with 16-byte blocks, a 20-byte
        // MAC and MAC-then-encrypt gives 96 - 20 - 1 = 75, and encode of 75 bytes then fills
        // exactly 96 bytes.
        int deduction = macSize;
        if (this.explicitIv) {
            limit = ciphertextLimit - macSize;
            deduction = limit % blockSize;
        } else {
            limit = ciphertextLimit - ciphertextLimit % blockSize;
        }
        int plaintextLimit = limit - deduction - 1;
        return this.nullCipher ? plaintextLimit - blockSize : plaintextLimit;
    }

    /**
     * This cipher does not support rekeying; both rekey methods raise a fatal alert.
     */
    @Override // o.RecordCipher
    public void rekeyDecoder() throws IOException {
        throw new TlsFatalAlert((short) 80);
    }

    /**
     * Returns how many extra padding blocks to add: the trailing zero count of 32 random bits, so
     * k blocks come with a chance of about 1 in 2^(k+1), capped at maxBlocks.
     */
    protected int maxPad(int maxBlocks) {
        return Math.min(lowestSetBit(BytePacking.toInt(this.context.getRandom().nextBytes(4), 0)), maxBlocks);
    }

    /**
     * Upper bound on record length: the data, the leading block if any and maxPadding, rounded
     * down to whole blocks. The MAC is added after rounding when explicitIv is set and counted
     * before rounding otherwise.
     */
    protected int ciphertextLength(int blockSize, int macSize, int maxPadding, int plaintextLength) {
        int length = (this.nullCipher ? plaintextLength + blockSize : plaintextLength) + maxPadding;
        int result;
        if (this.explicitIv) {
            result = length - length % blockSize + macSize;
        } else {
            int withMac = length + macSize;
            result = withMac - withMac % blockSize;
        }
        return result;
    }

    @Override // o.RecordCipher
    public void rekeyEncoder() throws IOException {
        throw new TlsFatalAlert((short) 80);
    }
}
