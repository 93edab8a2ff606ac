/*
 * Declares an object-keyed lookup contract covering map lookups, entry descriptors, insertion,
 * comparison, snapshots and membership checks.
 */
package o;

import java.util.Map;

interface Cache {
    Map<?, ?> lookup(Object obj);

    Map<?, ?> find(Object obj);

    Object put(Object target, Object source);

    MapEntries.Descriptor<?, ?> entryFor(Object obj);

    int compare(int number, Object key, Object value);

    Object get(Object obj);

    Object snapshot();

    boolean contains(Object obj);
}
