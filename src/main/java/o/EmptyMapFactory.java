/*
 * Returns the shared immutable empty map from Collections, typed as a raw Map.
 */
package o;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapFactory {

    public static Map emptyMap() {
        return Collections.emptyMap();
    }
}
