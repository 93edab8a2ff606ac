package o;

/**
 * Settings holder for an agent string and whether it is enabled.
 */
public interface AgentSettings {
    String getAgent();

    String getInitSettings();

    boolean isEnabled();

    /**
     *
     * @param agent the agent to set
     */
    void setAgent(String agent);
}
