package o;

/**
 * Tag identifiers for the recommended profile cards and their pictures.
 */
public final class RecommendedProfileIds {

  public static final RecommendedProfileIds INSTANCE = new RecommendedProfileIds();

  private RecommendedProfileIds() {}

  /**
   * Example: index 3 gives "Recommended_Profile_Card_3". Any int is accepted, including negatives.
   */
  public static String cardId(int index) {
    return "Recommended_Profile_Card_" + index;
  }

  /**
   * Uses the same index as cardId so a card and its picture can be paired.
   */
  public static String pictureId(int index) {
    return "Recommended_Profile_Picture_" + index;
  }
}
