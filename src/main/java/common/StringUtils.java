package common;

/**
 * Blank and empty checks for nullable text, reached through Companion as the callers write it.
 */
public final class StringUtils {
    public static final Companion Companion = new Companion();

    private StringUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isNullOrEmpty(String text) {
            return text == null || text.isEmpty();
        }

        // True for null, empty or whitespace-only text.
        public boolean isBlank(String text) {
            return text == null || text.trim().isEmpty();
        }
    }
}
