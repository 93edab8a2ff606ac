/*
 * Read access to three stored language values, with a setter only for the user's language key.
 */
package o;

/**
 * The stored language settings: the user's language key (agent), the key the app started with
 * (init settings), and whether languages can be switched.
 */
public interface LocalePrefs {
    String getAgent();

    String getInitSettings();

    boolean isEnabled();

    /**
     *
     * @param agent the agent to set
     */
    void setAgent(String agent);
}
