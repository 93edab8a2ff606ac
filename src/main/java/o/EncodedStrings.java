/*
 * Rebuilds string constants at class load from a byte table plus per-string integer offsets.
 * initTables must run first, because decode reads the table and the bias, charBase and indexBase
 * fields it sets; the static block calls it before any decode. Each decode call recovers a start
 * character, a length and a table position. It then walks the table backwards, adding each decoded
 * delta to the previous character. The first result is kept in decodedValue.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Decodes string constants that are stored as an encoded table.
 */
public class EncodedStrings {
    /**
     * decode reads this table whenever it is non-null and otherwise reads encryptedShorts.
     */
    private static byte[] encryptedBytes;
    /**
     * Added to each caller's lengthOffset, and also to a length read from the table.
     */
    private static int bias;
    private static int charBase;
    private static int sequence = 1;
    private static short[] encryptedShorts;
    private static int indexBase;
    public static String decodedValue;
    private static int slot;

    static {
        initTables();
        int charOffset1 = KeyEvent.normalizeMetaState(0) - 2039221189;
        int indexOffset1 = (ViewConfiguration.getPressedStateDuration() >> 16) - 126462855;
        byte xorKey1 = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        short addKey1 = (short) (101 - TextUtils.lastIndexOf("", '0'));
        float complexToFloat = TypedValue.complexToFloat(0);
        // Each argument is a platform call on a fixed input plus a constant, and decode adds
        // charBase or indexBase to it, so these constants only work together with initTables. The
        // trailing ternary maps the float to its sign, -1, 0 or 1, so lengthOffset is -8 minus
        // that sign.
        decodedValue = decode(charOffset1, indexOffset1, xorKey1, addKey1, -8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        int charOffset2 = TextUtils.indexOf("", '0', 0, 0) - 2039221159;
        int indexOffset2 = -126462837 - TextUtils.indexOf("", "", 0);
        byte xorKey2 = (byte) Color.blue(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decode(charOffset2, indexOffset2, xorKey2,
                (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 95),
                (ViewConfiguration.getLongPressTimeout() >> 16) - 8).intern();
        int charOffset3 = -2039221160 - Gravity.getAbsoluteGravity(0, 0);
        int indexOffset3 = -126462824 - TextUtils.getOffsetBefore("", 0);
        byte xorKey3 = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        short addKey3 = (short) (122 - (byte) KeyEvent.getModifierMetaStateMask());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decode(charOffset3, indexOffset3, xorKey3, addKey3, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 9).intern();
        int next = sequence + 11;
        // With sequence at its initial 1, slot becomes (1 + 11) % 128 = 12.
        slot = next % 128;
        int parity = next % 2;
    }

    /**
     * Synchronizes on DecoderState.LOCK because the cursor, counter and previous character live in
     * shared static DecoderState fields rather than locals, so concurrent calls would overwrite
     * each other's progress.
     */
    private static String decode(int charOffset, int indexOffset, byte xorKey, short addKey, int lengthOffset) {
        String str;
        synchronized (DecoderState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + bias;
            // a length of -1 means the real length is read from the table
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encryptedBytes != null) {
                    // The entry at indexBase + indexOffset holds the length. After bias is added
                    // it is narrowed back to a byte (or short), so a sum beyond that type's range
                    // wraps.
                    length = (byte) (encryptedBytes[indexBase + indexOffset] + bias);
                } else {
                    length = (short) (encryptedShorts[indexBase + indexOffset] + bias);
                }
            }
            // A length of zero or less returns an empty string without reading the table.
            if (length > 0) {
                // The cursor starts at the top of the length - 1 entries and walks down, and the
                // extra 1 steps over a stored length entry. For example, with length 3 and no
                // stored length, it starts at indexOffset + indexBase + 1 and reads that entry,
                // then the one below.
                DecoderState.index = indexOffset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                // The first character comes from the offsets alone, not from the table.
                DecoderState.current = (char) (charOffset + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                for (DecoderState.counter = 1; DecoderState.counter < length; DecoderState.counter++) {
                    if (encryptedBytes != null) {
                        // The entry is shifted by addKey and truncated to a byte, then XORed with
                        // xorKey. The result is a signed delta added to the previous character,
                        // and the char cast wraps the sum into 16 bits.
                        DecoderState.current = (char) (DecoderState.previous + (((byte) (encryptedBytes[DecoderState.index] + addKey)) ^ xorKey));
                        DecoderState.index--;
                    } else {
                        DecoderState.current = (char) (DecoderState.previous + (((short) (encryptedShorts[DecoderState.index] + addKey)) ^ xorKey));
                        DecoderState.index--;
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    static void initTables() {
        bias = 7;
        charBase = 2039221276;
        indexBase = 126462855;
        encryptedBytes = new byte[]{11, -103, -109, -99, -94, -75, -64, 79, -105, -97, -73, -58, 70, -87, -109, -102, -91, -92, 6, -108, 106, -98, -95, -77, -115, -95, -96, -91, -83, -113, -98, 5, 79, -125, -122, -104, 114, -122, -123, -118, -110, 116, -125};
    }
}
