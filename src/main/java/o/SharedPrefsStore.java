/*
 * Backs the string and long storage of PreferenceStore with the Android SharedPreferences file
 * DSPrefs, opened when the store is constructed. Every write edits a single key and calls apply.
 * apply returns before the value reaches disk, but reads see the new value at once from memory.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore extends PreferenceStore {
   private SharedPreferences preferences;

   public SharedPrefsStore(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 is MODE_PRIVATE, so only this app can read the file.
      this.preferences = context.getSharedPreferences("DSPrefs", 0);
   }

   public String getString(String key, String defaultValue) {
      SharedPreferences preferences = this.preferences;
      Intrinsics.checkNotNull((Object)preferences);
      return preferences.getString(key, defaultValue);
   }

   public void putString(String key, String value) {
      SharedPreferences preferences = this.preferences;
      Intrinsics.checkNotNull((Object)preferences);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(key, value);
      editor.apply();
   }

   public void putLong(String key, long value) {
      SharedPreferences preferences = this.preferences;
      Intrinsics.checkNotNull((Object)preferences);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putLong(key, value);
      editor.apply();
   }

   /**
    * SharedPreferences.getLong throws ClassCastException when the key holds a string, so keys
    * written through putString or putInt cannot be read back here.
    */
   public long getLong(String key, long defaultValue) {
      SharedPreferences preferences = this.preferences;
      Intrinsics.checkNotNull((Object)preferences);
      return preferences.getLong(key, defaultValue);
   }

   public void remove(String key) {
      SharedPreferences preferences = this.preferences;
      Intrinsics.checkNotNull((Object)preferences);
      SharedPreferences.Editor editor = preferences.edit();
      editor.remove(key);
      editor.apply();
   }
}
