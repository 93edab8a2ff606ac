package o;

/**
 * Marker of suppliers.
 */
public interface SupplierBase {
}
