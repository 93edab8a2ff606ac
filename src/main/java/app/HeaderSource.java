/*
 * empty returns the JDK's shared immutable empty map, so putting into it throws
 * UnsupportedOperationException.
 */
package app;

import java.util.Collections;
import java.util.Map;

/**
 * Sources of header maps.
 */
public final class HeaderSource {
    private HeaderSource() {
    }

    public static Map<String, String> empty() {
        return Collections.emptyMap();
    }
}
