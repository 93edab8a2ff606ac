/*
 * Gson model for an experiment variant: SerializedName binds each JSON key to its field, and only
 * apiPath and variables get getters here.
 */
package app;

import com.google.gson.annotations.SerializedName;

public final class ExperimentVariant {
    @Exposed
    @SerializedName(value = "apiPath")
    private String apiPath;
    @Exposed
    @SerializedName(value = "variables")
    private ExperimentVariables variables;
    @Exposed
    @SerializedName(value = "variantName")
    private String variantName;
    @Exposed
    @SerializedName(value = "experimentId")
    private String experimentId;

    public final String getApiPath() {
        return this.apiPath;
    }

    public final ExperimentVariables getVariables() {
        return this.variables;
    }
}
