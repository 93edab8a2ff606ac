/*
 * ORs FLAG_IMMUTABLE into whatever flags are passed: flags(FLAG_UPDATE_CURRENT) returns both bits,
 * and a value that already holds it comes back unchanged.
 */
package o;

import android.app.PendingIntent;

/** The flags given to a PendingIntent, always marked immutable (the platform asks for a mutability flag). */
public final class PendingIntentFlags {

    private PendingIntentFlags() {
    }

    public static int flags(int flags) {
        return flags | PendingIntent.FLAG_IMMUTABLE;
    }
}
