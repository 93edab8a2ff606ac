/*
 * Scans GIF data in a ByteBuffer and fills a GifHeader with screen size, color tables, loop count
 * and one GifFrame per image, recording where each image's data starts instead of decoding it.
 * setData must be called first and resets all state. parseHeader then reads the signature and
 * screen descriptor and walks the blocks until byte 59, an error, or the end of data. Read helpers
 * report failure by setting header.status nonzero instead of throwing, and the loops stop on
 * hasError.
 */
package o;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

class GifHeaderParser {
    /**
     * Holds one data sub-block; its size byte is at most 255, so 256 bytes always suffice.
     */
    private final byte[] block = new byte[256];
    private ByteBuffer buffer;
    private int blockSize = 0;
    private GifHeader header;

    public GifHeaderParser setData(ByteBuffer buf) {
        this.resetState();
        // The read-only view has its own position, so parsing never moves the caller's buffer. It
        // starts at the caller's position, hence the rewind, and little-endian order suits
        // readShort.
        this.buffer = buf.asReadOnlyBuffer();
        ((Buffer) this.buffer).position(0);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public GifHeaderParser setData(byte[] data) {
        if (data != null) {
            this.setData(ByteBuffer.wrap(data));
        } else {
            this.resetState();
            this.buffer = null;
            // status 2: no data to parse
            this.header.status = 2;
        }

        return this;
    }

    /**
     * Throws if no buffer is set, and returns at once when status is already nonzero.
     */
    GifHeader parseHeader() {
        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        } else if (this.hasError()) {
            return this.header;
        } else {
            this.readHeader();
            if (!this.hasError()) {
                this.readContents();
                if (this.header.frameCount < 0) {
                    this.header.status = 1;
                }
            }

            return this.header;
        }
    }

    private boolean hasError() {
        return this.header.status != 0;
    }

    private int readByte() {
        try {
            // The mask gives 0–255. On any read failure, such as reading past the limit, this sets
            // status 1 and returns 0, which also ends loops that treat 0 as a terminator.
            return this.buffer.get() & 255;
        } catch (Exception e) {
            this.header.status = 1;
            return 0;
        }
    }

    private void readFrame() {
        this.header.currentFrame.x = this.readShort();
        this.header.currentFrame.y = this.readShort();
        this.header.currentFrame.width = this.readShort();
        this.header.currentFrame.height = this.readShort();
        int packed = this.readByte();
        boolean lctFlag = (packed & 128) != 0;
        int lctSize = (int) Math.pow(2.0D, (double) ((packed & 7) + 1));
        this.header.currentFrame.interlaced = (packed & 64) != 0;
        if (lctFlag) {
            this.header.currentFrame.localColorTable = this.readColorTable(lctSize);
        } else {
            this.header.currentFrame.localColorTable = null;
        }

        // Only the offset of the image data is kept; skipExtension then steps over that data so
        // the next block can be read, and the frame is stored only if that succeeded.
        this.header.currentFrame.dataStart = this.buffer.position();
        this.skipExtension();
        if (!this.hasError()) {
            ++this.header.frameCount;
            this.header.frames.add(this.header.currentFrame);
        }

    }

    private int readBlock() {
        this.blockSize = this.readByte();
        int n = 0;
        if (this.blockSize > 0) {
            try {
                // A bulk get either fills the remaining i bytes or throws, so this normally runs
                // once. n ends as the byte count returned, or 0 when the get failed.
                for (int i = 0; n < this.blockSize; n += i) {
                    i = this.blockSize - n;
                    this.buffer.get(this.block, n, i);
                }
            } catch (Exception e) {
                this.header.status = 1;
            }
        }

        return n;
    }

