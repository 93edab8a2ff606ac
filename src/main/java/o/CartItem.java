package o;

/**
 * An item in a cart.
 */
public final class CartItem {
}
