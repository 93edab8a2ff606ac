/*
 * Throws Kotlin's null-parameter NullPointerException when recommendedProfile is null, and
 * otherwise does nothing.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileArguments {
    public static void requireRecommendedProfile(RecommendedProfile recommendedProfile) {
        Intrinsics.checkNotNullParameter(recommendedProfile, "recommendedProfile");
    }
}
