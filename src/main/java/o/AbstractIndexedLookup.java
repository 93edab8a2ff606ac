/*
 * Base lookup whose resultAt simply delegates to findResult with the same element.
 */
package o;

public abstract class AbstractIndexedLookup implements IndexedLookup {
    @Override
    public LookupResult resultAt(int element) {
        return findResult(element);
    }
}