    private int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];

        try {
            this.buffer.get(c);
            // The table always has 256 entries, so any index byte is in range; slots beyond
            // ncolors stay 0.
            tab = new int[256];
            int i = 0;

            for (int j = 0; i < ncolors; ++i) {
                int r = c[j++] & 255;
                int g = c[j++] & 255;
                int b = c[j++] & 255;
                // Places r in bits 16–23, g in 8–15 and b in 0–7, with the constant setting bits
                // 24–31. For example, r=1, g=2, b=3 gives low 24 bits 0x010203.
                tab[i] = -16777216 | r << 16 | g << 8 | b;
            }
        } catch (BufferUnderflowException e) {
            GifErrorReporter.onColorTableError();
            this.header.status = 1;
        }

        return tab;
    }

    private void readContents() {
        this.readContents(Integer.MAX_VALUE);
    }

    private void readContents(int maxFrames) {
        boolean done = false;

        // With Integer.MAX_VALUE the frame limit never stops the loop, so it ends only at byte 59
        // or on an error.
        while (!done && !this.hasError() && this.header.frameCount <= maxFrames) {
            int code = this.readByte();
            switch (code) {
                case 33:
                    switch (this.readByte()) {
                        case 1:
                            this.skip();
                            break;
                        case 249:
                            // Label 249 starts a new frame here so its timing and transparency
                            // settings land on the frame the next image will fill.
                            this.header.currentFrame = new GifFrame();
                            this.readGraphicControl();
                            break;
                        case 254:
                            this.skip();
                            break;
                        case 255:
                            this.readBlock();
                            String app = "";

                            // The first 11 bytes of the block form the application name; only
                            // NETSCAPE2.0 is parsed, for its loop count.
                            for (int i = 0; i < 11; ++i) {
                                app = app + (char) this.block[i];
                            }

                            if (app.equals("NETSCAPE2.0")) {
                                this.readNetscapeExtension();
                            } else {
                                this.skip();
                            }
                            break;
                        default:
                            this.skip();
                    }
                    break;
                case 44:
                    // Creates a frame when no graphic control extension preceded this image;
                    // otherwise it fills the frame that the extension created.
                    if (this.header.currentFrame == null || this.header.frames.contains(this.header.currentFrame)) {
                        this.header.currentFrame = new GifFrame();
                    }

                    this.readFrame();
                    break;
                case 59:
                    done = true;
                    break;
                default:
                    this.header.status = 1;
            }
        }

    }

    private void readGraphicControl() {
        this.readByte();
        int packed = this.readByte();
        // Bits 2–4 of the packed byte give the disposal method; for example, packed 8 gives 2.
        this.header.currentFrame.disposal = (packed & 28) >> 2;
        if (this.header.currentFrame.disposal == 0) {
            this.header.currentFrame.disposal = 1;
        }

        this.header.currentFrame.hasTransparency = (packed & 1) != 0;
        int delayInHundredthsOfASecond = this.readShort();
        // Delays under 2 are replaced by 10, so a stored 0 becomes 100 ms while a stored 5 becomes
        // 50 ms.
        if (delayInHundredthsOfASecond < 2) {
            delayInHundredthsOfASecond = 10;
        }

        this.header.currentFrame.delayMs = delayInHundredthsOfASecond * 10;
        this.header.currentFrame.transparentIndex = this.readByte();
        this.readByte();
    }

    private void readHeader() {
        String id = "";

        int i;
        for (i = 0; i < 6; ++i) {
            id = id + (char) this.readByte();
        }

        if (!id.startsWith("GIF")) {
            this.header.status = 1;
        } else {
            this.readLogicalScreenDescriptor();
            if (this.header.hasGlobalColorTable && !this.hasError()) {
                this.header.globalColorTable = this.readColorTable(this.header.globalColorTableSize);
                if (this.header.globalColorTable != null) {
                    this.header.backgroundColor = this.header.globalColorTable[this.header.backgroundIndex];
                }
            }
        }
    }

    private void readLogicalScreenDescriptor() {
        this.header.width = this.readShort();
        this.header.height = this.readShort();
        int packed = this.readByte();
        this.header.hasGlobalColorTable = (packed & 128) != 0;
        // Gives 2 shifted by the low three bits, so 7 gives 256 and 0 gives 2, matching the size
        // formula in readFrame.
        this.header.globalColorTableSize = 2 << (packed & 7);
        this.header.backgroundIndex = this.readByte();
        this.readByte();
    }

    private void readNetscapeExtension() {
        do {
            this.readBlock();
            if (this.block[0] == 1) {
                byte b1 = this.block[1];
                byte b2 = this.block[2];
                // Bytes 1 and 2 form the count low byte first: 3 and 0 give 3, and 0 and 1 give
                // 256.
                this.header.loopCount = (b2 & 255) << 8 | b1 & 255;
                if (this.header.loopCount == 0) {
                    this.header.loopCount = -1;
                }
            }
        } while (this.blockSize > 0 && !this.hasError());

    }

    private int readShort() {
        return this.buffer.getShort();
    }

    private void resetState() {
        this.buffer = null;
        Arrays.fill(this.block, (byte) 0);
        this.header = new GifHeader();
        this.blockSize = 0;
    }

    private void skip() {
        try {
            int blockSize;
            do {
                blockSize = this.readByte();
                ((Buffer) this.buffer).position(this.buffer.position() + blockSize);
            } while (blockSize > 0);
        } catch (IllegalArgumentException ignored) {
        }
    }

    private void skipExtension() {
        this.readByte();
        this.skip();
    }
}
