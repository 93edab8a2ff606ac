package o;

/**
 * An item of a triplet.
 */
class Item {
}
