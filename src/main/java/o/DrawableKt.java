/*
 * Encodes one step of a message in default mode 0, advancing the state's position. A run of two or
 * more digits is packed into one codeword. Otherwise a lookahead picks the mode for the current
 * character: mode 0 writes it here, with a shift codeword first for extended characters, and modes
 * 1 to 5 each write a fixed codeword and signal the mode change without consuming the character.
 */
package o;

final class DrawableKt implements ModeEncoder {
    @Override
    public void encode(EncoderState uri) {
        int i = uri.pos;
        // Both digits are consumed, so pos moves by two.
        if (EncoderUtils.countConsecutiveDigits(uri.getMessage(), i) >= 2) {
            uri.writeCodeword(combineDigits(uri.getMessage().charAt(i), uri.getMessage().charAt(i + 1)));
            uri.pos += 2;
            return;
        }
        int ch = uri.getCurrentChar();
        // Looks ahead from the current position, starting from mode 0.
        int mode = EncoderUtils.lookAhead(uri.getMessage(), uri.pos, defaultMode());
        if (mode == defaultMode()) {
            if (EncoderUtils.isExtendedAscii((char) ch)) {
                // shift codeword, followed by the character reduced by 128
                uri.writeCodeword((char) 235);
                // For example, character 200 is written as 235 followed by 73.
                uri.writeCodeword((char) ((ch - 128) + 1));
                uri.pos++;
                return;
            }
            // A plain character is written as its value plus one, so 'A' (65) becomes 66.
            uri.writeCodeword((char) (ch + 1));
            uri.pos++;
        } else if (mode == 1) {
            // Mode switches leave pos unchanged, so the new mode encodes the same character.
            uri.writeCodeword((char) 230);
            uri.signalModeChange(1);
        } else if (mode == 2) {
            uri.writeCodeword((char) 239);
            uri.signalModeChange(2);
        } else if (mode == 3) {
            uri.writeCodeword((char) 238);
            uri.signalModeChange(3);
        } else if (mode == 4) {
            uri.writeCodeword((char) 240);
            uri.signalModeChange(4);
        } else if (mode == 5) {
            uri.writeCodeword((char) 231);
            uri.signalModeChange(5);
        } else {
            // Any lookahead result outside 0 to 5 throws.
            throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(mode)));
        }
    }

    // Packs two decimal digits into a single codeword.
    private static char combineDigits(char c, char c2) {
        if (EncoderUtils.isDigit(c) && EncoderUtils.isDigit(c2)) {
            // For example, '4' and '2' give 4 * 10 + 2 + 130 = 172.
            return (char) (((c - '0') * '\n') + (c2 - '0') + 130);
        }
        throw new IllegalArgumentException("not digits: " + c + c2);
    }

    public static int defaultMode() {
        return 0;
    }
}
