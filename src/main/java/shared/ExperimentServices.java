package shared;

public interface ExperimentServices {
    ExperimentFlags getFlags();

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
