package o;

/**
 * A recommended profile.
 */
public class RecommendedProfile {
}
