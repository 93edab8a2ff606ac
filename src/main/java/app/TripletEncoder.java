/*
 * Encodes message characters as base-40 values and packs each group of three values into two
 * codewords. It stops when input runs out or the mode lookahead picks another mode. encode drives
 * the loop over the shared EncodeState cursor, and encodeChar turns each character into values in
 * a pending buffer. finish then writes the full triplets and signals an encoder change. At the end
 * of input, trailing characters that would leave an awkward remainder are backed out before finish
 * runs.
 */
package app;

class TripletEncoder implements DataEncoder {
    @Override
    public void encode(EncodeState context) {
        int length;
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (!context.hasMoreCharacters()) {
                break;
            }
            char c = context.currentChar();
            context.pos++;
            length = encodeChar(c, sb);
            // This counts the codewords used if every full triplet were written now, two per
            // triplet. For example, 7 pending values make 2 triplets, which add 4 codewords to
            // those already written.
            int triplets = sb.length() / 3;
            int codewordCount = context.getCodewordCount() + (triplets << 1);
            context.updateSymbolInfo(codewordCount);
            int available = context.getSymbolInfo().getDataCapacity() - codewordCount;
            if (context.hasMoreCharacters()) {
                // A mode switch is only considered on a triplet boundary, so no value is left
                // half-packed.
                if (sb.length() % 3 == 0) {
                    int newMode = ModeSelector.lookAhead(context.getMessage(), context.pos, getLevel());
                    if (newMode != getLevel()) {
                        context.signalEncoderChange(0);
                        break;
                    }
                }
            } else {
                // removed only collects re-encoded values so their length can be measured; its
                // contents are discarded.
                StringBuilder removed = new StringBuilder();
                // A remainder of two is backed out unless exactly two codewords are free.
                if (sb.length() % 3 == 2 && (available < 2 || available > 2)) {
                    length = encodeLast(context, sb, removed, length);
                }
                // With a remainder of one, backing out continues while the last length exceeds 3
                // or the free space is not exactly one codeword.
                while (sb.length() % 3 == 1 && ((length <= 3 && available != 1) || length > 3)) {
                    length = encodeLast(context, sb, removed, length);
                }
                break;
            }
        }
        finish(context, sb);
    }

    /**
     * Deletes the last i pending values and moves the cursor back one character. It returns the
     * value count for the character now under the cursor, which the caller passes to the next
     * backtrack. Symbol info is reset because the earlier capacity estimate no longer matches the
     * buffer.
     */
    private int encodeLast(EncodeState context, StringBuilder sb, StringBuilder removed, int i) {
        sb.delete(sb.length() - i, sb.length());
        context.pos--;
        int encodeChar = encodeChar(context.currentChar(), removed);
        context.resetSymbolInfo();
        return encodeChar;
    }

    /**
     * The caller must ensure at least three values are pending.
     */
    static void writeTriplet(EncodeState context, StringBuilder sb) {
        context.writeCodewords(packTriplet(sb, 0));
        sb.delete(0, 3);
    }

    void finish(EncodeState context, StringBuilder sb) {
        int triplets = sb.length() / 3;
        int rest = sb.length() % 3;
        int codewordCount = context.getCodewordCount() + (triplets << 1);
        context.updateSymbolInfo(codewordCount);
        int available = context.getSymbolInfo().getDataCapacity() - codewordCount;
        // Two leftover values are padded with a zero value to form one final full triplet.
        if (rest == 2) {
            sb.append((char) 0);
            while (sb.length() >= 3) {
                writeTriplet(context, sb);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
        } else if (available == 1 && rest == 1) {
            while (sb.length() >= 3) {
                writeTriplet(context, sb);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
            context.pos--;
        } else if (rest == 0) {
            while (sb.length() >= 3) {
                writeTriplet(context, sb);
            }
            // Codeword 254 is written only when capacity remains or input continues.
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
        } else {
            // This is reached when one value is left but the free space is not exactly one
            // codeword.
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.signalEncoderChange(0);
    }

    /**
     * Appends the values for c and returns how many it appended. Space (3), digits (4 to 13) and
     * capitals (14 to 39) take one value. Other characters below 128 take two: a prefix of 0, 1 or
     * 2, then an offset within that group. Characters from 128 up take 1 and 30, followed by the
     * values of c minus 128. For example, char 193 gives 1, 30, 14, a length of 3.
     */
    int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
            return 1;
        } else if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        } else if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) ((c - ':') + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) ((c - '[') + 22));
            return 2;
        } else if (c >= '`' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        } else {
            sb.append((char) 1);
            sb.append((char) 30);
            int i = c - 128;
            return encodeChar((char) i, sb) + 2;
        }
    }

    // Packs three base-40 values into two codeword characters.
    private static String packTriplet(CharSequence charSequence, int i) {
        int first = charSequence.charAt(i);
        int second = charSequence.charAt(i + 1);
        int third = charSequence.charAt(i + 2);
        char[] packed = new char[2];
        // Adds one to the combined value. For example, values 3, 4, 5 give 4800 + 160 + 5 + 1 =
        // 4966, which splits into 19 and 102. The largest case, 39, 39, 39, gives 64000, so the
        // high codeword is at most 250.
        int value = (first * 1600) + (second * 40) + third + 1;
        packed[0] = (char) (value / 256);
        packed[1] = (char) (value % 256);
        return new String(packed);
    }

    /**
     * This mode number is compared with ModeSelector.lookAhead to decide whether to keep encoding
     * in this mode.
     */
    public int getLevel() {
        return 1;
    }
}
