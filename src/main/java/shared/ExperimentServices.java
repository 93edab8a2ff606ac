/*
 * Gives access to two experiment readers. getFlags returns the SDK's base client, and getClient
 * returns an ExperimentClient, the getter-only interface that ExperimentFlags implements.
 */
package shared;

public interface ExperimentServices {
    /** The experiment client, whose lookups read the fetched experiments. */
    sdk.BaseExperimentClient getFlags();

    /** The experiments SDK's client. */
    ExperimentClient getClient();

    /** Reads an experiment's variables. */
    interface ExperimentClient {
        String getString(String experiment, String variable);

        java.util.Map<String, Object> getVariables(String experiment);

        int getInt(String experiment, String variable);

        boolean getBoolean(String experiment, String variable);

        Object getAny(String experiment, String variable);
    }
}
