/*
 * Keeps one static map from endpoint to message and hands out a copy on each call, so callers
 * cannot change the shared map.
 */
package o;

import java.util.HashMap;

/**
 * Messages for server errors (5xx) by API endpoint, shown instead of the policy's message. The
 * app carries none of its own: the map is empty unless one is added.
 */
public final class ApiErrorMessages {
    private static final HashMap<String, String> MESSAGES = new HashMap<>();

    private ApiErrorMessages() {
    }

    public static HashMap<String, String> getMessages() {
        return new HashMap<>(MESSAGES);
    }
}
