package o;

public abstract class PreferenceStore {
   /** The app's preferences (the device's local database). */
   public static PreferenceStore getInstance() {
      return com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getDevice().getDatabase().getPreferences();
   }

   public void putInt(String key, int value) {
      this.putString(key, String.valueOf(value));
   }

   public String getTeamName() {
      return this.getString("team_name", "");
   }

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

   /** Typed values are kept as their string form. */
   public boolean getBoolean(String key, boolean defaultValue) {
      String value = this.getString(key, null);
      return value == null ? defaultValue : Boolean.parseBoolean(value);
   }

   public void putBoolean(String key, boolean value) {
      this.putString(key, String.valueOf(value));
   }

   public int getInt(String key, int defaultValue) {
      String value = this.getString(key, null);
      try {
         return value == null ? defaultValue : Integer.parseInt(value);
      } catch (NumberFormatException e) {
         return defaultValue;
      }
   }

   public String getAuthToken() {
      return this.getString("access_token");
   }

   public String getSessionId() {
      return this.getString("session_id");
   }

   /** The JSON stored under the key as the type; null when nothing (or no such JSON) is stored. */
   public <T> T getObject(String key, Class<T> type) {
      String json = this.getString(key, null);
      try {
         return json == null ? null : new com.google.gson.Gson().fromJson(json, type);
      } catch (com.google.gson.JsonParseException e) {
         return null;
      }
   }

   public void putObject(String key, Object value) {
      this.putString(key, new com.google.gson.Gson().toJson(value));
   }

   /** The signed-up user's id (the stored user_id, 0 when none), which the chat's stored login must belong to. */
   public int getSignupData() {
      return getInt("user_id", 0);
   }

   /** Whether the chat service has this device's push token. */
   public boolean isPushTokenRegistered() {
      return getBoolean("is_push_token_registered", false);
   }

   public void setPushTokenRegistered(boolean registered) {
      putBoolean("is_push_token_registered", registered);
   }
}
