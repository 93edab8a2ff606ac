/*
 * An input filter that trims each insertion to the space left under a maximum length.
 */
package util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the text within a maximum length by cutting what is typed or pasted to the room left; with
 * no maximum, it lets everything through.
 */
public class MaxLengthInputFilter implements InputFilter {
    private final Integer maxLength;

    public MaxLengthInputFilter(Integer maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (maxLength == null) {
            return null;
        }
        // Room counts what the edit leaves. With a maximum of 10, text 8 long and 2 characters
        // being replaced, room is 10 - 6 = 4, so pasting 5 characters keeps the first 4.
        int room = maxLength - (dest.length() - (dend - dstart));
        if (room <= 0) {
            // Returning an empty string still removes the replaced range, so deleting works even
            // when the text is full.
            return "";
        }
        if (room >= end - start) {
            return null;
        }
        return source.subSequence(start, start + room);
    }
}
