/*
 * Supplies header name-value pairs; DEFAULT is built from a HeaderSet builder with nothing added.
 */
package common;

import java.util.Map;

public interface HeadersProvider {
    public static final HeadersProvider DEFAULT = new HeaderSet.Builder().build();

    Map<String, String> getHeaders();
}
