/*
 * Carries a name and an optional extras map; getLong returns 0 when extras is null or lacks the
 * key.
 */
package o;

import java.util.Map;

public class ConfigMetadata {
    private String name;

    private Map<String, Object> extras;

    public String getName() {
        return name;
    }

    public long getLong(String key) {
        // The cast unboxes a stored Long, so a value of any other type throws ClassCastException.
        if (extras != null && extras.containsKey(key))
            return (long) extras.get(key);
        else
            return 0;
    }
}
