/*
 * Authenticates TLS records without encrypting them: each outgoing record is the plaintext
 * followed by a MAC tag, and each incoming record has its trailing tag recomputed and checked in
 * constant time. The constructor fills a buffer from KeyBlocks.calculate with both entries, then
 * builds firstPart for records this side sends and secondPart for records it receives. The server
 * swaps the two entries, so one side's sending part matches the other side's receiving part.
 * Rekeying in either direction is refused with a fatal alert.
 */
package o;

import java.io.IOException;

import org.bouncycastle.tls.TlsFatalAlert;

public class Lifecycling$RecordSplitter implements LifecycleDispatcher {
    /**
     * firstPart serves encoding and every size limit; secondPart is read only by decodeCiphertext.
     */
    protected final RecordMac firstPart, secondPart;

    public Lifecycling$RecordSplitter(LifecycleDispatcher$DispatcherActivityCallback recordLayer, LifecycleRegistry entry1, LifecycleRegistry entry2)
            throws IOException {

        if (KeyBlocks.isUnsupported(recordLayer)) {
            throw new TlsFatalAlert((short) 80);
        }

        int combinedLength = entry1.getLength() + entry2.getLength();
        // The buffer is sized for both entries together: entry1 fills its start and entry2
        // follows, so lengths 32 and 32 land at offsets 0 and 32.
        byte[] buf = KeyBlocks.calculate(recordLayer, combinedLength);
        entry1.copyTo(buf, 0, entry1.getLength());
        entry2.copyTo(buf, entry1.getLength(), entry2.getLength());

        // the copied entries must fill the buffer exactly
        if ((entry1.getLength() + entry2.getLength()) != combinedLength) {
            throw new TlsFatalAlert((short) 80);
        }

        // On the server, sending uses entry2 and receiving uses entry1; the client does the
        // opposite.
        if (recordLayer.isServer()) {
            this.firstPart = new RecordMac(recordLayer, entry2);
            this.secondPart = new RecordMac(recordLayer, entry1);
        } else {
            this.firstPart = new RecordMac(recordLayer, entry1);
            this.secondPart = new RecordMac(recordLayer, entry2);
        }
    }

    @Override
    public int getCiphertextDecodeLimit(int contentType) {
        return this.firstPart.getSize() + contentType;
    }


    @Override
    public DecodedRecord decodeCiphertext(long seq, short contentType, RecordContext
            context, byte[] cipherText, int off, int len) throws IOException {
        // The tag length is secondPart's size; the last that many bytes of the record are the tag,
        // and the rest is payload.
        int plaintextLimit = this.secondPart.getSize();
        int plaintextLength = len - plaintextLimit;

        // A record shorter than the tag cannot hold one, so it is rejected before any MAC is
        // computed, which also keeps plaintextLength from going negative.
        if (len < plaintextLimit) {
            throw new TlsFatalAlert((short) 50);
        }

        int ciphertextOffset = off + plaintextLength;
        byte[] plaintext = this.secondPart.calculateMac(seq, contentType, cipherText,
                off, plaintextLength);

        // For example, len 52 with a 32-byte tag checks bytes off+20 through off+51 against a MAC
        // computed over the first 20 bytes.
        if (!ByteRanges.constantTimeEqual(plaintextLimit, plaintext, 0, cipherText, ciphertextOffset)) {
            throw new TlsFatalAlert((short) 20);
        }
        // The returned record points into cipherText itself and leaves out the tag.
        return new DecodedRecord(cipherText, off, plaintextLength, contentType);
    }

    @Override
    public int getCiphertextEncodeLimit(int plaintextLimit, int headerAllocation) {
        // For example, a limit of 16384 with a 32-byte tag gives 16416.
        return plaintextLimit + this.firstPart.getSize();
    }

    @Override
    public boolean usesOpaqueRecordType() {
        // Records keep their real content type rather than an opaque one.
        return false;
    }

    @Override
    public EncodedRecord encodePlaintext(long seq, short contentType, RecordContext context, int plaintextLength, byte[]
            plaintext, int plaintextOffset, int plaintextLimit) throws IOException {
        // Here plaintextLimit is the payload length, plaintextLength is the number of leading
        // output bytes left free, and the tag covers only the payload.
        byte[] first = this.firstPart.calculateMac(seq, contentType, plaintext, plaintextOffset,
                plaintextLimit);

        int ciphertextOffset = plaintextLength + plaintextLimit;
        int ciphertextLength = ciphertextOffset + first.length;

        // Layout: plaintextLength zero bytes, then the payload, then the tag. For example, 5, 10
        // and a 32-byte tag give a 47-byte array with the payload at 5 and the tag at 15, and the
        // record still starts at 0.
        byte[] ciphertext = new byte[ciphertextLength];
        System.arraycopy(plaintext, plaintextOffset, ciphertext, plaintextLength, plaintextLimit);
        System.arraycopy(first, 0, ciphertext, ciphertextOffset, first.length);
        return new EncodedRecord(ciphertext, 0, ciphertextLength, contentType);
    }

    @Override
    public int getPlaintextLimit(int pt) {
        // The inverse of getCiphertextEncodeLimit: it subtracts firstPart's size.
        return pt - this.firstPart.getSize();
    }

    @Override
    public void rekeyDecoder() throws IOException {
        throw new TlsFatalAlert((short) 80);
    }

    @Override
    public void rekeyEncoder() throws IOException {
        throw new TlsFatalAlert((short) 80);
    }
}
