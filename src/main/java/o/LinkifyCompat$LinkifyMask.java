/*
 * Lowercases the ASCII letters A to Z and leaves all other characters unchanged.
 */
package o;

public final class LinkifyCompat$LinkifyMask {
    public static String toggleUpperCase(String s) {
        int i = 0;
        int length = s.length();
        while (i < length) {
            // The scan copies nothing until it meets the first uppercase letter, so a string
            // without one is returned as the same instance.
            if (!isUpperAscii(s.charAt(i))) {
                i++;
            } else {
                char[] cs = s.toCharArray();
                for (int j = i; j < length; j++) {
                    char c = cs[j];
                    if (isUpperAscii(c)) {
                        // XOR with a space (0x20) flips the case bit: 'A' (65) becomes 'a' (97).
                        cs[j] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(cs);
            }
        }
        return s;
    }

    public static boolean isUpperAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }
}
