/*
 * Immutable value holding cart items, a total price, an optional previous total and a currency,
 * with equality and hashing over all four fields.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Cart {
    
    private final List<CartItem> items;
    
    private final float totalPrice;
    
    private final Float oldTotalPrice;
    
    private final String currency;

    
    /**
     * items and currency must be non-null or Intrinsics throws, while oldTotalPrice may be null.
     */
    public Cart(List<CartItem> items, float totalPrice, Float oldTotalPrice, String currency) {
        super();
        Intrinsics.checkNotNull(items, "items");
        Intrinsics.checkNotNull(currency, "currency");
        this.items = items;
        this.totalPrice = totalPrice;
        this.oldTotalPrice = oldTotalPrice;
        this.currency = currency;
    }

    
    /**
     * Returns the same list object the constructor received, with no copy made here.
     */
    public final List<CartItem> getItems() {
        return items;
    }

    
    public final float getTotalPrice() {
        return totalPrice;
    }

    
    public final String getCurrency() {
        return currency;
    }

    
    public final Float getOldTotalPrice() {
        return oldTotalPrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Cart)) return false;
        Cart cart = (Cart) other;
        Object other$items = cart.items;
        if (!Intrinsics.areEqual(this.items, other$items)) return false;
        float other$totalPrice = cart.totalPrice;
        // Boxing to Float makes the comparison follow Float.equals, so two NaN totals count as
        // equal while 0.0f and -0.0f do not.
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.totalPrice), (Object) Float.valueOf(other$totalPrice))) return false;
        Object other$oldTotalPrice = cart.oldTotalPrice;
        if (!Intrinsics.areEqual(this.oldTotalPrice, other$oldTotalPrice)) return false;
        Object other$currency = cart.currency;
        return Intrinsics.areEqual(this.currency, other$currency);
    }

    @Override
    public int hashCode() {
        Object arr = this.items;
        int result = arr.hashCode();
        // floatToIntBits follows the same rule as Float.equals, so equal carts get equal hashes. A
        // null oldTotalPrice contributes 0.
        result = result * 31 + Float.floatToIntBits(this.totalPrice);
        Object arr3 = this.oldTotalPrice;
        result = result * 31 + (arr3 == null ? 0 : arr3.hashCode());
        Object arr4 = this.currency;
        return result * 31 + arr4.hashCode();
    }

    @Override
    public String toString() {
        // A null oldTotalPrice prints as the text null.
        return "STRCart(items=" + items + ", totalPrice=" + totalPrice + ", oldTotalPrice=" + oldTotalPrice + ", currency=" + currency + ')';
    }
}
