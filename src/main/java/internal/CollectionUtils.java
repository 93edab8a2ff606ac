package internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A copy of a collection to iterate while its listeners add or remove entries
 * (StatefulLifecycleRegistry notifies through it).
 */
final class CollectionUtils {
    private CollectionUtils() {
    }

    static <T> List<T> snapshot(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
