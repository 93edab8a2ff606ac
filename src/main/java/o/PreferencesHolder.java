/*
 * Holds a process-wide SharedPreferences reference that stays unset until some caller assigns it.
 */
package o;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static SharedPreferences preferences;
}
