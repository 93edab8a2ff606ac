package app;

/**
 * Each field is exposed and mapped to the key named in its annotation; only apiPath and variables
 * have getters.
 */
public final class ExperimentInfo {
  @Exposed @SerializedKey("experimentId") private String experimentId;
  @Exposed @SerializedKey("apiPath") private String apiPath;
  @Exposed @SerializedKey("variantName") private String variantName;
  @Exposed @SerializedKey("variables") private VariableSet variables;

  public final String getApiPath() {
    return apiPath;
  }

  public final VariableSet getVariables() {
    return variables;
  }
}
