/*
 * A bit matrix over GF(2) whose rows are packed into 32-bit int words, with column j stored at bit
 * j % 32 of word j / 32. It can be built from packed rows, copied, or decoded from the byte form
 * that toByteArray produces. That form is rows and columns as two 4-byte ints, then for each row
 * its full words as 4 bytes each followed by one byte per started group of 8 leftover bits.
 * equals, hashCode and toString all walk this same packing.
 */
package o;

public class setListShown
        extends setListAdapter {

    // the matrix elements
    private int[][] matrix;

    /**
     * The number of ints per row, equal to ceil(columns / 32).
     */
    private int wordCount;

    public setListShown(int dimension, int[][] array) {
        // Only the first row's length is checked against ceil(dimension / 32); for example, 40
        // columns need 2 words.
        if (array[0].length != ((dimension + 31) >> 5)) {
            throw new ArithmeticException("Int array does not match given number of columns.");
        }
        columns = dimension;
        rows = array.length;
        wordCount = array[0].length;
        int rem1 = columns & 0x1f;
        // For 40 columns, rem1 is 8 and the mask is 0xFF, so only 8 bits of the last word survive;
        // for 64 columns, rem1 is 0 and the mask -1 keeps every bit.
        int mask = rem1 == 0 ? -1 : (1 << rem1) - 1;

        // mask the excess bits
        for (int i = 0; i < rows; i++) {
            array[i][wordCount - 1] &= mask;
        }
        // The caller's array is adopted and was masked in place, so later changes to it show up in
        // this matrix.
        this.matrix = array;
    }

    public setListShown(setListShown toCopy) {
        columns = toCopy.getColumns();
        rows = toCopy.getRows();
        wordCount = toCopy.wordCount;
        matrix = new int[toCopy.matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = setEmptyText.values(toCopy.matrix[i]);
        }
    }

    public setListShown(byte[] encoded) {
        // decode row and column number
        if (encoded.length < 9) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }
        // The row count is read from offset 0 and the column count from offset 4, which matches
        // what toByteArray writes.
        rows = onListItemClick.values(encoded, 0);
        columns = onListItemClick.values(encoded, 4);
        // The length must equal 8 plus rows times ceil(columns / 8); for example, 3 rows of 10
        // columns need 8 + 3 * 2 = 14 bytes.
        if (rows <= 0
                || (((columns + 7) >>> 3) * rows != encoded.length - 8)) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }

        // number of 32-bit words per row
        wordCount = (columns + 31) >>> 5;
        matrix = new int[rows][wordCount];
        // zero-filled, so the remaining bytes can be xored into the last word
        int numColWordCompleteBytes = columns >> 5;
        int numColVariableBytes = columns & 0x1f;
        for (int r = 0, k = 8; r < rows; r++) {
            int c = 0;
            while (c < numColWordCompleteBytes) {
                matrix[r][c] = onListItemClick.values(encoded, k);
                c++;
                k += 4;
            }
            int b = 0;
            while (b < numColVariableBytes) {
                // b steps by 8, so leftover bytes fill the last word from its low byte upward, and
                // ceil(leftover / 8) bytes are read per row.
                matrix[r][c] ^= ((((int) encoded[k]) & 0xff) << b);
                b += 8;
                k++;
            }
        }
    }

    public byte[] toByteArray() {
        // For 2 rows of 40 columns: 8 + 2 * 5 = 18 bytes.
        int encLen = 8 + rows * ((columns + 7) >>> 3);
        byte[] encoded = new byte[encLen];
        onListItemClick.InstrumentAction(rows, encoded, 0);
        onListItemClick.InstrumentAction(columns, encoded, 4);
        // number of full 32-bit words per row
        int numColBytes = (columns >>> 5);
        int numColulmn = columns & 0x1f;
        for (int r = 0, k = 8; r < rows; r++) {
            // full 32-bit words
            int c = 0;
            while (c < numColBytes) {
                onListItemClick.InstrumentAction(matrix[r][c], encoded, k);
                c++;
                k += 4;
            }
            // variable number of remaining bytes
            int b = 0;
            while (b < numColulmn) {
                // The leftover bytes come from the last word's low byte upward, mirroring the
                // decoding constructor.
                encoded[k] = (byte) ((matrix[r][c] >>> b) & 0xff);
                b += 8;
                k++;
            }
        }
        return encoded;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof setListShown)) {
            return false;
        }
        setListShown otherMatrix = (setListShown) other;
        if (rows != otherMatrix.rows || columns != otherMatrix.columns || wordCount != otherMatrix.wordCount) {
            return false;
        }
        for (int i = 0; i < rows; i++) {
            if (!setEmptyText.Instrument(matrix[i], otherMatrix.matrix[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines the dimensions with each row's hash from onActivityPreCreated.valueOf,
        // using a multiplier of 31.
        int hash = ((rows * 31 + columns) * 31) + wordCount;
        for (int t = 0; t < rows; t++) {
            hash = (hash * 31) + onActivityPreCreated.valueOf(matrix[t]);
        }
        return hash;
    }

    @Override
    public String toString() {
        // When columns is a multiple of 32, every word prints as a full 32-character group and the
        // trailing loop prints nothing; otherwise, for 40 columns, one full group prints and then
        // 8 bits from the last word.
        int numColBits = columns & 0x1f;
        int numColBytes = wordCount;
        if (numColBits != 0) {
            numColBytes--;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rows; i++) {
            sb.append(String.valueOf(i) + ": ");

            for (int j = 0; j < numColBytes; j++) {
                int x = matrix[i][j];
                for (int k = 0; k < 32; k++) {
                    // Bits print lowest first, so character k of a group is column 32 * j + k.
                    if (((x >>> k) & 0x01) == 0) {
                        sb.append('0');
                    } else {
                        sb.append('1');
                    }
                }
                sb.append(' ');
            }
            int x = matrix[i][wordCount - 1];
            for (int k = 0; k < numColBits; k++) {
                if (((x >>> k) & 0x01) == 0) {
                    sb.append('0');
                } else {
                    sb.append('1');
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
