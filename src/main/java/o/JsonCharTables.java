package o;

import java.util.Arrays;

public final class JsonCharTables
{
    /**
     * A clone is returned, so callers writing to it leave the shared table unchanged.
     */
    public static char[] hexDigits() {
        return hexDigits.clone();
    }

    public static byte[] hexDigitBytes() {
        return hexDigitBytes.clone();
    }

    ////////////////////////////////////////////////////////////////////////
    // Static lookup tables
    ////////////////////////////////////////////////////////////////////////

    /**
     * Lookup table for the first 256 characters: -1 for control characters
     * that need a generic escape, 1 for '"' and '\\', 0 otherwise.
     */
    private static final int[] baseClasses;

    /**
     * Same as {@link #baseClasses} for the ASCII range; for the values 128-255
     * the length of the UTF-8 sequence they start, or -1 for an invalid lead byte.
     */
    private static final int[] utf8LengthTable;

    /**
     * Escape codes for the first 128 characters: 0 means no escaping, -1 a
     * "\\u00XX" escape, and a positive value the character written after the
     * backslash.
     */
    private static final int[] escapeTable;

    /**
     * Value of each hex digit character, -1 for all other characters.
     */
    private static final int[] hexValues;

    private static final byte[] hexDigitBytes;

    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    static {
        final int max = hexDigits.length;
        hexDigitBytes = new byte[max];
        for (int i = 0; i < max; ++i) {
            hexDigitBytes[i] = (byte) hexDigits[i];
        }

        // Codes 0-31 get -1 (generic escape). '"' and '\\' get 1; everything else gets 0.
        int[] table = new int[256];
        // Control chars need generic escape sequence
        for (int i = 0; i < 32; ++i) {
            table[i] = -1;
        }
        table['"'] = 1;
        table['\\'] = 1;
        baseClasses = table;
        table = new int[256];
        // Copying first makes 0-127 match baseClasses; only 128-255 are overwritten below.
        System.arraycopy(baseClasses, 0, table, 0, 256);
        for (int i = 128; i < 256; ++i) {
            int code;

            /* We'll add number of bytes needed for decoding
             */
            if ((i & 0xE0) == 0xC0) { // 2 bytes (0x0080 - 0x07FF)
                // For example, 0xC3 & 0xE0 is 0xC0, giving 2. Continuation bytes 0x80-0xBF and
                // 0xF8-0xFF get -1.
                code = 2;
            } else if ((i & 0xF0) == 0xE0) { // 3 bytes (0x0800 - 0xFFFF)
                code = 3;
            } else if ((i & 0xF8) == 0xF0) { // 4 bytes; double-char with surrogates
                code = 4;
            } else {
                code = -1;
            }
            table[i] = code;
        }
        utf8LengthTable = table;

        // The following tables are built here but not kept
        int[] identifierCodes = new int[256];
        Arrays.fill(identifierCodes, -1);
        for (int i = 33; i < 256; ++i) {
            if (Character.isJavaIdentifierPart((char) i)) {
                identifierCodes[i] = 0;
            }
        }
        identifierCodes['@'] = 0;
        identifierCodes['#'] = 0;
        identifierCodes['*'] = 0;
        identifierCodes['-'] = 0;
        identifierCodes['+'] = 0;
        int[] identifierCodesUtf8 = new int[256];
        System.arraycopy(identifierCodes, 0, identifierCodesUtf8, 0, 256);
        Arrays.fill(identifierCodesUtf8, 128, 128, 0);
        int[] commentCodes = new int[256];
        System.arraycopy(utf8LengthTable, 128, commentCodes, 128, 128);
        Arrays.fill(commentCodes, 0, 32, -1);
        commentCodes['\t'] = 0;
        commentCodes['\n'] = '\n';
        commentCodes['\r'] = '\r';
        commentCodes['*'] = '*';
        int[] whitespaceCodes = new int[256];
        System.arraycopy(utf8LengthTable, 128, whitespaceCodes, 128, 128);
        Arrays.fill(whitespaceCodes, 0, 32, -1);
        whitespaceCodes[' '] = 1;
        whitespaceCodes['\t'] = 1;
        whitespaceCodes['\n'] = '\n';
        whitespaceCodes['\r'] = '\r';
        whitespaceCodes['/'] = '/';
        whitespaceCodes['#'] = '#';

        // Only 128 entries, so escape() never escapes characters at or above 128.
        int[] escapes = new int[128];
        // Control chars need generic escape sequence
        for (int i = 0; i < 32; ++i) {
            escapes[i] = -1;
        }
        escapes['"'] = '"';
        escapes['\\'] = '\\';
        escapes[0x08] = 'b';
        escapes[0x09] = 't';
        escapes[0x0C] = 'f';
        escapes[0x0A] = 'n';
        escapes[0x0D] = 'r';
        escapeTable = escapes;

        // For example, 'c' and 'C' map to 12, '7' maps to 7, and all other codes map to -1.
        hexValues = new int[256];
        Arrays.fill(hexValues, -1);
        for (int i = 0; i < 10; ++i) {
            hexValues[i + '0'] = i;
        }
        for (int i = 0; i < 6; ++i) {
            hexValues[i + 'a'] = (10 + i);
            hexValues[i + 'A'] = (10 + i);
        }
    }


    /**
     * The shared array is returned as is, so callers must not write to it.
     */
    public static int[] baseClasses() {
        return baseClasses;
    }

    public static int[] utf8LengthTable() {
        return utf8LengthTable;
    }

    public static int[] escapeChars() {
        return escapeTable;
    }

    static int[] escapeTable() {
        return escapeTable;
    }

    /**
     * Caches copies of the escape table that additionally escape one given character.
     */
    static class EscapeTableCache
    {
        public final static EscapeTableCache INSTANCE = new EscapeTableCache();

        /**
         * One slot per ASCII character, filled on first request; ch must be 0-127 or indexing
         * throws.
         */
        private int[][] _customEscapes = new int[128][];

        private EscapeTableCache() { }

        public int[] tableFor(int ch) {
            int[] esc = _customEscapes[ch];
            if (esc == null) {
                esc = Arrays.copyOf(JsonCharTables.escapeTable(), 128);
                if (esc[ch] == 0) {
                    esc[ch] = -1;
                }
                _customEscapes[ch] = esc;
            }
            return esc;
        }
    }

    public static int[] escapeTableFor(int charToEscape) {
        // '"' is already escaped by the base table, so it needs no custom copy.
        return ((charToEscape == '"')
                                ? escapeTable
                                : EscapeTableCache.INSTANCE.tableFor(charToEscape));
    }

    public static void escape(StringBuilder sb, String value) {
        final int[] escCodes = JsonCharTables.escapeChars();
        final int escCodeCount = escCodes.length;
        for (int i = 0, len = value.length(); i < len; i++) {
            char ch = value.charAt(i);
            // Characters at or above 128, and those with code 0, are copied unchanged.
            if (ch >= escCodeCount || escCodes[ch] == 0) {
                sb.append(ch);
                continue;
            }
            sb.append('\\');
            int escCode = escCodes[ch];
            if (escCode < 0) {
                // Generate \\u00XX for control chars
                sb.append('u');
                sb.append('0');
                sb.append('0');
                int value2 = ch;
                char[] hexDigits = JsonCharTables.hexDigits;
                sb.append(hexDigits[value2 >> 4]);
                sb.append(hexDigits[value2 & 0x0F]);
            } else {
                // A positive code is the letter after the backslash; for example, a newline
                // becomes \n.
                sb.append((char) escCode);
            }
        }
    }
}
