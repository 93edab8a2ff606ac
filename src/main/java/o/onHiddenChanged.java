/*
 * Computes an MD5 digest: the superclass handles the byte stream and calls the hooks defined here.
 * processWord packs each group of four input bytes little-endian into words, and once sixteen are
 * buffered it runs processBlock. processBlock mixes the block into the four chaining values stateA
 * to stateD and empties the buffer. processLength puts a 64-bit value into word slots 14 and 15.
 * doFinal calls finish, writes the chaining values out as 16 bytes and resets, while copy and
 * copyTo duplicate the whole state so a partial hash can be forked.
 */
package o;

/**
 * MD5 message digest.
 */
public class onHiddenChanged
    extends isStateSaved
{
    /**
     * The four 32-bit chaining values, carried from block to block and written out in order A, B,
     * C, D as the result.
     */
    private int stateA;
    private int stateB;
    private int stateC;
    private int stateD;
    /**
     * Index of the next free slot in words, from 0 to 16; reaching 16 triggers processBlock, which
     * sets it back to 0.
     */
    private int bufferOffset;
    /**
     * The block being filled, as sixteen ints each built from four input bytes.
     */
    private int[] words = new int[16];

    /**
     * Rotates left by paramInt2 bits, with the bits shifted out on the left coming back on the
     * right; for example rotateLeft(0x80000001, 1) gives 0x00000002 | 0x00000001 = 0x00000003.
     */
    private static int rotateLeft(int paramInt1, int paramInt2) {
        return paramInt1 << paramInt2 | paramInt1 >>> 32 - paramInt2;
    }

    public onHiddenChanged() {
        reset();
    }

    /**
     * Both super(paramMD5Digest) and copyIn copy the superclass part, and copyIn then copies this
     * class's fields.
     */
    public onHiddenChanged(onHiddenChanged paramMD5Digest) {
        super(paramMD5Digest);
        copyIn(paramMD5Digest);
    }

    /**
     * Round-four mixing function (p1 | ~p3) ^ p2, with XOR against 0xFFFFFFFF acting as bitwise
     * NOT; processBlock calls it as (b, c, d).
     */
    private static int functionI(int paramInt1, int paramInt2, int paramInt3) {
        return (paramInt1 | (paramInt3 ^ 0xFFFFFFFF)) ^ paramInt2;
    }

    /**
     * Bitwise choose: each result bit comes from p2 where p1 has a 1 and from p3 where p1 has a 0.
     */
    private static int functionF(int paramInt1, int paramInt2, int paramInt3) {
        return paramInt1 & paramInt2 | paramInt3 & (paramInt1 ^ 0xFFFFFFFF);
    }

    /**
     * Writes the low byte first, so 0x01020304 becomes 04 03 02 01; the array needs four bytes
     * from paramInt2.
     */
    private static void writeLittleEndian(int paramInt1, byte[] paramArrayOfByte, int paramInt2) {
        paramArrayOfByte[paramInt2] = ((byte)paramInt1);
        paramArrayOfByte[(paramInt2 + 1)] = ((byte)(paramInt1 >>> 8));
        paramArrayOfByte[(paramInt2 + 2)] = ((byte)(paramInt1 >>> 16));
        paramArrayOfByte[(paramInt2 + 3)] = ((byte)(paramInt1 >>> 24));
    }

    /**
     * Bitwise parity of the three inputs, used in round three.
     */
    private static int functionH(int paramInt1, int paramInt2, int paramInt3) {
        return paramInt1 ^ paramInt2 ^ paramInt3;
    }

    /**
     * The words are copied into this object's own array rather than sharing the source's array, so
     * later updates to either digest do not affect the other.
     */
    private void copyIn(onHiddenChanged paramMD5Digest) {
        super.copyFrom(paramMD5Digest);
        stateA = paramMD5Digest.stateA;
        stateB = paramMD5Digest.stateB;
        stateC = paramMD5Digest.stateC;
        stateD = paramMD5Digest.stateD;
        int[] arrayOfInt = paramMD5Digest.words;
        System.arraycopy(arrayOfInt, 0, words, 0, arrayOfInt.length);
        bufferOffset = paramMD5Digest.bufferOffset;
    }

    /**
     * Bitwise choose keyed on p3: bits come from p1 where p3 has a 1 and from p2 where it has a 0.
     */
    private static int functionG(int paramInt1, int paramInt2, int paramInt3) {
        return paramInt1 & paramInt3 | paramInt2 & (paramInt3 ^ 0xFFFFFFFF);
    }

    /**
     * Loads the fixed MD5 starting values and clears the word buffer, so a reset digest behaves
     * like a new one.
     */
    @Override
    public void reset() {
        super.reset();
        stateA = 1732584193;
        stateB = -271733879;
        stateC = -1732584194;
        stateD = 271733878;
        bufferOffset = 0;
        for (int i = 0;; i++)
        {
            if (i == words.length) {
                return;
            }
            words[i] = 0;
        }
    }

    @Override
    public String getAlgorithmName() {
        return "MD5";
    }

    /**
     * Assembles one little-endian int from four bytes at paramInt; the & 0xFF masks stop sign
     * extension, so byte 0x80 contributes 0x00000080 and not 0xFFFFFF80. The caller must supply
     * four readable bytes.
     */
    @Override
    protected void processWord(byte[] paramArrayOfByte, int paramInt) {
        int[] arrayOfInt = words;
        int i = bufferOffset;
        bufferOffset = (i + 1);
        arrayOfInt[i] = (((paramArrayOfByte[paramInt] & 0xFF) | (0xFF & paramArrayOfByte[(paramInt + 1)]) << 8 | (paramArrayOfByte[(paramInt + 2)] & 0xFF) << 16 | (paramArrayOfByte[(paramInt + 3)] & 0xFF) << 24));
        if (bufferOffset == 16) {
            processBlock();
        }
    }

    /**
     * Returns an independent snapshot through the copy constructor, so finishing the copy leaves
     * this digest unchanged.
     */
    @Override
    public DigestState copy() {
        return new onHiddenChanged(this);
    }

    /**
     * Runs four rounds of sixteen steps, each adding a round function, a message word and a
     * constant, rotating, then adding the neighbouring value. Word order per round is 0..15, then
     * (1 + 5k) mod 16 giving 1, 6, 11, 0, then (5 + 3k) mod 16 giving 5, 8, 11, then 7k mod 16
     * giving 0, 7, 14.
     */
    @Override
    protected void processBlock() {
        int a = stateA;
        int b = stateB;
        int c = stateC;
        int d = stateD;
        int b1;
        int c1;
        int d1;
        int a1;

        // The roles of a1, d1, c1 and b1 rotate each step, and int addition wraps mod 2^32, which
        // the algorithm relies on; every constant and shift must stay exact or the output changes.
        a1 = rotateLeft(functionF(b, c, d) + a + words[0] - 680876936, 7) + b;
        d1 = rotateLeft(functionF(a1, b, c) + d + words[1] - 389564586, 12) + a1;
        c1 = rotateLeft(functionF(d1, a1, b) + c + words[2] + 606105819, 17) + d1;
        b1 = rotateLeft(functionF(c1, d1, a1) + b + words[3] - 1044525330, 22) + c1;
        a1 = rotateLeft(functionF(b1, c1, d1) + a1 + words[4] - 176418897, 7) + b1;
        d1 = rotateLeft(functionF(a1, b1, c1) + d1 + words[5] + 1200080426, 12) + a1;
        c1 = rotateLeft(functionF(d1, a1, b1) + c1 + words[6] - 1473231341, 17) + d1;
        b1 = rotateLeft(functionF(c1, d1, a1) + b1 + words[7] - 45705983, 22) + c1;
        a1 = rotateLeft(functionF(b1, c1, d1) + a1 + words[8] + 1770035416, 7) + b1;
        d1 = rotateLeft(functionF(a1, b1, c1) + d1 + words[9] - 1958414417, 12) + a1;
        c1 = rotateLeft(functionF(d1, a1, b1) + c1 + words[10] - 42063, 17) + d1;
        b1 = rotateLeft(functionF(c1, d1, a1) + b1 + words[11] - 1990404162, 22) + c1;
        a1 = rotateLeft(functionF(b1, c1, d1) + a1 + words[12] + 1804603682, 7) + b1;
        d1 = rotateLeft(functionF(a1, b1, c1) + d1 + words[13] - 40341101, 12) + a1;
        c1 = rotateLeft(functionF(d1, a1, b1) + c1 + words[14] - 1502002290, 17) + d1;
        b1 = rotateLeft(functionF(c1, d1, a1) + b1 + words[15] + 1236535329, 22) + c1;
        a1 = rotateLeft(functionG(b1, c1, d1) + a1 + words[1] - 165796510, 5) + b1;
        d1 = rotateLeft(functionG(a1, b1, c1) + d1 + words[6] - 1069501632, 9) + a1;
        c1 = rotateLeft(functionG(d1, a1, b1) + c1 + words[11] + 643717713, 14) + d1;
        b1 = rotateLeft(functionG(c1, d1, a1) + b1 + words[0] - 373897302, 20) + c1;
        a1 = rotateLeft(functionG(b1, c1, d1) + a1 + words[5] - 701558691, 5) + b1;
        d1 = rotateLeft(functionG(a1, b1, c1) + d1 + words[10] + 38016083, 9) + a1;
        c1 = rotateLeft(functionG(d1, a1, b1) + c1 + words[15] - 660478335, 14) + d1;
        b1 = rotateLeft(functionG(c1, d1, a1) + b1 + words[4] - 405537848, 20) + c1;
        a1 = rotateLeft(functionG(b1, c1, d1) + a1 + words[9] + 568446438, 5) + b1;
        d1 = rotateLeft(functionG(a1, b1, c1) + d1 + words[14] - 1019803690, 9) + a1;
        c1 = rotateLeft(functionG(d1, a1, b1) + c1 + words[3] - 187363961, 14) + d1;
        b1 = rotateLeft(functionG(c1, d1, a1) + b1 + words[8] + 1163531501, 20) + c1;
        a1 = rotateLeft(functionG(b1, c1, d1) + a1 + words[13] - 1444681467, 5) + b1;
        d1 = rotateLeft(functionG(a1, b1, c1) + d1 + words[2] - 51403784, 9) + a1;
        c1 = rotateLeft(functionG(d1, a1, b1) + c1 + words[7] + 1735328473, 14) + d1;
        b1 = rotateLeft(functionG(c1, d1, a1) + b1 + words[12] - 1926607734, 20) + c1;
        a1 = rotateLeft(functionH(b1, c1, d1) + a1 + words[5] - 378558, 4) + b1;
        d1 = rotateLeft(functionH(a1, b1, c1) + d1 + words[8] - 2022574463, 11) + a1;
        c1 = rotateLeft(functionH(d1, a1, b1) + c1 + words[11] + 1839030562, 16) + d1;
        b1 = rotateLeft(functionH(c1, d1, a1) + b1 + words[14] - 35309556, 23) + c1;
        a1 = rotateLeft(functionH(b1, c1, d1) + a1 + words[1] - 1530992060, 4) + b1;
        d1 = rotateLeft(functionH(a1, b1, c1) + d1 + words[4] + 1272893353, 11) + a1;
        c1 = rotateLeft(functionH(d1, a1, b1) + c1 + words[7] - 155497632, 16) + d1;
        b1 = rotateLeft(functionH(c1, d1, a1) + b1 + words[10] - 1094730640, 23) + c1;
        a1 = rotateLeft(functionH(b1, c1, d1) + a1 + words[13] + 681279174, 4) + b1;
        d1 = rotateLeft(functionH(a1, b1, c1) + d1 + words[0] - 358537222, 11) + a1;
        c1 = rotateLeft(functionH(d1, a1, b1) + c1 + words[3] - 722521979, 16) + d1;
        b1 = rotateLeft(functionH(c1, d1, a1) + b1 + words[6] + 76029189, 23) + c1;
        a1 = rotateLeft(functionH(b1, c1, d1) + a1 + words[9] - 640364487, 4) + b1;
        d1 = rotateLeft(functionH(a1, b1, c1) + d1 + words[12] - 421815835, 11) + a1;
        c1 = rotateLeft(functionH(d1, a1, b1) + c1 + words[15] + 530742520, 16) + d1;
        b1 = rotateLeft(functionH(c1, d1, a1) + b1 + words[2] - 995338651, 23) + c1;
        a1 = rotateLeft(functionI(b1, c1, d1) + a1 + words[0] - 198630844, 6) + b1;
        d1 = rotateLeft(functionI(a1, b1, c1) + d1 + words[7] + 1126891415, 10) + a1;
        c1 = rotateLeft(functionI(d1, a1, b1) + c1 + words[14] - 1416354905, 15) + d1;
        b1 = rotateLeft(functionI(c1, d1, a1) + b1 + words[5] - 57434055, 21) + c1;
        a1 = rotateLeft(functionI(b1, c1, d1) + a1 + words[12] + 1700485571, 6) + b1;
        d1 = rotateLeft(functionI(a1, b1, c1) + d1 + words[3] - 1894986606, 10) + a1;
        c1 = rotateLeft(functionI(d1, a1, b1) + c1 + words[10] - 1051523, 15) + d1;
        b1 = rotateLeft(functionI(c1, d1, a1) + b1 + words[1] - 2054922799, 21) + c1;
        a1 = rotateLeft(functionI(b1, c1, d1) + a1 + words[8] + 1873313359, 6) + b1;
        d1 = rotateLeft(functionI(a1, b1, c1) + d1 + words[15] - 30611744, 10) + a1;
        c1 = rotateLeft(functionI(d1, a1, b1) + c1 + words[6] - 1560198380, 15) + d1;
        b1 = rotateLeft(functionI(c1, d1, a1) + b1 + words[13] + 1309151649, 21) + c1;
        a1 = rotateLeft(functionI(b1, c1, d1) + a1 + words[4] - 145523070, 6) + b1;
        d1 = rotateLeft(functionI(a1, b1, c1) + d1 + words[11] - 1120210379, 10) + a1;
        c1 = rotateLeft(functionI(d1, a1, b1) + c1 + words[2] + 718787259, 15) + d1;
        b1 = rotateLeft(functionI(c1, d1, a1) + b1 + words[9] - 343485551, 21) + c1;


        // Adds this block's result to the incoming chaining values instead of replacing them.
        stateA += a1;
        stateB += b1;
        stateC += c1;
        stateD += d1;

        // Clearing the buffer makes the next block start at word 0 with every unwritten word zero.
        bufferOffset = 0;
        for (int i = 0; i != words.length; i++) {
            words[i] = 0;
        }
    }

    @Override
    public int getByteLength() {
        return 16;
    }

    /**
     * Words 14 and 15 are only free while at most 14 words are used. At bufferOffset 15, for
     * example, the current block is processed first, and the value goes into a fresh all-zero
     * block. bufferOffset itself is not advanced.
     */
    @Override
    protected void processLength(long paramLong)
    {
        if (bufferOffset > 14) {
            processBlock();
        }
        // The int cast keeps the low 32 bits, which go in word 14; the high 32 bits go in word 15.
        words[14] = ((int)(0xFFFFFFFFFFFFFFFFL & paramLong));
        words[15] = ((int)(paramLong >>> 32));
    }

    /**
     * Loads the argument's state into this digest; an argument of any other type fails the cast
     * with ClassCastException.
     */
    @Override
    public void copyTo(DigestState paramMemoable)
    {
        copyIn((onHiddenChanged)paramMemoable);
    }

    /**
     * The output array needs 16 bytes from paramInt; reset afterwards makes the object ready for a
     * new message, and the return value is the byte count written.
     */
    @Override
    public int doFinal(byte[] paramArrayOfByte, int paramInt)
    {
        finish();

        writeLittleEndian(stateA, paramArrayOfByte, paramInt);
        writeLittleEndian(stateB, paramArrayOfByte, paramInt + 4);
        writeLittleEndian(stateC, paramArrayOfByte, paramInt + 8);
        writeLittleEndian(stateD, paramArrayOfByte, paramInt + 12);

        reset();

        return 16;
    }

}
