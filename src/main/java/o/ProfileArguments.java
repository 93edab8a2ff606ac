package o;

public final class ProfileArguments {
    /**
     * Only checks that the profile is non-null; throws otherwise and stores nothing.
     */
    public static void requireRecommendedProfile(RecommendedProfile recommendedProfile) {
        RuntimeChecks.checkNotNullParameter(recommendedProfile, "recommendedProfile");
    }
}
