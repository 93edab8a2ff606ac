/*
 * snapshot returns a fresh ArrayList of the given elements in iteration order. Later changes to
 * the source do not reach the copy, and the elements themselves are shared.
 */
package internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A copy of a collection to iterate while entries are added or removed (StatefulLifecycleRegistry
 * notifies its listeners through one, app.RequestTracker walks its requests through one).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> snapshot(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
