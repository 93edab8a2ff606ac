/*
 * Converts between a string-keyed map and a single string, in both directions.
 */
package common;

import java.util.Map;

public interface MapCodec {
    String encode(Map<String, Object> map);

    Map<String, Object> decode(String str);
}
