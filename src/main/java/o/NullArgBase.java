/*
 * Fixes the single argument of SingleArgBase to null for every subclass.
 */
package o;

abstract class NullArgBase extends SingleArgBase {
    protected NullArgBase() {
        super(null);
    }
}
