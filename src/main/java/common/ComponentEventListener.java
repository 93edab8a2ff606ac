/*
 * Both callbacks return nothing, so a component cannot tell whether a mark or an action was
 * recorded.
 */
package common;

import java.util.HashMap;

/**
 * Receives timing marks and actions reported by UI components.
 */
public interface ComponentEventListener {
    void markTime(String flagName);

    void trackAction(String actionName, HashMap<String, Object> values);
}
