/*
 * Supplier contract that adds a typed get() to SupplierBase.
 */
package o;

public interface ValueSupplier<C> extends SupplierBase {
    C get();
}
