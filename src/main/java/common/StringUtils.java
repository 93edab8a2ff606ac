/*
 * Static helpers: the null and blank checks delegate to the Companion instance, and the link
 * helpers parse with Android's Uri or build a web-view FlowState.
 */
package common;

/**
 * Blank and empty checks for nullable text, reached through Companion as the callers write it.
 */
public final class StringUtils {
    public static final Companion Companion = new Companion();
    /** Test runs (automation) take a link's test flags; no code turns it on. */
    public static boolean isTestMode;

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return Companion.isNullOrEmpty(text);
    }

    public static boolean isBlank(String text) {
        return Companion.isBlank(text);
    }

    /** Whether a link's path has the segment, as it is. */
    public static boolean containsSegment(java.util.List<String> segments, String segment) {
        // An exact, case-sensitive match against whole segments; part of a segment does not count.
        return segments.contains(segment);
    }

    /** The decoded value of the link's query parameter; null when it has none or is no link. */
    public static String extractQueryParam(String url, String key) {
        try {
            // getQueryParameter returns the decoded value, or null when the parameter is absent. A
            // null url or an opaque URI such as a mailto link throws a RuntimeException, which is
            // caught below and gives null.
            return android.net.Uri.parse(url).getQueryParameter(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The in-app web page of url under title. */
    public static com.app.dream11.model.FlowState createWebViewState(String url, String title) {
        // The page's address and title travel as the extras "url" and "title".
        return new com.app.dream11.model.FlowState(com.app.dream11.utils.FlowStates.WEBVIEW)
                .putExtra("url", url)
                .putExtra("title", title);
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isNullOrEmpty(String text) {
            return text == null || text.isEmpty();
        }

        // True for null, empty or whitespace-only text.
        public boolean isBlank(String text) {
            // trim removes only characters up to U+0020, so text made of non-breaking spaces does
            // not count as blank.
            return text == null || text.trim().isEmpty();
        }
    }
}
