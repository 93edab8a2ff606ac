package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A copy of a collection to iterate while entries are removed from it (RequestTracker walks its
 * requests through one).
 */
final class CollectionUtils {
    private CollectionUtils() {
    }

    static <T> List<T> snapshot(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
