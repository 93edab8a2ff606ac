/*
 * Holds the current guest id, user id and refresh token in static fields, each starting as an
 * empty string; setters reject null through checkNotNullParameter and getters return the stored
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAttribute {
    public static final CustomAttribute INSTANCE = new CustomAttribute();
    private static String guestId = "";
    private static String userId = "";
    private static String refreshToken = "";

    private CustomAttribute() {
    }

    public static String getGuestId() {
        return guestId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Setting a guest id also resets userId to empty, so setUserId has to be called after this,
     * not before.
     */
    public static void setGuestId(String str) {
        Intrinsics.checkNotNullParameter(str, "guestId");
        guestId = str;
        userId = "";
    }

    public static void setRefreshToken(String str) {
        Intrinsics.checkNotNullParameter(str, "refreshToken");
        refreshToken = str;
    }

    public static void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "userId");
        userId = str;
    }
}
