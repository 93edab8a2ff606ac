/*
 * Declares merging any number of Combinable parts into a single Combinable.
 */
package o;

public interface DividerCallbacks {
    Combinable combine(Combinable... parts);
}
