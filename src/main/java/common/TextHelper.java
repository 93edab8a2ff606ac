package common;

/** Blank checks of text, as the deep links call them. */
public final class TextHelper {
    private TextHelper() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }
}
