package o;

public abstract class PreferenceStore {
   public abstract String getString(String key, String defaultValue);

   /**
    * A missing key yields an empty string.
    */
   public String getString(String key) {
      return this.getString(key, "");
   }

   public abstract void putString(String key, String value);

   public abstract void putLong(String key, long value);

   public abstract long getLong(String key, long defaultValue);

   /**
    * A missing key yields 0.
    */
   public long getLong(String key) {
      return this.getLong(key, 0L);
   }

   public abstract void remove(String key);
}
