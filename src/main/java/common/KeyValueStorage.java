/*
 * Contract with one getter and one setter for each of int, long, String and boolean, plus removal
 * of one key and of all keys; every getter takes the caller's fallback value.
 */
package common;

/**
 * A store of small typed values by key, which JavaScript reads and writes through
 * D11StorageJSIModule.
 */
public interface KeyValueStorage {
    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void remove(String key);

    /** Removes every key. */
    void clear();
}
