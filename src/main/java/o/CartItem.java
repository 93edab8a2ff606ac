/*
 * An immutable holder: every field is set once in the constructor and only read back through
 * getters. Nothing checks the quantity, prices or currency, so callers must supply values that
 * agree.
 */
package o;

/**
 * An item in a cart: the product, how many of it, their total price (and the total before
 * discount, when there is one) in the cart's currency.
 */
public final class CartItem {
    private final Product item;
    private final int quantity;
    private final float totalPrice;
    /**
     * A boxed Float, so it may be null, unlike totalPrice.
     */
    private final Float oldTotalPrice;
    private final String currency;

    public CartItem(Product item, int quantity, float totalPrice, Float oldTotalPrice, String currency) {
        this.item = item;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
        this.oldTotalPrice = oldTotalPrice;
        this.currency = currency;
    }

    public final Product getItem() {
        return item;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final float getTotalPrice() {
        return totalPrice;
    }

    public final Float getOldTotalPrice() {
        return oldTotalPrice;
    }

    public final String getCurrency() {
        return currency;
    }
}
