/*
 * Declares an abstract lookup by string key for boolean, string, double and int values with
 * optional defaults, along with access to a variable by key, the settings and a callback setter.
 * The static helpers choose which default to pass on from mask, and any non-null marker makes them
 * throw UnsupportedOperationException.
 */
package o;

public abstract class isNull {

    // Default-argument bridges: bit 2 of the mask means the default value was left out.
    public static boolean getBooleanValue(isNull instance, String key, Boolean defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooleanValue");
        } else if ((mask & 2) != 0) {
            // For example, mask 3 has the 2 bit set, so null is passed on and defaultValue is
            // ignored; mask 1 leaves it clear and keeps defaultValue.
            return instance.getBoolean(key, null);
        } else {
            return instance.getBoolean(key, defaultValue);
        }
    }

    public static String getStringValue(isNull instance, String key, String defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStringValue");
        } else if ((mask & 2) != 0) {
            return instance.getString(key, null);
        } else {
            return instance.getString(key, defaultValue);
        }
    }

    public static double getDoubleValue(isNull instance, String key, Double defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDoubleValue");
        } else if ((mask & 2) != 0) {
            return instance.getDouble(key, null);
        } else {
            return instance.getDouble(key, defaultValue);
        }
    }

    public static int getIntValue(isNull instance, String key, Integer defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntValue");
        } else if ((mask & 2) != 0) {
            return instance.getInt(key, null);
        } else {
            return instance.getInt(key, defaultValue);
        }
    }

    public abstract addVariable getVariable(String key);

    /**
     * The Class argument lets an implementation return the stored value typed as T.
     */
    public abstract <T> T get(String key, Class<T> type);

    public abstract boolean getBoolean(String key, Boolean defaultValue);

    public abstract buildBounds getSettings();

    public abstract String getString(String key, String defaultValue);

    public abstract double getDouble(String key, Double defaultValue);

    public abstract int getInt(String key, Integer defaultValue);

    public abstract void setCallback(addToRow callback);
}
