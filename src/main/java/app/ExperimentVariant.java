package app;

/**
 * Deserialised holder; only keys marked Exposed map to fields, and variantName and experimentId
 * have no getters here.
 */
public final class ExperimentVariant {
    @Exposed
    @SerializedKey(value = "apiPath")
    private String apiPath;
    @Exposed
    @SerializedKey(value = "variables")
    private ExperimentVariables variables;
    @Exposed
    @SerializedKey(value = "variantName")
    private String variantName;
    @Exposed
    @SerializedKey(value = "experimentId")
    private String experimentId;

    public final String getApiPath() {
        return this.apiPath;
    }

    public final ExperimentVariables getVariables() {
        return this.variables;
    }
}
