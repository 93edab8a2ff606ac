/*
 * Single-method contract for anything that yields a boolean on request.
 */
package o;

public interface ValueSupplier {

    boolean getValue();
}
