/*
 * Mutable pair of a position, starting at 0, and an ItemValue, starting null.
 */
package o;

public class ItemHolder {
    int position = 0;
    ItemValue value = null;
}
