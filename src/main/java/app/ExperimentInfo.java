/*
 * Holds experiment data that Gson fills from the JSON keys named in SerializedName; only the API
 * path and variable set have getters.
 */
package app;

import com.google.gson.annotations.SerializedName;

public final class ExperimentInfo {
  @Exposed @SerializedName("experimentId") private String experimentId;
  @Exposed @SerializedName("apiPath") private String apiPath;
  @Exposed @SerializedName("variantName") private String variantName;
  @Exposed @SerializedName("variables") private VariableSet variables;

  public final String getApiPath() {
    return apiPath;
  }

  public final VariableSet getVariables() {
    return variables;
  }
}
