/*
 * Holds a fixed set of row blocks and a cursor into them, then stacks the blocks into a byte
 * matrix. The cursor starts at -1, so Instrument() must be called before $values() reads the
 * current block.
 */
package o;

import java.lang.reflect.Array;

public final class computeBitmapSize {
    private final int blockLength;
    private final RoundedBitmapDrawable[] blocks;
    private final int count;
    private int position;

    computeBitmapSize(int initialBlocks, int blocksGrowth) {
        this.blocks = new RoundedBitmapDrawable[initialBlocks];
        for (int ii = 0; ii < initialBlocks; ii++) {
            this.blocks[ii] = new RoundedBitmapDrawable((blocksGrowth + 4) * 17 + 1);
        }
        // Sets the output row width for each unit of width passed to valueOf.
        this.blockLength = blocksGrowth * 17;
        this.count = initialBlocks;
        this.position = -1;
    }

    void Instrument() {
        this.position++;
    }

    RoundedBitmapDrawable $values() {
        return this.blocks[this.position];
    }

    public byte[][] valueOf(int width, int height) {
        byte[][] output = (byte[][]) Array.newInstance(Byte.TYPE, this.count * height, this.blockLength * width);
        int len = this.count * height;
        // Each block is repeated height times and the rows are written bottom-up.
        for (int ii = 0; ii < len; ii++) {
            output[(len - ii) - 1] = this.blocks[ii / height].InstrumentAction(width);
        }
        return output;
    }
}
