/*
 * Keeps a fixed list of twelve stream session field names, both "appName" and "app_name" among
 * them, exposed through a static getter on a Companion singleton.
 */
package app;

/**
 * Names of the stream session fields.
 */
public final class StreamEventFields {

  public static final Companion INSTANCE = new Companion();
  private static final String[] FIELDS = new String[] {
      "streamUrl",
        "matchId",
        "appVersion",
        "fcVideoSessionId",
        "fcMediaSessionId",
        "streamCompleteUrl",
      "userId",
        "networkLibrary",
        "tourId"
        , "appName", "app_name",
      "appCenterVersion"
  };

  public static final class Companion {

    private Companion() {
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes the list for every
     * other caller.
     */
    public static String[] getFields() {
      return FIELDS;
    }
  }

}
