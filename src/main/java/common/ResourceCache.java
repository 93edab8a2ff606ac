/*
 * Maps each name to its location in a ConcurrentHashMap. Putting a name again replaces its old
 * location.
 */
package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resources the app has loaded, by name.
 */
public final class ResourceCache {
    private final Map<String, String> entries = new ConcurrentHashMap<>();

    void put(String name, String location) {
        entries.put(name, location);
    }
}
