/*
 * Declares a keyed store with readiness and lock checks, long values, maps of strings or
 * StoredValue entries, bulk puts, a size, a getAll returning nested HashMaps, flush, and an
 * execute that reports an Outcome through a ResultCallback.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface ConfigStore {
    public boolean isReady();

    public <T> void putMap(String key, Map<String, ? extends T> values);

    public void putAll(Map<String, String> values);

    public StoreConfig getConfig();

    public long getLong(String key);

    public boolean isLocked();

    public ConcurrentHashMap<String, StoredValue> getMap(String key);

    public long size();

    public void flush();

    public Object execute(ResultCallback<? super Outcome<? extends Object>> callback);

    public HashMap<String, HashMap<String, Object>> getAll();

    public ConcurrentHashMap<String, String> getStrings(String key);

    public void putLong(String key, long value);
}
